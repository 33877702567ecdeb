/*
 * Holds the bundle lists of the selected number and turns user actions on bundles into dialogs,
 * fragments and REST calls. setBundles stores and sorts the lists and posts BundlesLoadedEvent;
 * getBundlesByType then serves them, and for data bundles with a selected number it merges the
 * local API list with roaming data bundles. Which dialog a bundle opens depends on
 * getComplexBundleButtonState, which compares the bundle's label with the selected complex bundle
 * name and state from NumbersManager. Purchases go through purchase, which picks balance
 * activation or a paid or free buy call; migrateTariff reaches purchase only through a
 * TariffMigratedEvent handled by onEventMainThread. Each REST call reports its result as events
 * posted by the VMEventCallback built for it.
 */
package pl.dalnevan.managers;

import pl.dalnevan.R;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.byoutline.eventcallback.EventCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dialogs.ConfirmBuyBundleDialogOnTimestamp;
import pl.dalnevan.dialogs.SimpleInfoGenericDialogFragment;
import pl.dalnevan.dto.ComplexBundleState;
import pl.dalnevan.dto.FreemiumActivateDTO;
import pl.dalnevan.dto.PaymentProvider;
import pl.dalnevan.dto.ProductActivationDTO;
import pl.dalnevan.dto.ProductBuyDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.BundlesMngEvents;
import pl.dalnevan.events.BuyBundleSuccessEvent;
import pl.dalnevan.events.ChangeActivityEvents;
import pl.dalnevan.events.DismissDialogEvent;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.events.RestErrorWithMsgEvent;
import pl.dalnevan.events.ShowHideDialogsUiEvents;
import pl.dalnevan.fragments.ActivateBundleFragment;
import pl.dalnevan.fragments.ActivateFreemiumFragment;
import pl.dalnevan.fragments.DezactivateBundleFragment;
import pl.dalnevan.model.AllInBundle;
import pl.dalnevan.model.Bundle;
import pl.dalnevan.model.BundleType;
import pl.dalnevan.model.ComplexBundle;
import pl.dalnevan.model.DataBundle;
import pl.dalnevan.model.MinutesBundle;
import pl.dalnevan.model.SmsBundle;
import pl.dalnevan.utils.bundles.BundleDisplayOrderComparator;
import pl.dalnevan.utils.bundles.BundlePriceComparator;

public class BundlesManager {

    /**
     * Button state of a bundle on the complex bundles screen, produced by
     * getComplexBundleButtonState. IS_ACTIVATED_AND_NON_RENEVABLE and ACTIVATION_SUBMITTED are not
     * among the values that method returns, so for them the fragment factories below reach their
     * AssertionError branch.
     */
    public enum ComplexBundleButtonState {
        IS_ACTIVE,
        IS_EXPIRING,
        CAN_BE_ACTIVATED,
        CANNOT_BE_ACTIVATED_BECAUSE_OTHER_ACTIVE,
        CANNOT_BE_ACTIVATED_BECAUSE_OTHER_IS_EXPIRING,
        IS_ACTIVATED_AND_NON_RENEVABLE,
        ACTIVATION_SUBMITTED
    }

    /**
     * Bundle lists as given to setBundles, each cast to List and sorted in place there;
     * dataBundles, complexBundles and minutesBundles go back to null on clearBundles or reset.
     */
    private Iterable<DataBundle> dataBundles;
    /**
     * Data bundles from the local API, passed in as localApiDataBundles. sortBundles does not sort
     * them, and they are only returned merged with roaming bundles through getAllDataBundles.
     */
    @Deprecated
    private Iterable<DataBundle> deprecatedDataBundles;
    private Iterable<MinutesBundle> minutesBundles;
    private Iterable<ComplexBundle> complexBundles;
    private Iterable<SmsBundle> smsBundles;
    private Iterable<AllInBundle> allInBundles;
    /**
     * Handed to callers through getBusyFlag; this class only sets it back to false in reset, so
     * raising it is up to whoever holds the reference.
     */
    private AtomicBoolean busyFlag = new AtomicBoolean(false);

