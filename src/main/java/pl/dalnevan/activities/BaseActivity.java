package pl.dalnevan.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.byoutline.secretsauce.activities.AbstractBaseActivityV4;
import com.byoutline.secretsauce.events.HideWaitFragmentEvent;
import com.byoutline.secretsauce.events.ShowWaitFragmentEvent;

import de.greenrobot.event.EventBus;

import java.util.UUID;

import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.R;
import pl.dalnevan.dialogs.CallToCMOKDialog;
import pl.dalnevan.dialogs.EditPhoneNameDF;
import pl.dalnevan.dialogs.FBWarningDialogFragment;
import pl.dalnevan.dialogs.RebuildPostpaidDialogFragment;
import pl.dalnevan.dialogs.SimpleInfoGenericDialogFragment;
import pl.dalnevan.dto.BillingAccountDTO;
import pl.dalnevan.dto.CallHistoryRecordDTO;
import pl.dalnevan.events.DismissDialogEvent;
import pl.dalnevan.events.PaypalMngEvents;
import pl.dalnevan.events.ShowHideDialogsUiEvents;
import pl.dalnevan.fragments.AllInBundlesFragment;
import pl.dalnevan.fragments.BillingAccountDetailsFragment;
import pl.dalnevan.fragments.BillingPaymentsHistoryFragment;
import pl.dalnevan.fragments.BonusDetailsFragment;
import pl.dalnevan.fragments.CallHistoryDetailsFragment;
import pl.dalnevan.fragments.ComplexBundlesFragment;
import pl.dalnevan.fragments.ContactFragment;
import pl.dalnevan.fragments.DalneVanFragment;
import pl.dalnevan.fragments.DataBundlesFragment;
import pl.dalnevan.fragments.DeleteNumberDialogFragment;
import pl.dalnevan.fragments.EditAccountFragment;
import pl.dalnevan.fragments.MinutesBundlesFragment;
import pl.dalnevan.fragments.OccasionDetailsFragment;
import pl.dalnevan.fragments.OccasionsListFragment;
import pl.dalnevan.fragments.OrdersHistoryFragment;
import pl.dalnevan.fragments.SettingsFragment;
import pl.dalnevan.fragments.SmsBundlesFragment;
import pl.dalnevan.fragments.TopUpFragment;
import pl.dalnevan.fragments.wait_model.VirginWaitDialogFragment;
import pl.dalnevan.fragments.wait_model.VirginWaitDialogModel;
import pl.dalnevan.fragments.wait_model.VirginWaitDialogModelState;
import pl.dalnevan.model.BundleModel;
import pl.dalnevan.model.OccasionDetailsWrapper;

/**
 * Base of the app's activities: shows DalneVanFragments in R.id.container and is their host,
 * shows the wait dialog on the secretsauce wait events and keeps the title bar in step with the
 * shown fragment.
 */
public class BaseActivity extends AbstractBaseActivityV4 implements DalneVanFragment.HostActivity {

    private static final String ARG_SHOW_BACK_BTN = "arg_show_back_btn";

    /**
     * Whether the wait events show the wait dialog in this activity; screens that show their own
     * progress switch it off.
     */
    private boolean waitDialogEnabled = true;
    private VirginWaitDialogModel waitDialogModel;

