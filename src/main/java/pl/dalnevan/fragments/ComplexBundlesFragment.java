/*
 * Shows the prepaid complex bundle list, giving the shared bundles base class its title resource.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import pl.dalnevan.model.BundleType;

public class ComplexBundlesFragment extends AbstractBundlesFragment {

    public ComplexBundlesFragment() {
        super(R.string.complex_bundles_title);
    }

    @Override
    protected BundleType getBundleType() {
        return BundleType.PREPAID_COMPLEX;
    }

}