    /**
     * Both dependencies are resolved with get() at each use rather than once in the constructor,
     * so every lookup asks the provider again.
     */
    private final Provider<NumbersManager> numbersManagerProvider;
    private final Provider<ApiClient.DalneVanRestApi> restApiProvider;
    /**
     * Matched as a substring of the lowercased bundle label, so a label such as "EU Roaming 1GB"
     * counts as a roaming bundle.
     */
    private final String roamingTag = "roaming";

    public BundlesManager(Provider<NumbersManager> numbersManagerProvider, Provider<ApiClient.DalneVanRestApi> restApiProvider) {
        this.numbersManagerProvider = numbersManagerProvider;
        this.restApiProvider = restApiProvider;
    }

    /**
     * Each information dialog built here shares the bundles title and DismissDialogEvent;
     * messageId picks the body text resource and message is passed along with it.
     */
    private static DialogFragment createInfoDialog(int messageId, String message) {
        return SimpleInfoGenericDialogFragment.newInstance(R.string.bundles_dialog_title, messageId, DismissDialogEvent.class, message, 1);
    }

    /**
     * Stores the given bundle lists, sorts them and notifies the UI that bundles are loaded.
     */
    public void setBundles(Iterable<DataBundle> dataBundles,
                           Iterable<DataBundle> localApiDataBundles,
                           Iterable<MinutesBundle> minutesBundles,
                           Iterable<ComplexBundle> complexBundles,
                           Iterable<SmsBundle> smsBundles,
                           Iterable<AllInBundle> allInBundles) {
        // The lists are stored by reference, so the sort below reorders the caller's own lists.
        // Each of the five sorted lists must be a non-null mutable List, since sortBundles casts
        // and sorts them.
        this.dataBundles = dataBundles;
        this.deprecatedDataBundles = localApiDataBundles;
        this.minutesBundles = minutesBundles;
        this.complexBundles = complexBundles;
        this.smsBundles = smsBundles;
        this.allInBundles = allInBundles;
        // Sorting comes before the event so listeners that read getBundlesByType on
        // BundlesLoadedEvent already see display order.
        sortBundles();
        EventBus.getDefault().post(new RefreshVmaUiEvents.BundlesLoadedEvent());
    }

    /**
     * Compares the bundle label with the selected name ignoring case, then maps the number's
     * complex bundle state. Example: state ACTIVATED with selected name "Max" gives IS_ACTIVE for
     * label "MAX" and CANNOT_BE_ACTIVATED_BECAUSE_OTHER_ACTIVE for label "Mini". Label and state
     * must be non-null, or the comparison or the switch throws NullPointerException.
     */
    public ComplexBundleButtonState getComplexBundleButtonState(Bundle bundle) {
        ComplexBundleState complexBundleState = numbersManagerProvider.get().getSelectedComplexBundleState();
        String selectedComplexBundleCategory = numbersManagerProvider.get().getSelectedName();
        boolean isSelectedBundle = bundle.getLabel().equalsIgnoreCase(selectedComplexBundleCategory);
        switch (complexBundleState) {
            case NONE:
                return ComplexBundleButtonState.CAN_BE_ACTIVATED;
            // A submitted activation is treated like a finished one, so the selected bundle
            // already shows as active and the others as blocked.
            case ACTIVATION_SUBMITTED:
            case ACTIVATED:
                if (isSelectedBundle)
                    return ComplexBundleButtonState.IS_ACTIVE;
                else
                    return ComplexBundleButtonState.CANNOT_BE_ACTIVATED_BECAUSE_OTHER_ACTIVE;
            // Both states mean the current bundle will not renew, so it shows as expiring and the
            // other bundles wait for it to end.
            case NON_RENEWABLE:
            case ACTIVE_NOT_RECURRENT:
                if (isSelectedBundle)
                    return ComplexBundleButtonState.IS_EXPIRING;
                else
                    return ComplexBundleButtonState.CANNOT_BE_ACTIVATED_BECAUSE_OTHER_IS_EXPIRING;
        }
        // Any state not listed in the switch blocks activation the same way another active bundle
        // does.
        return ComplexBundleButtonState.CANNOT_BE_ACTIVATED_BECAUSE_OTHER_ACTIVE;
    }

