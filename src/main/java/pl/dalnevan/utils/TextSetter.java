/*
 * Shows counters and dates in TextViews. A null value hides the view, -1 shows the infinity
 * string, and any other value fills the given format resource. setAllTexts applies this to up to
 * four views and skips the end-of-support view when it is null. setTextOrDash uses GONE for null
 * and shows a plain dash for ordinary values.
 */
package pl.dalnevan.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import pl.dalnevan.R;

public class TextSetter {
    public static void setAllTexts(Context context, Integer dataRemain, TextView dataTextView, Integer voiceRemain,
                                   TextView voiceTextView, String billingDate, TextView billingDateTextView,
                                   String endOfSupportDate, TextView endOfSupportTextView) {
        setStringText(billingDateTextView, R.string.billing_date, billingDate, context);
        if (endOfSupportTextView != null) {
            setStringText(endOfSupportTextView, R.string.billing_date, endOfSupportDate, context);
        }
        setIntegerText(dataTextView, R.string.billing_date, dataRemain, context);
        setIntegerText(voiceTextView, R.string.billing_date, voiceRemain, context);
    }

    public static void setStringText(TextView textView, int formatStringRes, String date,
                                     Context context) {
        if (date == null) {
            applyText(textView, formatStringRes, false, null, context);
        } else {
            applyText(textView, formatStringRes, false, date, context);
        }
    }

    public static void setIntegerText(TextView textView, int formatStringRes, Integer dataRemain, Context context) {
        if (dataRemain == null) {
            applyText(textView, formatStringRes, false, null, context);
        } else {
            // -1 stands for an unlimited amount
            Boolean isInfinity = dataRemain == -1;
            // Example: 250 is formatted as "250". For -1 the flag makes applyText use the infinity
            // string instead of "-1".
            String dataCount = Integer.toString(dataRemain);
            applyText(textView, formatStringRes, isInfinity, dataCount, context);
        }
    }

    private static void applyText(TextView textView, int formatStringRes, boolean isInfinity, String counter,
                                  Context context) {
        if (counter == null) {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            textView.setVisibility(View.INVISIBLE);
        } else if (isInfinity) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(context.getString(formatStringRes, context.getString(R.string.infinity)));
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(context.getString(formatStringRes, counter));
        }
    }

    public static void setTextOrDash(TextView textView, int formatStringRes, Integer counter, Context context) {
        // Made visible first so that a view hidden by an earlier call reappears. The null branch
        // then hides it again.
        textView.setVisibility(View.VISIBLE);
        if (counter == null) {
            textView.setVisibility(View.GONE);
        } else if (counter == -1) {
            textView.setText(context.getString(formatStringRes, context.getString(R.string.infinity)));
        } else {
            // Any value other than -1, including zero, shows a dash instead of the number.
            textView.setText("-");
        }
    }
}
