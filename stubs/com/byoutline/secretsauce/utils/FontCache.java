package com.byoutline.secretsauce.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for secretsauce's FontCache (com.byoutline.secretsauce, not served by the registry):
 * loads a typeface from the assets folder fonts/ once and keeps it by file name.
 */
public final class FontCache {

    private static final String TAG = LogUtils.makeLogTag(FontCache.class);
    private static final Map<String, Typeface> cache = new HashMap<String, Typeface>();

    private FontCache() {
    }

    /**
     * The typeface of assets/fonts/{name}, or null when it cannot be loaded.
     */
    public static synchronized Typeface get(String name, Context context) {
        Typeface typeface = cache.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            } catch (RuntimeException e) {
                LogUtils.warn(TAG, "Could not load font " + name, e);
                return null;
            }
            cache.put(name, typeface);
        }
        return typeface;
    }
}