    /**
     * Same case-insensitive label check as getComplexBundleButtonState, without looking at the
     * complex bundle state.
     */
    public boolean isCurrentBundle(Bundle bundle) {
        String selectedComplexBundleCategory = numbersManagerProvider.get().getSelectedName();
        return bundle.getLabel().toLowerCase().equalsIgnoreCase(selectedComplexBundleCategory);
    }

    public Fragment createConfirmBuyFragment(long productId, Bundle bundle) {
        return createConfirmBuyDialog(productId, bundle);
    }

    public Fragment createInfoFragmentWithCode(String message, int code) {
        return createInfoDialog(code, message);
    }

    public Fragment createMessageFragment(String message) {
        return createInfoDialog(R.string.bundles_dialog_text, message);
    }

    /**
     * When hasSelectedNumber is true, every bundle gets the same information dialog. Otherwise
     * prepaid complex bundles go through the button-state logic and all other types open the
     * activation screen directly. areActionButtonsDisabled goes in as the third argument of
     * createPrepaidComplexFragment, where true short-circuits to the text_3 information dialog.
     */
    public Fragment createFragmentForBundle(Bundle bundle, String message, boolean areActionButtonsDisabled) {
        if (hasSelectedNumber()) {
            return createInfoDialog(R.string.bundles_dialog_text_2, message);
        } else {
            Bundle selectedBundle = bundle;
            if (selectedBundle.getType() == BundleType.PREPAID_COMPLEX) {
                return createPrepaidComplexFragment(selectedBundle, message, areActionButtonsDisabled);
            } else {
                return createActivateBundleFragment(selectedBundle);
            }
        }
    }

    /**
     * Like createFragmentForBundle, but always uses the freemium flow of createComplexFragment,
     * whatever the bundle type.
     */
    public Fragment createBundleFragment(Bundle bundle, String message, boolean isNumberServedInEdgeNetwork) {
        if (hasSelectedNumber()) {
            return createInfoDialog(R.string.bundles_dialog_text_2, message);
        } else {
            return createComplexFragment(bundle, message, isNumberServedInEdgeNetwork);
        }
    }

    /**
     * The edge network check comes before the switch, so a number served in the edge network
     * always gets the text_3 dialog, whatever the state. The selected, active bundle opens the
     * freemium screen with isUnsubscribe true and an activatable one with false. Both expiring
     * cases show text_3, and another active bundle shows text_4.
     */
    private Fragment createComplexFragment(Bundle bundle, String message, boolean isNumberServedInEdgeNetwork) {
        ComplexBundleButtonState complexBundleState = getComplexBundleButtonState(bundle);
        if (isNumberServedInEdgeNetwork) {
            return createInfoDialog(R.string.bundles_dialog_text_3, message);
        }
        switch (complexBundleState) {
            case IS_ACTIVE:
                return createActivateFreemiumFragment(bundle, true);
            case IS_EXPIRING:
                return createInfoDialog(R.string.bundles_dialog_text_3, message);
            case CANNOT_BE_ACTIVATED_BECAUSE_OTHER_IS_EXPIRING:
                return createInfoDialog(R.string.bundles_dialog_text_3, message);
            case CANNOT_BE_ACTIVATED_BECAUSE_OTHER_ACTIVE:
                return createInfoDialog(R.string.bundles_dialog_text_4, message);
            case CAN_BE_ACTIVATED:
                return createActivateFreemiumFragment(bundle, false);
            default:
                throw new AssertionError("unknown bundle type");
        }
    }

