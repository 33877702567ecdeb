/*
 * Handles the pick of a prepaid bundle and overrides every optional hook of the base checker.
 * Without a recent mark, a ComplexBundle on a non-renewable number opens the complex buy dialog
 * with true. A bundle whose label contains "freemium" in any case opens the freemium dialog, told
 * whether it is the current bundle. Any other bundle opens the plain buy dialog.
 */
package pl.dalnevan.utils.bundles;

import android.content.Context;

import pl.dalnevan.dialogs.DialogDisplayer;
import pl.dalnevan.managers.BundlesManager;
import pl.dalnevan.model.Bundle;
import pl.dalnevan.model.ComplexBundle;

public class BundlePrepaidActivationChecker extends BundleActivationChecker<Bundle> {

    private Bundle bundle;
    private BundlesManager bundlesManager;
    private final String freemiumKey = "freemium";

    public BundlePrepaidActivationChecker(Context context, DialogDisplayer dialogDisplayer, BundlesManager bundlesManager) {
        super(context, dialogDisplayer);
        this.bundlesManager = bundlesManager;
    }

    @Override
    public void checkActivation(Bundle modelItem) {
        // Set before the base check, which reads it through getBundleId, isComplexBundle,
        // isFreemium and canActivate.
        bundle = modelItem;
        super.checkActivation(modelItem);
    }

    @Override
    protected int getBundleId() {
        return bundle.getBundleId();
    }

    @Override
    protected void showConfirmDialog(long timestamp) {
        dialogDisplayer.showConfirmBuyOnTimestampDialog(timestamp, bundle);
    }

    @Override
    protected void activate() {
        dialogDisplayer.showBuyBundleDialog(bundle);
    }

    @Override
    protected void handleBundle(Bundle modelItem, boolean canActivate) {
        dialogDisplayer.showBuyFreemiumBundleDialog(modelItem, canActivate);
    }

    @Override
    protected void activateFreemium(Bundle modelItem) {
        dialogDisplayer.showBuyComplexBundleDialog(modelItem, true);
    }

    @Override
    protected boolean isFreemium() {
        // The match ignores case: a label "Freemium 1GB" becomes "freemium 1gb" and matches. The
        // label must not be null.
        return bundle.getLabel().toLowerCase().contains(freemiumKey);
    }

    @Override
    protected boolean canActivate() {
        return bundlesManager.isCurrentBundle(bundle);
    }

    @Override
    protected boolean isComplexBundle() {
        return bundle instanceof ComplexBundle;
    }
}
