/*
 * Finds the container LinearLayout in the fragment's view and stores it in rowsContainer, throwing
 * IllegalStateException if that id is absent; reset clears the field again.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.view.View;

import butterknife.ButterKnife;

public class AddNumberFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.AddNumberFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.container);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296487' for field 'rowsContainer' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Throws ClassCastException if the view under this id is not a LinearLayout.
        target.rowsContainer = (android.widget.LinearLayout) view;
    }

    public static void reset(pl.dalnevan.fragments.AddNumberFragment target) {
        target.rowsContainer = null;
    }
}