    /**
     * Same decision table as createComplexFragment, except that an active selected bundle offers
     * to cancel renewal and an activatable one opens the regular ActivateBundleFragment.
     */
    private Fragment createPrepaidComplexFragment(Bundle bundle, String message, boolean isNumberServedInEdgeNetwork) {
        ComplexBundleButtonState complexBundleState = getComplexBundleButtonState(bundle);
        if (isNumberServedInEdgeNetwork) {
            return createInfoDialog(R.string.bundles_dialog_text_3, message);
        }
        switch (complexBundleState) {
            case IS_ACTIVE:
                return createCancelRenewingDialog(message);
            case IS_EXPIRING:
                return createInfoDialog(R.string.bundles_dialog_text_3, message);
            case CANNOT_BE_ACTIVATED_BECAUSE_OTHER_IS_EXPIRING:
                return createInfoDialog(R.string.bundles_dialog_text_3, message);
            case CANNOT_BE_ACTIVATED_BECAUSE_OTHER_ACTIVE:
                return createInfoDialog(R.string.bundles_dialog_text_4, message);
            case CAN_BE_ACTIVATED:
                return createActivateBundleFragment(bundle);
            default:
                throw new AssertionError("unknown bundle type");
        }
    }

    /**
     * The dialog carries CancelRenewingBundleEvent as its event class; that is the event type
     * handled by the onEventMainThread overload that calls the cancel renewal endpoint.
     */
    public DialogFragment createCancelRenewingDialog(String message) {
        return SimpleInfoGenericDialogFragment.newInstance(
                R.string.bundles_dialog_title_2,
                R.string.bundles_dialog_text_5,
                BundlesMngEvents.CancelRenewingBundleEvent.class, message, 0);
    }

    /**
     * The screen that stops renewing the active complex bundle of the selected number.
     */
    public Fragment createDisableActiveBundleFragment(String tag) {
        // Only the selected number's MSISDN goes into the fragment arguments, under the key
        // "msisdn".
        DezactivateBundleFragment fragment = new DezactivateBundleFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("msisdn", numbersManagerProvider.get().getSelectedMsisdn());
        fragment.setArguments(args);
        return fragment;
    }

    public DialogFragment createMessageDialog(String message) {
        return createInfoDialog(R.string.bundles_dialog_text_3, message);
    }

    /**
     * @return returns an instance of the confirm buy dialog
     */
    public DialogFragment createConfirmBuyDialog(long id, Bundle bundle) {
        // Wraps the product id and the bundle into ConfirmBuyBundleDialogOnTimestamp under the
        // shared bundles dialog title.
        return ConfirmBuyBundleDialogOnTimestamp.newInstance(R.string.bundles_dialog_title, id, bundle);
    }

    private Fragment createActivateBundleFragment(Bundle bundle) {
        // The activate-on-submit button is hidden for old data bundles and when no number is
        // selected. The MSISDN below is still read from getSelectedNumber, so a selected number
        // must exist when this runs.
        boolean showActivateOnSubmitButton = !BundleType.PREPAID_OLD_DATA.equals(bundle.getType())
                && !numbersManagerProvider.get().hasNoSelectedNumber();
        return ActivateBundleFragment.newInstance(bundle,
                numbersManagerProvider.get().getSelectedNumber().getMsisdn(),
                bundle.isVisible(),
                showActivateOnSubmitButton, false, bundle.isPromoted(), false, bundle.isRecurring());
    }

    public Fragment createActivateFreemiumFragment(Bundle bundle, boolean isUnsubscribe) {
        boolean showActivateOnSubmitButton = !BundleType.PREPAID_OLD_DATA.equals(bundle.getType())
                && !numbersManagerProvider.get().hasNoSelectedNumber();
        // Differs from createActivateBundleFragment in the fragment class, the literal true after
        // the button flag and the isUnsubscribe value, which createComplexFragment sets to true
        // for the bundle that is already active.
        return ActivateFreemiumFragment.newInstance(bundle,
                numbersManagerProvider.get().getSelectedNumber().getMsisdn(),
                bundle.isVisible(),
                showActivateOnSubmitButton, true, bundle.isPromoted(), isUnsubscribe);
    }

