/*
 * Rejects edits that would push a comma-decimal field above a maximum. buildResultingText previews
 * the field after the edit, and parseCommaFloat reads that preview. When the value exceeds
 * maxValue, the edit is replaced by an empty string, or by a comma when the edit would remove the
 * field's only comma. Text that cannot be parsed passes unchanged.
 */
package pl.dalnevan.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class LimitValueInputFilter implements InputFilter {
    private final float minValue, maxValue;

    public LimitValueInputFilter(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String resultingTxt = buildResultingText(source, start, end, dest, dstart, dend);
        try {
            float value = ForceComaSeparatorInputFilter.parseCommaFloat(resultingTxt);
            if (value > maxValue) {
                return getSeparatorToInsert(dest, resultingTxt);
            }
        } catch (NumberFormatException nfe) {
            return null;
        }
        return null;
    }

    static CharSequence getSeparatorToInsert(Spanned dest, String resultingTxt) {
        // A comma is inserted only when the current field holds one and the previewed text would
        // not.
        boolean needAppendComa = !resultingTxt.contains(",") && dest.toString().contains(",");
        return needAppendComa ? "," : "";
    }

    public static String buildResultingText(CharSequence source, int start,
                                            int end, Spanned dest, int dstart, int dend) {
        // Joins the untouched prefix, the inserted slice and the untouched suffix. Example: dest
        // "12", dstart = dend = 2, source "3" gives "123".
        return dest.subSequence(0, dstart)
                + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
    }

}
