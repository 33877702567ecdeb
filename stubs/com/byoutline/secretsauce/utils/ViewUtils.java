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
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Shows the view, or removes it from the layout (GONE).
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Converts dp to whole pixels for the context's screen.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Sets the text and shows the view only when the text is not empty.
     */
    public static void setTextAndShowIfNotEmpty(TextView textView, String text) {
        textView.setText(text);
        setVisible(textView, !TextUtils.isEmpty(text));
    }

    /**
     * Sets the text; null gives an empty text.
     */
    public static void setTextOrEmpty(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /**
     * Short toast of a string resource.
     */
    public static void showToast(int messageId) {
        toast(Settings.context.getString(messageId), Toast.LENGTH_SHORT);
    }

    /**
     * Short toast shown only in a debug build (Settings.set's debug flag).
     */
    public static void showDebugToast(String message) {
        if (Settings.debug) {
            toast(message, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Long toast.
     */
    public static void showLongToast(String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    /**
     * Short toast.
     */
    public static void showToast(String message) {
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
