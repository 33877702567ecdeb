/*
 * Decides whether a matched push action may be shown for the currently selected phone number. A
 * postpaid number accepts the postpaid and all-number lists, any other number accepts the general
 * and all-number lists, and a missing selection accepts nothing. When the check fails,
 * isActionAllowed posts a ForceChangePhoneNumberEvent on EventBus to switch to another number, and
 * returns true if that event was posted. The lists are filled once in the constructor and are only
 * read afterwards.
 */
package pl.dalnevan.oneSignal;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import pl.dalnevan.events.ForceChangePhoneNumberEvent;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.PhoneNumber;

/**
 * Verify actions rights between Push messages and navigation
 */
public class PushScreenMatcher {

    /**
     * Simple solution -  available screens are added to array-lists
     */

    private List<PushMatcher.PushAction> postpaidActions;
    private List<PushMatcher.PushAction> generalActions;
    private List<PushMatcher.PushAction> numberActions;
    private NumbersManager numbersManager;

    public PushScreenMatcher(NumbersManager numbersManager) {
        // The lists are built before anything can query them. Each PushAction constant is in
        // exactly one of the three lists.
        initActionLists();
        this.numbersManager = numbersManager;
    }

    private void initActionLists() {

        postpaidActions = new ArrayList<>();
        generalActions = new ArrayList<>();
        numberActions = new ArrayList<>();

        // HERE ACTIONS FOR POSTPAIDS
        postpaidActions.add(PushMatcher.PushAction.POSTPAID_DASHBOARD);
        postpaidActions.add(PushMatcher.PushAction.POSTPAID_REBUILD);
        postpaidActions.add(PushMatcher.PushAction.ONE_OFF_BUNDLES);
        postpaidActions.add(PushMatcher.PushAction.SUPPLEMENTARY_SERVICES);
        postpaidActions.add(PushMatcher.PushAction.BILLING_ACCOUNTS);
        postpaidActions.add(PushMatcher.PushAction.INVOICES);
        postpaidActions.add(PushMatcher.PushAction.PAYMENTS);
        postpaidActions.add(PushMatcher.PushAction.BILLING_AGREEMENTS);

        // HERE ACTIONS FOR PREPAIDS
        generalActions.add(PushMatcher.PushAction.DASHBOARD);
        generalActions.add(PushMatcher.PushAction.CHARGE_ACCOUNT);
        generalActions.add(PushMatcher.PushAction.SIM_REPLACEMENT);
        generalActions.add(PushMatcher.PushAction.SERVICES);
        generalActions.add(PushMatcher.PushAction.PAY_PAL_SUBSCRIPTION);
        generalActions.add(PushMatcher.PushAction.BUNDLES_DATA);
        generalActions.add(PushMatcher.PushAction.GIGAGIGANET);

        // HERE ACTIONS FOR ALL NUMBERS
        numberActions.add(PushMatcher.PushAction.CALL_HISTORY);
        numberActions.add(PushMatcher.PushAction.NUMBERS);
        numberActions.add(PushMatcher.PushAction.DATA);
        numberActions.add(PushMatcher.PushAction.BENEFITS);
    }

    /**
     * True means either that the action fits the selected number or that a switch event was
     * posted; the action is not re-checked against the number switched to. For example, a postpaid
     * selection with DASHBOARD fails the check, so a switch to the last number is posted.
     */
    public boolean isActionAllowed(PushMatcher.PushAction action) {

        if (!isActionAllowedForNumber(action, numbersManager.getSelectedNumber())) {
            return postForceChangeEvent();
        }
        return true;
    }

    /**
     * Checks without posting any event. For example, a prepaid number with INVOICES is in neither
     * the general nor the number list, so the result is false, while CALL_HISTORY passes for both
     * kinds of number.
     */
    public boolean isActionAllowedForNumber(PushMatcher.PushAction action, PhoneNumber selectedNumber) {
        if (selectedNumber == null) {
            return false;
        }

        // Check if action is allowed for certain menu item

        if (selectedNumber.isPostpaid()) {
            if (!postpaidActions.contains(action) &&
                    !numberActions.contains(action)) {
                return false;
            }
        }

        if (!selectedNumber.isPostpaid()) {
            if (!generalActions.contains(action) &&
                    !numberActions.contains(action)) {
                return false;
            }
        }

        return true;
    }

    /**
     * A postpaid selection switches to getLastNumber; a prepaid or missing selection switches to
     * getFirstNumber. Nothing is posted, and false is returned, when the chosen number is null.
     */
    private boolean postForceChangeEvent() {

        // Post a change of the selected number to another available number

        if (numbersManager.getSelectedNumber()!= null && numbersManager.getSelectedNumber().isPostpaid()) {

            PhoneNumber number = numbersManager.getLastNumber();

            if (number != null) {
                EventBus.getDefault().post(new ForceChangePhoneNumberEvent(number.getMsisdn()));
                return true;
            }

        } else {

            PhoneNumber number = numbersManager.getFirstNumber();

            if (number != null) {
                EventBus.getDefault().post(new ForceChangePhoneNumberEvent(number.getMsisdn()));
                return true;
            }
        }

        return false;
    }
}
