/*
 * Sets up the shared bundles screen for prepaid SMS by passing its title resource to the base
 * class and returning PREPAID_SMS from getBundleType.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import com.byoutline.secretsauce.utils.LogUtils;

import pl.dalnevan.model.BundleType;

/**
 * Bundles fragment for prepaid SMS bundles.
 */
public class SmsBundlesFragment extends AbstractBundlesFragment {

    private static final String LOG_TAG = LogUtils.makeLogTag(SmsBundlesFragment.class);

    public SmsBundlesFragment() {
        super(R.string.sms_bundles_title);
    }

    @Override
    protected BundleType getBundleType() {
        return BundleType.PREPAID_SMS;
    }
}
