/*
 * Turns a matched push into a fragment and shows it. open rejects a null result, an error result
 * or an action that PushScreenMatcher disallows for the selected number. createScreen maps the
 * action to a fragment and attaches the push's values as arguments. The host then shows the
 * screen, with false passed as showFragment's second argument. Helper methods resolve bundle types
 * by enum name and build one-value argument bundles.
 */
package pl.dalnevan.oneSignal;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import pl.dalnevan.fragments.AdditionalServicesFragment;
import pl.dalnevan.fragments.AllInBundlesFragment;
import pl.dalnevan.fragments.BillingsFragment;
import pl.dalnevan.fragments.CallHistoryFragment;
import pl.dalnevan.fragments.ComplexBundlesFragment;
import pl.dalnevan.fragments.CreateConfigurationFragment;
import pl.dalnevan.fragments.DalneVanFragment;
import pl.dalnevan.fragments.DataBundlesFragment;
import pl.dalnevan.fragments.GigaNetFragment;
import pl.dalnevan.fragments.ManageNumbersFragment;
import pl.dalnevan.fragments.MinutesBundlesFragment;
import pl.dalnevan.fragments.NoPaypalSubscriptionFragment;
import pl.dalnevan.fragments.OccasionsListFragment;
import pl.dalnevan.fragments.OneOffBundlesFragment;
import pl.dalnevan.fragments.PaypalSubscription;
import pl.dalnevan.fragments.PostpaidDashboardFragment;
import pl.dalnevan.fragments.PrepaidDashboardFragment;
import pl.dalnevan.fragments.ReplaceSimFragment;
import pl.dalnevan.fragments.ServicesFragment;
import pl.dalnevan.fragments.SmsBundlesFragment;
import pl.dalnevan.fragments.TopUpFragment;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.BundleType;

/**
 * Opens the screen an opened push asks for, with the push's argument (top-up amount, product id,
 * start tab, billing account and invoice, occasion id). An action that does not fit the selected
 * number first switches the number (PushScreenMatcher); the screens apply the argument once.
 */
public class PushScreenOpener {

    private final PushScreenMatcher screenMatcher;
    private final LoginManager loginManager;

    public PushScreenOpener(NumbersManager numbersManager, LoginManager loginManager) {
        // The matcher is built here from the given NumbersManager rather than injected.
        this.screenMatcher = new PushScreenMatcher(numbersManager);
        this.loginManager = loginManager;
    }

    /**
     * @return whether a screen was opened
     */
    public boolean open(PushMatcher.MatchingResult push, DalneVanFragment.HostActivity host) {
        // Nothing is shown and false is returned for a null result, an error result or an action
        // not allowed for the selected number.
        if (push == null || push.isError() || !screenMatcher.isActionAllowed(push.getAction())) {
            return false;
        }
        Fragment screen = createScreen(push);
        // createScreen returns null for actions that have no screen, and these also return false.
        if (screen == null) {
            return false;
        }
        host.showFragment(screen, false);
        return true;
    }

