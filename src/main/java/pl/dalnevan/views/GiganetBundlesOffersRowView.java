/*
 * Shows one bundle offer row: a name and an amount in GB, set from XML attributes at inflation and
 * later through setters. Each constructor inflates the row layout into this FrameLayout and lets
 * ButterKnife fill the text-view fields. Only then are the styled attributes read and applied,
 * since the setters write into those views.
 */
package pl.dalnevan.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class GiganetBundlesOffersRowView extends FrameLayout {

    private String bundleName;
    private int amount;
    private int sumAmount;
    CustomFontTextView bundleNameView;
    CustomFontTextView amountView;
    CustomFontTextView sumView;

    public GiganetBundlesOffersRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public GiganetBundlesOffersRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_giganet_bundles_offers_row, this);
        ButterKnife.inject(this);

        TypedArray output = context.obtainStyledAttributes(attrs, R.styleable.GiganetBundlesOffersRowView);

        try {
            // Attributes are read by styleable index, and the TypedArray is recycled in finally
            // even if a read throws.
            bundleName = output.getString(1);
            amount = output.getInt(0, 0);
            sumAmount = output.getInt(2, 0);
        } finally {
            output.recycle();
        }

        setBundleName(bundleName);
        setAmount(amount);
    }

    /**
     * A null name, as when the attribute is absent, leaves the current text untouched.
     */
    public void setBundleName(String bundleName) {
        if (bundleName == null) return;
        bundleNameView.setText(bundleName);
    }

    public void setAmount(int amount) {
        amountView.setText(amount + " GB");
    }
}
