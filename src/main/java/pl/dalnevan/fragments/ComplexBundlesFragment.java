package pl.dalnevan.fragments;

import pl.dalnevan.model.BundleType;

public class ComplexBundlesFragment extends AbstractBundlesFragment {

    public ComplexBundlesFragment() {
        // The resource id is handed to AbstractBundlesFragment.
        super(2131820921);
    }

    @Override
    protected BundleType getBundleType() {
        return BundleType.PREPAID_COMPLEX;
    }

}