    /**
     * Returns the stored lists directly, except for data bundles with a selected number, where a
     * new merged list is built on each call. Example: with no selected number PREPAID_DATA returns
     * dataBundles in display order; with one, it returns the local API bundles plus the roaming
     * ones, ordered by price. Before setBundles, or after clearBundles for data, minutes and
     * complex, the result can be null.
     */
    public Iterable<? extends Bundle> getBundlesByType(BundleType bundleType) {
        switch (bundleType) {
            case PREPAID_DATA:
                final boolean noSelectedNumber = numbersManagerProvider.get().hasNoSelectedNumber();
                if (noSelectedNumber) {
                    return dataBundles;
                } else {
                    return getAllDataBundles();
                }
            case PREPAID_MINUTES:
                return minutesBundles;
            case PREPAID_COMPLEX:
                return complexBundles;
            case PREPAID_SMS:
                return smsBundles;
            case PREPAID_ALL_IN:
                return allInBundles;
            default:
                throw new IllegalArgumentException("Unknown bundle type: " + bundleType);
        }
    }

    /**
     * Both sources must be Lists for the casts to succeed. BundlePriceComparator replaces the
     * display order the lists had, and the new list belongs to the caller.
     */
    private Iterable<DataBundle> getAllDataBundles() {
        List<DataBundle> allDataBundles = new ArrayList<>();
        allDataBundles.addAll((List<DataBundle>) deprecatedDataBundles); // we do not change list, so cast is safe
        allDataBundles.addAll((List<DataBundle>) getRoamingBundles());
        Collections.sort(allDataBundles, new BundlePriceComparator());
        return allDataBundles;
    }

    private Iterable<DataBundle> getRoamingBundles() {
        // Keeps the entries of dataBundles whose label passes isRoamingBundle, in their display
        // order; dataBundles must not be null here.
        List<DataBundle> roamingBundle = new ArrayList<>();
        for (DataBundle bundle : dataBundles) {
            if (isRoamingBundle(bundle)) {
                roamingBundle.add(bundle);
            }
        }
        return roamingBundle;
    }

    /**
     * Check if passed bundles is one that can be used form roaming state
     */
    private boolean isRoamingBundle(Bundle bundle) {
        // Null bundles and bundles without a label never count as roaming; otherwise the check
        // ignores case.
        return bundle != null && bundle.getLabel() != null
                && bundle.getLabel().toLowerCase().contains(roamingTag);
    }

    /**
     * @return true iff bundle is available to user depending on funds.
     */
    public boolean isAvailable(Bundle bundle) {
        // Invisible bundles are always reported as available; only visible ones depend on
        // NumbersManager.canAfford.
        return !bundle.isVisible() || numbersManagerProvider.get().canAfford(bundle);
    }

    /**
     * @return true iff bundle might be renewed depending on funds.
     */
    public boolean isRenewable(Bundle bundle) {
        // Non-recurring bundles are never renewable, whatever the funds.
        return bundle.isRecurring() && numbersManagerProvider.get().canAfford(bundle);
    }

    /**
     * Only the data, complex and minutes lists are cleared; the SMS, all-in and local API data
     * lists keep their values until the next setBundles.
     */
    public void reset() {
        clearBundles();
        busyFlag.set(false);
    }

    public AtomicBoolean getBusyFlag() {
        return busyFlag;
    }

    /**
     * Looks only at dataBundles, so it turns false after clearBundles or reset and true again
     * after setBundles with a non-null list.
     */
    public boolean hasDataBundles() {
        return dataBundles != null;
    }

