package com.byoutline.secretsauce.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Stand-in for secretsauce's CustomFontEditText (com.byoutline.secretsauce, not served by the
 * registry): an edit text that takes its font as CustomFontTextView does.
 */
public class CustomFontEditText extends AppCompatEditText {

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        Typeface typeface = CustomFontTextView.typefaceFromAttributes(context, attrs);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
