package com.byoutline.secretsauce.utils;

import android.util.Log;

/**
 * Stand-in for secretsauce's LogUtils (com.byoutline.secretsauce, not served by the registry):
 * log tags and android.util.Log at four levels.
 */
public final class LogUtils {

    private static final int MAX_TAG_LENGTH = 23;

    private LogUtils() {
    }

    /**
     * A log tag from the class's simple name, cut to the 23 characters Android allows.
     */
    public static String makeLogTag(Class<?> clazz) {
        String name = clazz.getSimpleName();
        return name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, Throwable throwable) {
        Log.d(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
