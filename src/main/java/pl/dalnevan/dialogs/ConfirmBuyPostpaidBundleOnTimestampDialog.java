package pl.dalnevan.dialogs;

import pl.dalnevan.model.BundleModel;

/**
 * The repeat-purchase confirmation for postpaid cyclic and one-off bundles; "yes" posts
 * ConfirmBuyBundleDuringTimestampEvent with the bundle, which the showing screen handles by
 * opening its purchase step.
 */
public class ConfirmBuyPostpaidBundleOnTimestampDialog extends ConfirmBuyBundleDialogOnTimestamp {

    public static ConfirmBuyPostpaidBundleOnTimestampDialog newInstance(int textId, long timestamp, BundleModel bundleModel) {
        return withArguments(new ConfirmBuyPostpaidBundleOnTimestampDialog(), textId, timestamp, bundleModel);
    }
}
