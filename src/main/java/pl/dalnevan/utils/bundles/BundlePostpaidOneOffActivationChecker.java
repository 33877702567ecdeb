/*
 * Handles the pick of a one-off postpaid bundle. A mark from the last ten minutes opens
 * ConfirmBuyPostpaidBundleOnTimestampDialog with the mark's age and the bundle. Otherwise
 * isFreemium is false and there is no complex-bundle override, so activate opens the one-off buy
 * dialog for the bundle.
 */
package pl.dalnevan.utils.bundles;

import android.content.Context;

import pl.dalnevan.R;
import pl.dalnevan.dialogs.ConfirmBuyPostpaidBundleOnTimestampDialog;
import pl.dalnevan.dialogs.DialogDisplayer;
import pl.dalnevan.model.BundleModel;

public class BundlePostpaidOneOffActivationChecker extends BundleActivationChecker<BundleModel> {

    private BundleModel bundleModel;

    public BundlePostpaidOneOffActivationChecker(Context context, DialogDisplayer dialogDisplayer) {
        super(context, dialogDisplayer);
    }

    @Override
    public void checkActivation(BundleModel modelItem) {
        // Stored first, because the base check calls getBundleId and the dialog hooks, and both
        // read this field.
        bundleModel = modelItem;
        super.checkActivation(modelItem);
    }

    @Override
    protected int getBundleId() {
        return bundleModel.getBundleId();
    }

    @Override
    protected boolean canActivate() {
        return false;
    }

    @Override
    protected void showConfirmDialog(long timestamp) {
        dialogDisplayer.showDialog(ConfirmBuyPostpaidBundleOnTimestampDialog.newInstance(R.string.confirm_activate_bundle_on_purchase, timestamp, bundleModel));
    }

    @Override
    protected void activate() {
        dialogDisplayer.showBuyOneOffBundleDialog(bundleModel);
    }

    @Override
    protected boolean isFreemium() {
        return false;
    }
}
