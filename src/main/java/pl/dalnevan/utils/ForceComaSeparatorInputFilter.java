/*
 * Keeps the comma as the decimal separator. The filter rewrites every dot in typed or pasted text
 * into a comma, and parseCommaFloat turns such comma text back into a float.
 */
package pl.dalnevan.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class ForceComaSeparatorInputFilter implements InputFilter {

    public static float parseCommaFloat(String s) {
        if (TextUtils.isEmpty(s)) {
            // Null or empty text counts as zero instead of reaching Float.parseFloat, which would
            // throw.
            return 0;
        }
        return Float.parseFloat(s.replace(",", "."));
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //use "," for decimal separator
        if (TextUtils.isEmpty(source)) {
            // Returning null tells the EditText to accept the empty edit, such as a deletion,
            // unchanged.
            return null;
        }
        return source.toString().replace(".", ",");
    }
}
