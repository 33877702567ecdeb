/*
 * Extension functions read optional Fragment arguments, returning the given default or null when
 * the arguments bundle is absent.
 */
package pl.dalnevan.utils

import android.support.v4.app.Fragment

fun Fragment.getBooleanArgument(key: String, default: Boolean = false): Boolean {
    return arguments?.getBoolean(key, default) ?: default
}

fun Fragment.getIntArgument(key: String): Int? {
    return arguments?.getInt(key)
}
