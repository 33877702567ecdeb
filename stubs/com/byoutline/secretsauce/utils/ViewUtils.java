package com.byoutline.secretsauce.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.byoutline.secretsauce.Settings;

/**
 * Stand-in for secretsauce's ViewUtils (com.byoutline.secretsauce, not served by the registry):
 * show/hide, dp to pixels, text setters and toasts. Toasts use the context given to Settings.set
 * and are shown on the main thread, whichever thread asks (REST error handlers run off it).
 * The one-letter names are the ones the app's code calls.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Shows the view, or removes it from the layout (GONE).
     */
    public static void a(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Converts dp to whole pixels for the context's screen.
     */
    public static int a(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Sets the text and shows the view only when the text is not empty.
     */
    public static void a(TextView textView, String text) {
        textView.setText(text);
        a(textView, !TextUtils.isEmpty(text));
    }

    /**
     * Sets the text; null gives an empty text.
     */
    public static void b(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /**
     * Short toast of a string resource.
     */
    public static void a(int messageId) {
        toast(Settings.context.getString(messageId), Toast.LENGTH_SHORT);
    }

    /**
     * Short toast shown only in a debug build (Settings.set's debug flag).
     */
    public static void a(String message) {
        if (Settings.debug) {
            toast(message, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Long toast.
     */
    public static void b(String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    /**
     * Short toast.
     */
    public static void c(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    private static void toast(final CharSequence text, final int duration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Settings.context, text, duration).show();
            }
        });
    }
}
