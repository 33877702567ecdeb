/*
 * Shows one postpaid bundle as a clickable row with a description and a price. Construction
 * inflates the layout, injects the view fields and creates a BundleUnitFormatter. setBundle stores
 * the bundle and fills both labels, and setClickListener installs a handler that passes the stored
 * bundle to a listener. The description depends on the bundle type: SMS and voice bundles show
 * formatted quantities, data bundles their converted initial quantity, and application bundles a
 * fixed text.
 */
package pl.dalnevan.views;

import pl.dalnevan.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.dto.SplitBalanceDTO;
import pl.dalnevan.model.PostpaidCurrentBundle;
import pl.dalnevan.utils.bundles.BundleUnitFormatter;

public class PostpaidCurrentBundleView extends FrameLayout {

    CustomFontTextView name;
    CustomFontTextView price;
    View divider;
    FrameLayout container;

    private BundleUnitFormatter unitFormatter;
    private CurrentBundleClickListener clickListener;
    private PostpaidCurrentBundle bundle;

    public PostpaidCurrentBundleView(Context context) {
        super(context);
        init(context, null);
    }

    public PostpaidCurrentBundleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_postpaid_current_bundle, this, true);
        ButterKnife.inject(this);

        // Created once per view and reused for every bundle this view is given.
        unitFormatter = BundleUnitFormatter.create(context);
    }

    private String describeBundle(PostpaidCurrentBundle bundle) {
        // Any type outside the four handled ones throws IllegalArgumentException. setBundle lets
        // that propagate after storing the bundle but before either label changes.
        switch (bundle.getBundleType()) {
            case POSTPAID_SMS_CYCLIC:
                return getContext().getString(R.string.postpaid_current_bundle_describe_bundle, unitFormatter.formatQuantity(
                    bundle
                        .getSplitBalance()));
            case POSTPAID_DATA_CYCLIC:
                return formatQuantity(bundle);
            case POSTPAID_VOICE_CYCLIC:
                return getContext().getString(R.string.postpaid_current_bundle_describe_bundle_2, unitFormatter.formatQuantityOrZero(
                    bundle
                        .getSplitBalance(), false));
            case POSTPAID_APPLICATIONS_CYCLIC:
                return getContext().getString(R.string.postpaid_current_bundle_describe_bundle_3);
            default:
                throw new IllegalArgumentException("BundleType: " + bundle.getBundleType()
                    .name() + " is not supported");
        }
    }

    /**
     * Data bundles show the initial quantity, not the remaining one. The unlimited flag, unit and
     * initial quantity go to formatConverted together.
     */
    private String formatQuantity(PostpaidCurrentBundle bundle) {
        SplitBalanceDTO splitBalance = bundle.getSplitBalance();
        String quantity = unitFormatter.formatConverted(splitBalance.isUnlimited(), splitBalance.getUnit(), splitBalance
            .getInitialQuantity());

        return getContext().getString(R.string.postpaid_current_bundle_format_quantity, quantity);
    }

    public PostpaidCurrentBundle getBundle() {
        return bundle;
    }

    /**
     * The bundle must be non-null, since its type and price are read. The price string resource is
     * used as the pattern for String.format.
     */
    public void setBundle(PostpaidCurrentBundle bundle) {
        this.bundle = bundle;
        name.setText(describeBundle(bundle));
        price.setText(String.format(getContext().getString(R.string.postpaid_current_bundle_bundle), bundle.getPrice()));
    }

    public void setClickListener(CurrentBundleClickListener clickListener) {
        this.clickListener = clickListener;
        setOnClickListener(null);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored bundle is read at click time, so the listener gets whichever bundle
                // was set last, even one set after the listener.
                PostpaidCurrentBundleView.this.clickListener.onBundleClicked(bundle);
            }
        });
    }

    public interface CurrentBundleClickListener {
        void onBundleClicked(PostpaidCurrentBundle bundle);
    }

}
