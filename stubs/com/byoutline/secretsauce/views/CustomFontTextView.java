package com.byoutline.secretsauce.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.byoutline.secretsauce.Settings;
import com.byoutline.secretsauce.utils.FontCache;

import pl.dalnevan.R;

/**
 * Stand-in for secretsauce's CustomFontTextView (com.byoutline.secretsauce, not served by the
 * registry): a text view in the font its layout names (customFont of the CustomFontTextView
 * styleable: a file name under assets/fonts/), or else in the default typeface given to Settings.set.
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        Typeface typeface = typefaceFromAttributes(context, attrs);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    /**
     * The font named by the view's attributes, or Settings' default typeface when none is named;
     * null when neither can be had.
     */
    static Typeface typefaceFromAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        String fontName = a.getString(R.styleable.CustomFontTextView_customFont);
        a.recycle();
        if (TextUtils.isEmpty(fontName)) {
            return Settings.defaultTypeface;
        }
        return FontCache.get(fontName, context);
    }
}