    Fragment createScreen(PushMatcher.MatchingResult push) {
        // Read once before the switch. Only the four billing cases use it.
        int billingAccountId = push.getInt(PushMatcher.PushFields.BILLING_ACCOUNT_ID);
        switch (push.getAction()) {
            case DASHBOARD:
                return new PrepaidDashboardFragment();
            case CHARGE_ACCOUNT:
                // Arguments travel by key, so each key string here must stay identical to the one
                // its screen reads.
                return withArgument(new TopUpFragment(), "arg_amonut_from_psh", push.getInt(PushMatcher.PushFields.AMOUNT));
            case BUNDLES_DATA:
                // The product category picks the bundles screen. A missing or unknown category
                // falls back to DataBundlesFragment, and the product id is attached either way.
                return withArgument(createBundlesScreen(toBundleType(push.getString(PushMatcher.PushFields.PRODUCT_CATEGORY))),
                        "args_product_id_push", push.getInt(PushMatcher.PushFields.PRODUCT_ID));
            case SIM_REPLACEMENT:
                return new ReplaceSimFragment();
            case SERVICES:
                return new ServicesFragment();
            case PAY_PAL_SUBSCRIPTION:
                // hasUserData is checked first, so getUserDetails is called only when user data
                // exists. No data or no agreement opens NoPaypalSubscriptionFragment.
                return loginManager.hasUserData() && loginManager.getUserDetails().isPayPalAgreement()
                        ? new PaypalSubscription() : new NoPaypalSubscriptionFragment();
            case GIGAGIGANET:
                return new GigaNetFragment();
            case POSTPAID_DASHBOARD:
                return new PostpaidDashboardFragment();
            case POSTPAID_REBUILD:
                CreateConfigurationFragment configuration = new CreateConfigurationFragment();
                // This case reads push.getCategory(), not the PRODUCT_CATEGORY field. An unknown
                // category leaves the fragment without arguments.
                BundleType category = toBundleType(push.getCategory());
                if (category != null) {
                    Bundle args = new Bundle();
                    args.putSerializable("arg_category", category);
                    configuration.setArguments(args);
                }
                return configuration;
            case ONE_OFF_BUNDLES:
                // The category may resolve to null here, and null is passed on as it is.
                return OneOffBundlesFragment.newInstance(toBundleType(push.getCategory()), true);
            case SUPPLEMENTARY_SERVICES:
                return new AdditionalServicesFragment();
            case BILLING_ACCOUNTS:
                // BILLING_ACCOUNTS, PAYMENTS and BILLING_AGREEMENTS pass the same -8 and differ
                // only in which of the last three flags is true. INVOICES instead passes the
                // push's invoice id and sets the first flag.
                return BillingsFragment.newInstance(billingAccountId, -8, false, false, false);
            case INVOICES:
                return BillingsFragment.newInstance(billingAccountId, push.getInt(PushMatcher.PushFields.INVOICE_ID), true, false, false);
            case PAYMENTS:
                return BillingsFragment.newInstance(billingAccountId, -8, false, true, false);
            case BILLING_AGREEMENTS:
                return BillingsFragment.newInstance(billingAccountId, -8, false, false, true);
            case CALL_HISTORY:
                return new CallHistoryFragment();
            case NUMBERS:
                return ManageNumbersFragment.newInstance();
            case BENEFITS:
                return withArgument(new OccasionsListFragment(), "occasion_id", push.getInt(PushMatcher.PushFields.REWARD_ID));
            default:
                // DATA has no screen of its own
                return null;
        }
    }

    private static Fragment createBundlesScreen(BundleType type) {
        // No type, or a type not listed below, opens the data bundles. For example, PREPAID_SMS
        // opens SmsBundlesFragment.
        if (type == null) {
            return new DataBundlesFragment();
        }
        switch (type) {
            case PREPAID_COMPLEX:
                return new ComplexBundlesFragment();
            case PREPAID_MINUTES:
                return new MinutesBundlesFragment();
            case PREPAID_SMS:
                return new SmsBundlesFragment();
            case PREPAID_ALL_IN:
                return new AllInBundlesFragment();
            default:
                return new DataBundlesFragment();
        }
    }

    /**
     * The payload names a bundle type by its constant; anything else gives null.
     */
    private static BundleType toBundleType(String name) {
        // Looks for an exact, case-sensitive match with a constant name: "PREPAID_SMS" gives
        // PREPAID_SMS, while "prepaid_sms" or null gives null. Unlike valueOf, this never throws.
        for (BundleType type : BundleType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    private static Fragment withArgument(Fragment fragment, String key, int value) {
        // Each call makes a new Bundle holding one int and sets it as the fragment's arguments.
        Bundle args = new Bundle();
        args.putInt(key, value);
        fragment.setArguments(args);
        return fragment;
    }
}
