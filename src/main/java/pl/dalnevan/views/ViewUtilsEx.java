/*
 * Static view helpers that apply one setting to many views, or set or show text only when a value
 * is present.
 */
package pl.dalnevan.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class ViewUtilsEx {
    /**
     * Writes the enum's toString, so a constant with an overridden toString shows that text. A
     * null enum or a null edit leaves the field untouched.
     */
    public static void setTextFromEnum(HintLabelEditText edit, Enum enumName){
        if (enumName != null){
            setTextIfPresent(edit, enumName.toString());
        }
    }
    public static void setTextIfPresent(HintLabelEditText edit, String enumName){
        if (edit != null &&  enumName != null){
            edit.setText(enumName);
        }
    }
    public static void setEnabledAll(boolean enabled, View... views) {
        // An empty varargs list does nothing, and a null element throws NullPointerException.
        for (View v : views) {
            v.setEnabled(enabled);
        }
    }

    public static void setTextColorFromRes(Context context, int resId, TextView... views) {
        // resId is resolved to a color once and then applied to every view.
        setTextColorAll(ContextCompat.getColor(context, resId), views);
    }

    public static void setTextColorAll(int color, TextView... views) {
        for (TextView v : views) {
            v.setTextColor(color);
        }
    }

    /**
     * Null or empty text sets the view to GONE, so it takes no layout space.
     */
    public static void setVisibleIfNotEmpty(View v, String text){
        if (TextUtils.isEmpty(text)){
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }
}
