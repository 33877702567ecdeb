/*
 * Handles the pick of a postpaid plan. A mark from the last ten minutes opens
 * ConfirmBuyPlanBundleOnTimestampDialog with its age and the plan. Otherwise activate opens no
 * dialog; it posts an ActivatePlanEvent on the default EventBus carrying the plan id and its
 * availability.
 */
package pl.dalnevan.utils.bundles;

import android.content.Context;

import de.greenrobot.event.EventBus;

import pl.dalnevan.R;
import pl.dalnevan.dialogs.ConfirmBuyPlanBundleOnTimestampDialog;
import pl.dalnevan.dialogs.DialogDisplayer;
import pl.dalnevan.events.ActivatePlanEvent;
import pl.dalnevan.model.PlanBundle;

public class BundlePostpaidPlanActivationChecker extends BundleActivationChecker<PlanBundle> {

    private PlanBundle planBundle;

    public BundlePostpaidPlanActivationChecker(Context context, DialogDisplayer dialogDisplayer) {
        super(context, dialogDisplayer);
    }

    @Override
    public void checkActivation(PlanBundle modelItem) {
        // Stored first, because the base check reads it through getBundleId, which uses the plan's
        // getId, and through the dialog and event hooks.
        planBundle = modelItem;
        super.checkActivation(modelItem);
    }

    @Override
    protected int getBundleId() {
        return planBundle.getId();
    }

    @Override
    protected boolean canActivate() {
        return false;
    }

    @Override
    protected void showConfirmDialog(long timestamp) {
        dialogDisplayer.showDialog(ConfirmBuyPlanBundleOnTimestampDialog.newInstance(R.string.confirm_activate_bundle_on_purchase, timestamp, planBundle));
    }

    @Override
    protected void activate() {
        EventBus.getDefault().post(new ActivatePlanEvent(planBundle.getId(), planBundle.isAvailable()));
    }

    @Override
    protected boolean isFreemium() {
        return false;
    }
}
