/*
 * Prepaid minutes variant of the bundles screen: it passes its title resource to
 * AbstractBundlesFragment and reports BundleType.PREPAID_MINUTES from getBundleType.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import com.byoutline.secretsauce.utils.LogUtils;

import pl.dalnevan.model.BundleType;

public class MinutesBundlesFragment extends AbstractBundlesFragment {
    private static final String LOG_TAG = LogUtils.makeLogTag(MinutesBundlesFragment.class);

    public MinutesBundlesFragment(){
        super(R.string.minutes_bundles_title);
    }

    @Override
    protected BundleType getBundleType() {
        return BundleType.PREPAID_MINUTES;
    }
}
