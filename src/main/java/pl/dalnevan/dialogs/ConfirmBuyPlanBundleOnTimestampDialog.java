package pl.dalnevan.dialogs;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

import pl.dalnevan.events.ActivatePlanEvent;
import pl.dalnevan.model.PlanBundle;

/**
 * The repeat-purchase confirmation for a postpaid plan; "yes" activates the plan as
 * BundlePostpaidPlanActivationChecker does without a recent purchase.
 */
public class ConfirmBuyPlanBundleOnTimestampDialog extends ConfirmBuyBundleDialogOnTimestamp {

    public static ConfirmBuyPlanBundleOnTimestampDialog newInstance(int textId, long timestamp, PlanBundle planBundle) {
        return withArguments(new ConfirmBuyPlanBundleOnTimestampDialog(), textId, timestamp, planBundle);
    }

    @Override
    protected void onConfirmed(Serializable bundle) {
        PlanBundle planBundle = (PlanBundle) bundle;
        EventBus.getDefault().post(new ActivatePlanEvent(planBundle.getId(), planBundle.isAvailable()));
    }
}