    /**
     * Buys product using given payment provider
     */
    private void buyProduct(int productCannoId, PaymentProvider paymentProvider) {
        // Free products use the free-purchase endpoint and post BuyBundleSuccessEvent(false) on
        // success. Every other provider uses the paid endpoint, whose success event is
        // StartPaymentActivity(false).
        if (PaymentProvider.FREE.equals(paymentProvider)) {
            EventCallback vmEventCallback = VMEventCallback.create(SuccessDTO.class)
                    .showWait()
                    .addErrorResponseEvents(new RestErrorWithMsgEvent())
                    .addSuccessResponseEvents(new BuyBundleSuccessEvent(false))
                    .build();
            restApiProvider.get().postBuyFreeProduct(new ProductBuyDTO(productCannoId, paymentProvider), vmEventCallback);
        } else {
            EventCallback vmEventCallback = VMEventCallback.createDefault()
                    .showWait()
                    .addErrorResponseEvents(new RestErrorWithMsgEvent())
                    .addSuccessResponseEvents(new ChangeActivityEvents.StartPaymentActivity(false))
                    .build();
            restApiProvider.get().postBuyProduct(new ProductBuyDTO(productCannoId, paymentProvider), vmEventCallback);
        }
    }

    public void buyFreemium(FreemiumActivateDTO freemiumActivateDTO) {
        // On success this posts BundleActivatedEvent and CloseBuyBundleFreemiumFragment; failures
        // become RestErrorWithMsgEvent.
        EventCallback vmEventCallback = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .addErrorResponseEvents(new RestErrorWithMsgEvent())
                .postSuccessEvents(new RefreshVmaUiEvents.BundleActivatedEvent())
                .postSuccessEvents(new RefreshVmaUiEvents.CloseBuyBundleFreemiumFragment())
                .build();
        restApiProvider.get().postBuyFreemium(freemiumActivateDTO, vmEventCallback);
    }

    /**
     * Activates bundle that is selected for pay from balance
     *
     * @param productCannoId id of product to activate from balance
     */
    private void activateProduct(int productCannoId) {
        // Same success events as buyFreemium, except that the close event names the regular buy
        // bundle fragment.
        EventCallback vmEventCallback = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .addErrorResponseEvents(new RestErrorWithMsgEvent())
                .postSuccessEvents(new RefreshVmaUiEvents.BundleActivatedEvent())
                .postSuccessEvents(new RefreshVmaUiEvents.CloseBuyBundleFragmentOnSucces())
                .build();
        restApiProvider.get().postActivateProduct(new ProductActivationDTO(productCannoId), vmEventCallback);
    }

    /**
     * Executes REST call to buy a postpaid product
     *
     * @param productCannoId id of product to activate
     * @param showSnackbar   passed to the BuyBundleSuccessEvent posted on success
     * @param paymentMethod  hows bundle should be get paid
     */
    public void buyPostpaidProduct(int productCannoId, boolean showSnackbar, PaymentProvider paymentMethod) {
        // Unlike purchase, this always uses the postpaid endpoint and does not branch on the
        // payment method, which only travels inside the ProductBuyDTO.
        EventCallback vmEventCallback = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .addErrorResponseEvents(new RestErrorWithMsgEvent())
                .addSuccessResponseEvents(new BuyBundleSuccessEvent(showSnackbar))
                .build();
        restApiProvider.get().postBuyPostpaidProduct(new ProductBuyDTO(productCannoId, paymentMethod), vmEventCallback);
    }

    /**
     * Performs Tariff migration; on success the product is purchased with given payment method
     *
     * @param productId      id of a product
     * @param paymentMethod  how tariff should be paid
     */
    public void migrateTariff(final int productId, final PaymentProvider paymentMethod) {
        // The tariff call itself carries no product. productId and paymentMethod travel inside
        // TariffMigratedEvent, and the purchase starts only when that event reaches
        // onEventMainThread after a successful migration.
        EventCallback vmEventCallback = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .addErrorResponseEvents(new RestErrorWithMsgEvent())
                .postSuccessEvents(new BundlesMngEvents.TariffMigratedEvent(productId, paymentMethod))
                .build();
        restApiProvider.get().postTariffMigration(vmEventCallback);
    }

