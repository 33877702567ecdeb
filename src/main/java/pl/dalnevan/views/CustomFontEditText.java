/*
 * An AppCompat edit text that can apply a named font from XML and, when XML enables typeface
 * switching, changes typeface and color as the text and focus change. The constructors read the
 * attributes first and then install the watchers, since the switching flag must be known before
 * setWatchers decides whether to add them. With switching enabled, empty text uses the light
 * typeface. Filled text uses the medium typeface while edited or focused and the regular typeface
 * after focus is lost. Focus also swaps the text color between the accent and unfocused colors.
 */
package pl.dalnevan.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.byoutline.secretsauce.utils.FontCache;

import pl.dalnevan.R;
import pl.dalnevan.DalneVanApplication;

public class CustomFontEditText extends AppCompatEditText {
    /**
     * Set from attribute index 1 in readAttributes; it is only read once, when the constructor
     * calls setWatchers.
     */
    private boolean useTypefaceSwitching = false;
    private int focusedColor;
    private int unfocusedColor;

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        setWatchers(context);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        setWatchers(context);
    }

    private void setWatchers(Context context) {
        // Both colors are resolved even when switching is off; they are used only by the focus
        // listener.
        focusedColor = ContextCompat.getColor(context, R.color.color_accent_text);
        unfocusedColor = ContextCompat.getColor(context, R.color.text_unfocused);

        if (useTypefaceSwitching) {
            this.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Called after every edit: typing the first character switches to the medium
                    // typeface, and deleting the last one switches back to light.
                    if (s != null && !TextUtils.isEmpty(s.toString())) {
                        CustomFontEditText.this
                                .setTypeface(DalneVanApplication.getInstance().getMediumTypeface());
                    } else {
                        CustomFontEditText.this
                                .setTypeface(DalneVanApplication.getInstance().getLightTypeface());
                    }
                }
            });

            // A view holds one focus listener, so a later setOnFocusChangeListener call by other
            // code replaces this one and stops the color and typeface switching.
            this.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    CustomFontEditText.this.setTextColor(hasFocus ? focusedColor : unfocusedColor);
                    // Empty text always gets the light typeface whatever the focus; otherwise
                    // focus picks medium and losing focus picks regular.
                    if (!TextUtils.isEmpty(CustomFontEditText.this.getText().toString())) {
                        if (hasFocus) {
                            CustomFontEditText.this
                                    .setTypeface(DalneVanApplication.getInstance().getMediumTypeface());
                        } else {
                            CustomFontEditText.this
                                    .setTypeface(DalneVanApplication.getInstance().getRegularTypeface());
                        }
                    } else {
                        CustomFontEditText.this
                                .setTypeface(DalneVanApplication.getInstance().getLightTypeface());
                    }
                }
            });
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.CustomFontTextView);
        // Index 0 of the CustomFontTextView styleable is the font asset name and index 1 is the
        // switching flag, which defaults to false.
        String customFont = a.getString(0);
        useTypefaceSwitching = a.getBoolean(1, false);
        // The font is applied while the constructor runs, before any watcher exists.
        setFontByName(context, customFont);

        a.recycle();
    }

    public void setFontByName(Context context, String asset) {
        // A null or empty name leaves the current typeface unchanged.
        if (asset == null || TextUtils.isEmpty(asset)) {
            return;
        }

        Typeface typeface = FontCache.get(asset, context);
        // If the cache returns no typeface for the name, the current one is kept.
        if (typeface != null) {
            this.setTypeface(typeface);
        }
    }
}
