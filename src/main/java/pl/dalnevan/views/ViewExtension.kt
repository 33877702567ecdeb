package pl.dalnevan.views

import android.view.View

/**
 * Shows the view, or hides it with GONE so that it takes no space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