    /**
     * Finds the view showing the title of the activity's action bar and gives it the app's font.
     * Returns null when the activity shows no title bar.
     */
    public static TextView findToolbarTitleView(Activity activity) {
        View titleView = activity.findViewById(android.support.v7.appcompat.R.id.action_bar_title);
        if (!(titleView instanceof TextView)) {
            return null;
        }
        DalneVanApplication application = DalneVanApplication.getInstance();
        if (application != null && application.getMediumTypeface() != null) {
            ((TextView) titleView).setTypeface(application.getMediumTypeface());
        }
        return (TextView) titleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitDialogModel = new VirginWaitDialogModelState().model;
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Shows the fragment in the container in place of the current one.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * With replace false the fragment is put over the current one, which stays in the container.
     */
    public void showFragmentWithBackStack(Fragment fragment, boolean addToBackStack, boolean replace) {
        if (replace) {
            showFragment(fragment, addToBackStack);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Sets whether the wait events show the wait dialog here; switching it off hides a shown one.
     */
    public void updateWaitDialog(boolean enabled) {
        waitDialogEnabled = enabled;
        if (!enabled) {
            hideWaitDialog();
        }
    }

    /**
     * The title option is the up arrow in the title bar, which goes back.
     */
    public void setTitleOption(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public void showFbWarningDialog() {
        String tag = UUID.randomUUID().toString();
        showDialog(FBWarningDialogFragment.newInstance(R.string.fb_agreements_title, R.string.fb_warning_msg,
                R.string.no, R.string.yes, tag, 0), tag);
    }

    public void onEventMainThread(ShowWaitFragmentEvent event) {
        if (waitDialogEnabled) {
            showWaitDialog();
        }
    }

    public void onEventMainThread(HideWaitFragmentEvent event) {
        hideWaitDialog();
    }

    private void showWaitDialog() {
        waitDialogModel.setShouldBeVisible(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(VirginWaitDialogFragment.TAG) == null) {
            fragmentManager.beginTransaction().add(new VirginWaitDialogFragment(), VirginWaitDialogFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * A wait dialog not resumed yet reads the model and closes then.
     */
    private void hideWaitDialog() {
        waitDialogModel.setShouldBeVisible(false);
        dismissDialog(VirginWaitDialogFragment.TAG);
    }

    private void showWithBackButton(Fragment fragment) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_BACK_BTN, true);
        fragment.setArguments(args);
        showFragment(fragment, true);
    }

    // DalneVanFragment.HostActivity

    @Override
    public void showProgress() {
        showWaitDialog();
    }

    @Override
    public void hideProgress() {
        hideWaitDialog();
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean addToStack, boolean canGoBack) {
        showFragment(fragment, addToStack);
    }

    @Override
    public void showDialog(DialogFragment dialogFragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss();
    }

    @Override
    public void showMessage(String header, String message) {
        new AlertDialog.Builder(this).setTitle(header).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void showTitle(String header) {
        setTitle(header);
    }

    @Override
    public void showBillingAccount(BillingAccountDTO dto, float minimumBalanceWarning) {
        showFragment(BillingAccountDetailsFragment.newInstance(dto, minimumBalanceWarning), true);
    }

    /**
     * Opens the screen of the drawer item with that view id.
     */
    @Override
    public void openScreen(int tabId) {
        View item = findViewById(tabId);
        if (item != null) {
            item.performClick();
        }
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void openHome() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void openSettings() {
        showFragment(new SettingsFragment(), true);
    }

    @Override
    public void openPayments() {
        showFragment(new OrdersHistoryFragment(), true);
    }

    @Override
    public void openSupport() {
        showFragment(new ContactFragment(), true);
    }

    @Override
    public void openProfile() {
        showFragment(new EditAccountFragment(), true);
    }

    @Override
    public void openTopUp() {
        showWithBackButton(new TopUpFragment());
    }

    @Override
    public void openBundles() {
        showWithBackButton(new ComplexBundlesFragment());
    }

    @Override
    public void openNotifications() {
        showFragment(new OccasionsListFragment(), true);
    }

    @Override
    public void openContacts() {
        showFragment(new ContactFragment(), true);
    }

    @Override
    public void openHelp() {
        showFragment(new ContactFragment(), true);
    }

    @Override
    public void showCallDetails(CallHistoryRecordDTO call) {
        showFragment(CallHistoryDetailsFragment.newInstance(call), true);
    }

    @Override
    public void setToolbarState(boolean state, int drawableId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(state);
            if (drawableId != 0) {
                actionBar.setHomeAsUpIndicator(drawableId);
            }
        }
    }

    @Override
    public void setNavigationEnabled(boolean enabled, boolean transition) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(enabled);
        }
    }

    @Override
    public void showOccasionDetails(OccasionDetailsWrapper occasion) {
        showFragment(OccasionDetailsFragment.newInstance(occasion), true);
    }

    /**
     * Asks to confirm the purchase of the postpaid bundle (or, with the flag set, reports it done).
     */
    @Override
    public void showBundle(BundleModel bundle, boolean backToMoreSectionAfterHandlingOive) {
        showDialog(RebuildPostpaidDialogFragment.newInstance(bundle.getBundleId(), backToMoreSectionAfterHandlingOive),
                UUID.randomUUID().toString());
    }

    @Override
    public void showSnackbar(int errorMsgId) {
        Snackbar.make(findViewById(R.id.container), errorMsgId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void logout() {
        LoginActivity.startLoginActivity(this);
        finish();
    }

    @Override
    public void openDataPacks() {
        showWithBackButton(new DataBundlesFragment());
    }

    @Override
    public void openMinutesPacks() {
        showWithBackButton(new MinutesBundlesFragment());
    }

    @Override
    public void openSmsPacks() {
        showWithBackButton(new SmsBundlesFragment());
    }

    @Override
    public void openAllInOnePacks() {
        showWithBackButton(new AllInBundlesFragment());
    }

    /**
     * The free plan is activated from its row in the list of complex bundles.
     */
    @Override
    public void openFreemiumActivation() {
        showWithBackButton(new ComplexBundlesFragment());
    }

    @Override
    public void openPaymentsHistory(int billingAccountId) {
        showFragment(BillingPaymentsHistoryFragment.newInstance(billingAccountId), true);
    }

    /**
     * Asks whether the active bundle is paid from PayPal or from the account balance.
     */
    @Override
    public void openPaypalActivation() {
        String tag = UUID.randomUUID().toString();
        showDialog(SimpleInfoGenericDialogFragment.newInstanceWithEvents(R.string.no_paypal_subscription_title,
                R.string.paypal_fund_choose_msg, R.string.payment_method_paypal, R.string.payment_method_balance,
                PaypalMngEvents.PaypalSubscriptionSelectedPayPalEvent.class,
                PaypalMngEvents.PaypalSubscriptionSelectedBalanceEvent.class, tag, 0), tag);
    }

    @Override
    public void showBonusDetails(boolean withActiveBonus, int bonusId) {
        showFragment(BonusDetailsFragment.Companion.newInstance(withActiveBonus, bonusId), true);
    }

    @Override
    public void callCmok() {
        String tag = UUID.randomUUID().toString();
        showDialog(CallToCMOKDialog.newInstance(R.string.contact_title, R.string.contact_call_msg, 0, 0,
                ShowHideDialogsUiEvents.CallToCMOKEvent.class, tag, 0), tag);
    }

    /**
     * Back to the first screen of this activity, the log-in form.
     */
    @Override
    public void showLogin() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        updateWaitDialog(false);
    }

    @Override
    public void showMainScreen() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void deletePhoneNumber(String msisdn) {
        showDialog(DeleteNumberDialogFragment.newInstance(msisdn), DeleteNumberDialogFragment.TAG);
    }

    @Override
    public void editPhoneNumber(String msisdn, String name) {
        showDialog(EditPhoneNameDF.newInstance(msisdn, name), EditPhoneNameDF.TAG);
    }

    @Override
    public void showSimCardChangeConfirmation() {
        String tag = UUID.randomUUID().toString();
        showDialog(SimpleInfoGenericDialogFragment.newInstance(R.string.replace_sim_title, R.string.replace_sim_confirm_msg,
                ShowHideDialogsUiEvents.ConfirmedSimCardChange.class, tag, 0), tag);
    }

    /**
     * Closes the dialog shown under the event's tag; the dialogs' own answers are such events too.
     */
    public void onEventMainThread(DismissDialogEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        dismissDialog(event.dialogUid);
    }

    private void dismissDialog(String tag) {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    /**
     * The hotline dialog's confirmation dials the number.
     */
    public void onEventMainThread(ShowHideDialogsUiEvents.CallToCMOKEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        dismissDialog(event.dialogUid);
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_cmok_number))));
    }
}
