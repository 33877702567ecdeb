package com.byoutline.secretsauce;

import android.content.Context;
import android.graphics.Typeface;

import de.greenrobot.event.EventBus;

/**
 * Stand-in for secretsauce's Settings (com.byoutline.secretsauce, not served by the registry): the
 * library-wide setup the application makes once in onCreate, read by the other stand-ins.
 */
public final class Settings {

    /**
     * The event bus the library's screens register on.
     */
    public static EventBus bus;
    /**
     * Application context, for the toasts of ViewUtils.
     */
    public static Context context;
    /**
     * Debug build: ViewUtils' debug toasts are shown only then.
     */
    public static boolean debug;
    /**
     * Typeface of the custom font views that name no font of their own.
     */
    public static Typeface defaultTypeface;

    private Settings() {
    }

    /**
     * containerViewId and titleFontName configure library screens this app does not use, so no
     * stand-in keeps them.
     */
    public static void set(Context appContext, boolean debugBuild, int containerViewId, EventBus bus,
                           String titleFontName, Typeface typeface) {
        context = appContext;
        debug = debugBuild;
        Settings.bus = bus;
        defaultTypeface = typeface;
    }
}
