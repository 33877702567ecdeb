package pl.dalnevan.dialogs;

import android.support.v4.app.DialogFragment;

import pl.dalnevan.model.Bundle;
import pl.dalnevan.model.BundleModel;

/**
 * Screens that can show the bundle purchase dialogs; the activation checkers and BundleAdapter
 * call these once they know which step a chosen bundle needs.
 */
public interface DialogDisplayer {

    void showConfirmBuyOnTimestampDialog(long timestamp, Bundle bundle);

    void showDialog(DialogFragment dialogFragment);

    void showBuyBundleDialog(Bundle bundle);

    void showBuyFreemiumBundleDialog(Bundle bundle, boolean canActivate);

    void showBuyComplexBundleDialog(Bundle bundle, boolean fromFreemium);

    void showBuyPostpaidBundleDialog(BundleModel bundleModel, boolean extendOnly);

    void showBuyOneOffBundleDialog(BundleModel bundleModel);

    void showRestrictedDialog();
}
