package pl.dalnevan.fragments;

import com.byoutline.secretsauce.utils.LogUtils;

import pl.dalnevan.model.BundleType;

public class DataBundlesFragment extends AbstractBundlesFragment {

    /**
     * The tag is computed from this class through LogUtils.a.
     */
    private static final String TAG = LogUtils.a(DataBundlesFragment.class);


    public DataBundlesFragment() {
        // The resource id is passed to AbstractBundlesFragment.
        super(2131820871);
    }



    @Override
    protected BundleType getBundleType() {
        return BundleType.PREPAID_DATA;
    }


}
