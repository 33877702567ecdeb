package pl.dalnevan.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.byoutline.secretsauce.utils.FontCache;

import pl.dalnevan.R;

/**
 * A radio button with a font from attributes, read the same way as CustomFontEditText reads it.
 */
public class RadioButtonFont extends AppCompatRadioButton {

    public RadioButtonFont(Context context) {
        super(context);
    }

    public RadioButtonFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RadioButtonFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        // Index 0 is the font name, in the order of the CustomFontTextView styleable.
        String customFont = a.getString(0);
        a.recycle();
        // A missing name or font keeps the current typeface.
        if (!TextUtils.isEmpty(customFont)) {
            Typeface typeface = FontCache.get(customFont, context);
            if (typeface != null) {
                setTypeface(typeface);
            }
        }
    }
}