    /**
     * Executes Activation REST call to number bundle purchase
     * Call is based on param paymentProvider;
     * if paymentProvider equals to PaymentProvider.BALANCE >> activateProduct;
     * paymentProvider equals to something else >> buyProduct
     *
     * @param productCannoId id of product to activate
     * @param paymentMethod  hows bundle should be get paid
     */
    public void purchase(int productCannoId, PaymentProvider paymentMethod) {
        // Identity comparison is enough for enum constants. Example: BALANCE goes to
        // activateProduct; FREE and every other provider go to buyProduct, which then separates
        // FREE from the paid providers.
        if (paymentMethod == PaymentProvider.BALANCE)
            activateProduct(productCannoId);
        else
            buyProduct(productCannoId, paymentMethod);
    }

    public void onEventMainThread(BundlesMngEvents.TariffMigratedEvent event) {
        // Second step of migrateTariff: buys the product with the payment method stored in the
        // event.
        purchase(event.productId, event.paymentProvider);
    }

    public void onEventMainThread(BundlesMngEvents.CancelRenewingBundleEvent event) {
        // The event is removed as a sticky event first, so it is not delivered again to
        // subscribers that register later and cannot cancel renewal a second time.
        EventBus.getDefault().removeStickyEvent(event);
        // This callback adds no error events, unlike the purchase calls; on success the event's
        // dialogUid is passed on in CancelRenewingBundleClickedEvent.
        EventCallback vmEventCallback = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .postSuccessEvents(new ShowHideDialogsUiEvents.CancelRenewingBundleClickedEvent(event.dialogUid))
                .build();
        restApiProvider.get().deleteCancelRenewingComplexBundle(vmEventCallback);
    }

    public boolean hasSelectedNumber() {
        // Answers with NumbersManager.isEligibleForInvoice. When it is true,
        // createFragmentForBundle and createBundleFragment show only the information dialog.
        return numbersManagerProvider.get().isEligibleForInvoice();
    }

    /**
     * Clears cached data, complex and minutes bundles
     */
    public void clearBundles() {
        dataBundles = null;
        complexBundles = null;
        minutesBundles = null;
    }

    public int getBundleActionText(Bundle bundle) {
        // Example: a PREPAID_DATA bundle gets bundles_bundle_action_text while the number's
        // complex bundle state is anything but NONE. Minutes, SMS and complex bundles always get
        // bundles_bundle_action_text_2.
        boolean showChangeBundleButton = (bundle.getType() == BundleType.PREPAID_DATA ||
                bundle.getType() == BundleType.PREPAID_OLD_DATA) &&
                numbersManagerProvider.get().getSelectedComplexBundleState() != ComplexBundleState.NONE;
        if (showChangeBundleButton) {
            return R.string.bundles_bundle_action_text;
        } else {
            return R.string.bundles_bundle_action_text_2;
        }
    }

    public boolean hasComplexBundle(String name) {
        // Exact, case-sensitive match on the label, unlike the case-insensitive checks above.
        // complexBundles must be loaded, since it is iterated directly.
        for (Bundle bundle : complexBundles) {
            if (name.equals(bundle.getLabel())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every list except the local API data list is sorted in place by display order, so each must
     * be a mutable, non-null List.
     */
    private void sortBundles() {
        Collections.sort((List<SmsBundle>) smsBundles, new BundleDisplayOrderComparator());
        Collections.sort((List<DataBundle>) dataBundles, new BundleDisplayOrderComparator());
        Collections.sort((List<MinutesBundle>) minutesBundles, new BundleDisplayOrderComparator());
        Collections.sort((List<AllInBundle>) allInBundles, new BundleDisplayOrderComparator());
        Collections.sort((List<ComplexBundle>) complexBundles, new BundleDisplayOrderComparator());
    }
}
