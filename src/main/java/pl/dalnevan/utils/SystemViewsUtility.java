package pl.dalnevan.utils;

import android.content.Context;

/**
 * Sizes of the system bars.
 */
public final class SystemViewsUtility {

    private SystemViewsUtility() {
    }

    /**
     * The status bar height from the framework dimension, or 0 when the platform has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
