/*
 * Shows the prepaid data bundle list. The base class gets the title resource, and TAG is this
 * class's log tag.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import com.byoutline.secretsauce.utils.LogUtils;

import pl.dalnevan.model.BundleType;

public class DataBundlesFragment extends AbstractBundlesFragment {

    private static final String TAG = LogUtils.makeLogTag(DataBundlesFragment.class);


    public DataBundlesFragment() {
        super(R.string.data_bundles_title);
    }



    @Override
    protected BundleType getBundleType() {
        return BundleType.PREPAID_DATA;
    }


}
