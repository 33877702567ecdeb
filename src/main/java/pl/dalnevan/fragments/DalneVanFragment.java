/*
 * Provides a base fragment that keeps the hosting activity's title in sync and reports user
 * touches and navigation to its host. onAttach stores the host as a HostActivity, and onDetach
 * swaps it for a no-op stub, so host calls made after detaching do nothing. On each resume, the
 * title and title option come from the abstract getTitle and isTitleOptionEnabled. When the view
 * is created, a touch listener that notifies the host is attached across the whole view tree. The
 * DialogDisplayer callbacks do nothing by default, so subclasses override only the dialogs they
 * show.
 */
package pl.dalnevan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.byoutline.secretsauce.activities.HostActivityV4;
import com.byoutline.secretsauce.activities.StubHostActivityV4;
import com.byoutline.secretsauce.utils.LogUtils;

import pl.dalnevan.activities.BaseActivity;
import pl.dalnevan.dialogs.DialogDisplayer;
import pl.dalnevan.dto.BillingAccountDTO;
import pl.dalnevan.dto.CallHistoryRecordDTO;
import pl.dalnevan.model.BundleModel;
import pl.dalnevan.model.OccasionDetailsWrapper;

public abstract class DalneVanFragment extends Fragment implements DialogDisplayer {

