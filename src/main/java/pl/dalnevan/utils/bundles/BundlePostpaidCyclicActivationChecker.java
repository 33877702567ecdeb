/*
 * Handles the pick of a cyclic postpaid bundle. A mark from the last ten minutes opens
 * ConfirmBuyPostpaidBundleOnTimestampDialog with the mark's age and the bundle. Otherwise
 * isFreemium is false and there is no complex-bundle override, so activate opens the postpaid buy
 * dialog with false as its second argument.
 */
package pl.dalnevan.utils.bundles;

import android.content.Context;

import pl.dalnevan.R;
import pl.dalnevan.dialogs.ConfirmBuyPostpaidBundleOnTimestampDialog;
import pl.dalnevan.dialogs.DialogDisplayer;
import pl.dalnevan.model.BundleModel;

public class BundlePostpaidCyclicActivationChecker extends BundleActivationChecker<BundleModel> {

    private BundleModel bundleModel;

    public BundlePostpaidCyclicActivationChecker(Context context, DialogDisplayer dialogDisplayer) {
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
        dialogDisplayer.showBuyPostpaidBundleDialog(bundleModel, false);
    }

    @Override
    protected boolean isFreemium() {
        return false;
    }
}
