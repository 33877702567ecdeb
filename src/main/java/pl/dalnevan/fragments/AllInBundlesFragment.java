/*
 * Bundles screen whose only specifics are the all-in title passed to AbstractBundlesFragment and
 * the PREPAID_ALL_IN type returned by getBundleType.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import com.byoutline.secretsauce.utils.LogUtils;

import pl.dalnevan.model.BundleType;

public class AllInBundlesFragment extends AbstractBundlesFragment {
    private static final String TAG = LogUtils.makeLogTag(AllInBundlesFragment.class);

    public AllInBundlesFragment() {
        super(R.string.all_in_bundles_title);
    }

    @Override
    protected BundleType getBundleType() {
        return BundleType.PREPAID_ALL_IN;
    }
}