    public static final String LOG_TAG = LogUtils.makeLogTag(DalneVanFragment.class);
    /**
     * Holds the host set in onAttach, or the no-op stub after onDetach; it is null until the first
     * onAttach, so the helpers that call it need an attached fragment.
     */
    protected HostActivity hostActivity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a fragment brought back from the back stack puts its own title
        // back on the shared activity.
        updateActivityTitle();
    }

    /**
     * Updates the title of the hosting activity.
     */
    protected void refreshTitle() {
        updateActivityTitle();
    }

    /**
     * Does nothing when the fragment has no activity; otherwise it assumes the activity is a
     * BaseActivity and will throw ClassCastException if it is not.
     */
    private void updateActivityTitle() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            // A null or empty title leaves the activity's current title in place, but the title
            // option below is still applied every time.
            if (!TextUtils.isEmpty(getTitle())) {
                baseActivity.setTitle(getTitle());
            }
            baseActivity.setTitleOption(isTitleOptionEnabled());
        }
    }

    /**
     * Uses the same cast as the title update, so it fails the same way for an activity that is not
     * a BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so calling this while the keyboard
        // is already shown hides it instead.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void dismissKeyboard() {
        // Hiding goes through the host rather than InputMethodManager, so after detach it reaches
        // the stub and does nothing.
        hostActivity.hideKeyboard();
    }

    /**
     * Recursively attaches a touch listener to every view that is not an EditText.
     *
     * @param view to attach listeners to
     */
    public void attachTouchListeners(View view) {
        // Touches on EditText fields are not reported to the host; only their children would be
        // walked, and an EditText has none.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hostActivity.onUserTouch();
                    // Returning false leaves the event unconsumed, so the view's own click and
                    // scroll handling still runs after the host is notified.
                    return false;
                }
            });
        }
        // Walks depth-first through every nested ViewGroup, so a layout with a list or container
        // inside still gets listeners on its leaf views. Views added later are not covered.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                attachTouchListeners(innerView);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Subclasses opt out by overriding shouldAttachTouchListeners to return false.
        if (shouldAttachTouchListeners()) {
            attachTouchListeners(view);
        }
    }

    public void notifyUserTouch() {
        hostActivity.onUserTouch();
    }

    public void notifyHostNavigation() {
        hostActivity.onFragmentNavigation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Any activity hosting this fragment must implement HostActivity.
            hostActivity = (HostActivity) context;
        } catch (ClassCastException ex) {
            // Turns the cast failure into an IllegalStateException that names the offending class,
            // e.g. "MainActivity does not implement HostActivity interface".
            throw new IllegalStateException(context.getClass().getSimpleName()
                    + " does not implement " + HostActivity.class.getSimpleName() + " interface");
        }
    }

    @Override
    public void onDestroyView() {
        // The touch notification is sent only when isAdded() is false.
        if (!isAdded()) {
            notifyUserTouch();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here on, host calls from lingering listeners or callbacks reach empty methods
        // instead of a stale activity or null.
        hostActivity = new StubHostActivity();
    }

    /**
     * Empty DialogDisplayer callbacks follow; a fragment that can show a given dialog overrides
     * the matching method.
     */
    @Override
    public void showConfirmBuyOnTimestampDialog(long code, pl.dalnevan.model.Bundle bundle) {
        // Do nothing
    }

    @Override
    public void showDialog(DialogFragment dialogFragment) {
        // Do nothing
    }

    @Override
    public void showBuyBundleDialog(pl.dalnevan.model.Bundle selectedBundle) {
        // Do nothing
    }

    @Override
    public void showBuyFreemiumBundleDialog(pl.dalnevan.model.Bundle bundle, boolean isOptional) {
        // Do nothing
    }

    @Override
    public void showBuyPostpaidBundleDialog(BundleModel detailedBundle, boolean forBirthday) {
        // Do nothing
    }

    @Override
    public void showBuyComplexBundleDialog(pl.dalnevan.model.Bundle selectedBundle, boolean dummy) {
        // Do nothing
    }

    @Override
    public void showBuyOneOffBundleDialog(BundleModel refreshedBundleModel) {
        // Do nothing
    }

    /**
     * Returning null or an empty string keeps whatever title the activity already shows.
     */
    public abstract String getTitle();

    /**
     * Passed to BaseActivity.setTitleOption on every resume and refresh.
     */
    public abstract boolean isTitleOptionEnabled();

    @Override
    public void showRestrictedDialog() {
        // Do nothing
    }

    /**
     * Defaults to wiring touch listeners over the whole view tree in onViewCreated.
     */
    public boolean shouldAttachTouchListeners() {
        return true;
    }

    /**
     * The contract a hosting activity must fulfil; onAttach enforces it by casting the context,
     * and fragments reach navigation, dialogs, progress and messages only through these calls.
     */
    public interface HostActivity extends HostActivityV4 {

        void showProgress();

        void hideProgress();

        void replaceFragment(Fragment fragment, boolean addToStack, boolean canGoBack);

        void showMessage(String header, String message);

        void showTitle(String header);

        void showBillingAccount(BillingAccountDTO dto, float minimumBalanceWarning);

        void openScreen(int tabId);

        void goBack();

        void openHome();

        void openSettings();

        void openPayments();

        void openSupport();

        void openProfile();

        void openTopUp();

        void openBundles();

        void openNotifications();

        public void openContacts();

        void openHelp();

        void showCallDetails(CallHistoryRecordDTO call);

        void setToolbarState(boolean state, int drawableId);

        void setNavigationEnabled(boolean enabled, boolean transition);

        void showOccasionDetails(OccasionDetailsWrapper occasion);

        void showBundle(BundleModel bundle, boolean backToMoreSectionAfterHandlingOive);

        void showSnackbar(int errorMsgId);

        void logout();

        void showDialog(DialogFragment dialogFragment, String tag);

        void showFragment(Fragment fragment, boolean addToBackStack);

        void openDataPacks();

        void openMinutesPacks();

        void openSmsPacks();

        void openAllInOnePacks();

        void openFreemiumActivation();

        void openPaymentsHistory(int billingAccountId);

        void openPaypalActivation();

        void showBonusDetails(boolean withActiveBonus, int bonusId);

        void callCmok();

        void showLogin();

        void showMainScreen();

        void deletePhoneNumber(String msisdn);

        void editPhoneNumber(String msisdn, String name);

        void showSimCardChangeConfirmation();

    }

    /**
     * Empty implementation installed on detach; every method is a no-op, and the rest of the
     * HostActivityV4 methods come from StubHostActivityV4.
     */
    private static class StubHostActivity extends StubHostActivityV4 implements HostActivity {

        @Override
        public void showProgress() {

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void replaceFragment(Fragment fragment, boolean addToStack, boolean canGoBack) {

        }

        @Override
        public void showMessage(String header, String message) {

        }

        @Override
        public void showBillingAccount(BillingAccountDTO dto, float minimumBalanceWarning) {

        }

        @Override
        public void showCallDetails(CallHistoryRecordDTO call) {

        }

        @Override
        public void showBundle(BundleModel bundle, boolean backToMoreSectionAfterHandlingOive) {

        }

        @Override
        public void showOccasionDetails(OccasionDetailsWrapper occasion) {

        }

        @Override
        public void setToolbarState(boolean state, int drawableId) {

        }

        @Override
        public void setNavigationEnabled(boolean enabled, boolean transition) {

        }

        @Override
        public void showTitle(String title) {

        }

        @Override
        public void openScreen(int tabId) {

        }

        @Override
        public void showSnackbar(int errorMsgId) {

        }

        @Override
        public void goBack() {

        }

        @Override
        public void logout() {

        }

        @Override
        public void showDialog(DialogFragment dialogFragment, String tag) {

        }

        @Override
        public void showFragment(Fragment fragment, boolean addToBackStack) {

        }

        @Override
        public void openDataPacks() {

        }

        @Override
        public void openMinutesPacks() {

        }

        @Override
        public void openSmsPacks() {

        }

        @Override
        public void openAllInOnePacks() {

        }

        @Override
        public void openFreemiumActivation() {

        }

        @Override
        public void openPaymentsHistory(int billingAccountId) {

        }

        @Override
        public void openPaypalActivation() {

        }

        @Override
        public void showBonusDetails(boolean withActiveBonus, int bonusId) {

        }

        @Override
        public void callCmok() {

        }

        @Override
        public void showLogin() {

        }

        @Override
        public void showMainScreen() {

        }

        @Override
        public void deletePhoneNumber(String msisdn) {

        }

        @Override
        public void editPhoneNumber(String msisdn, String name) {

        }

        @Override
        public void showSimCardChangeConfirmation() {

        }

        @Override
        public void openHome() {

        }

        @Override
        public void openSettings() {

        }

        @Override
        public void openPayments() {

        }

        @Override
        public void openSupport() {

        }

        @Override
        public void openProfile() {

        }

        @Override
        public void openTopUp() {

        }

        @Override
        public void openBundles() {

        }

        @Override
        public void openNotifications() {

        }

        @Override
        public void openContacts() {

        }

        @Override
        public void openHelp() {

        }
    }
}
