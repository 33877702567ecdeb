/*
 * Decides what happens when the user picks a bundle, using activation marks stored in Realm for
 * the selected phone number. checkActivation loads the marks for the number's msisdn and keeps
 * those matching the subclass's bundle id. A mark at most ten minutes old leads to
 * showConfirmDialog with its age, and older marks are deleted once the decision is made. Without a
 * recent mark, handleCheck chooses among the subclass hooks. The Realm opened by checkActivation
 * is kept in a field and closed by removeExpiredModels, so each call opens and closes one
 * instance.
 */
package pl.dalnevan.utils.bundles;

import android.content.Context;

import com.byoutline.secretsauce.utils.LogUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dialogs.DialogDisplayer;
import pl.dalnevan.dto.TimestampDataModel;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.utils.DbUtils;

public abstract class BundleActivationChecker<T> {

    protected DialogDisplayer dialogDisplayer;
    private Realm realm;

    @Inject
    NumbersManager numbersManager;

    private final String numberMsisdnKey = "numberMsisdn";
    private Context context;
    // stored activation marks older than this are removed instead of asking for confirmation
    private final long timeoutMillis = 1000 * 60 * 10;
    /**
     * Cleared at the start of each checkActivation, so only marks found in the current call are
     * removed.
     */
    private ArrayList<TimestampDataModel> expiredModels = new ArrayList<>();

    public BundleActivationChecker(Context context, DialogDisplayer dialogDisplayer) {
        this.dialogDisplayer = dialogDisplayer;
        this.context = context;
        Injector.inject(this);
    }

    protected abstract void showConfirmDialog(long timestamp);

    protected abstract int getBundleId();

    protected abstract boolean canActivate();
    protected abstract void activate();
    protected void activateFreemium(T modelItem) {}
    protected boolean isComplexBundle() { return false; }
    protected abstract boolean isFreemium();
    protected void handleBundle(T modelItem, boolean isSelected) {}

    public void checkActivation(T modelItem) {
        boolean shouldShow = false;
        long timestamp = 0L;

        expiredModels.clear();
        realm = DbUtils.getRealm(context);

        try {
            // The query filters only by msisdn, and the loop then filters by bundle id. The query
            // key must match the field name in TimestampDataModel.
            RealmResults<TimestampDataModel> results = realm.where(TimestampDataModel.class).equalTo(numberMsisdnKey, getPhoneNumber().getMsisdn()).findAll();

            for (TimestampDataModel result : results) {
                if (result.getId() == getBundleId()) {
                    // With timeoutMillis of 600000, a mark stored 9 minutes ago (540000 ms) counts
                    // as recent. A mark stored 11 minutes ago (660000 ms) is collected for
                    // deletion.
                    if (System.currentTimeMillis() - result.getTimestamp() > timeoutMillis) {
                        expiredModels.add(result);
                    } else {
                        shouldShow = true;
                        // The dialog gets the mark's age, not its stored time. If several recent
                        // marks match, the last one in the results sets the age.
                        timestamp = System.currentTimeMillis() - result.getTimestamp();
                    }
                }
            }
        } catch (Exception e) {
            // A failed query is only logged. handleCheck still runs with shouldShow false, so the
            // flow goes on as if no mark existed.
            LogUtils.debug("Realm model exception", e.getMessage());
        } catch (NoClassDefFoundError err) {
            LogUtils.debug("Realm model error", err.getMessage());
        }

        handleCheck(shouldShow, timestamp, modelItem);

        // This runs even when the list is empty, because it also closes the Realm opened above.
        removeExpiredModels(expiredModels);
    }

    /**
     * Checks run in this order: recent mark, then complex bundle on a non-renewable number, then
     * non-freemium bundle, and last freemium, where handleBundle gets canActivate's answer.
     */
    private void handleCheck(boolean shouldShow, long timestamp, T modelItem) {
        if (shouldShow) {
            showConfirmDialog(timestamp);
        } else if (getPhoneNumber().isNonRenewable() && isComplexBundle()) {
            activateFreemium(modelItem);
        } else if (!isFreemium()) {
            activate();
        } else {
            handleBundle(modelItem, canActivate());
        }
    }

    private void removeExpiredModels(ArrayList<TimestampDataModel> expiredModels) {
        try {
            realm.beginTransaction();
            for (TimestampDataModel expiredModel : expiredModels) {
                expiredModel.removeFromRealm();
            }
            realm.commitTransaction();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    private PhoneNumber getPhoneNumber() {
        return numbersManager.getSelectedNumber();
    }
}
