/*
 * Shows the screen for activating a freemium bundle, or for cancelling it when the freemium
 * disabled flag is set. newInstance packs the bundle, number and display flags into arguments.
 * onCreateView inflates the layout, binds the views, injects the managers and then runs
 * initFromArguments, which sets visibility, texts, the blocked state and the agreement list. A
 * click on the balance button leads to activateClicked, which splits the agreement answers and
 * passes a request to activateFreemium to buy, post a cancel event or show a message. EventBus
 * delivers close and agreements-loaded events between onResume and onPause.
 */
package pl.dalnevan.fragments;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.LogUtils;
import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;
import com.google.common.collect.ImmutableMap;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.activities.BaseActivity;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.AgreementState;
import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.dto.FreemiumActivateDTO;
import pl.dalnevan.dto.FreemiumAgreementDTO;
import pl.dalnevan.dto.FreemiumAgreementsResponseDTO;
import pl.dalnevan.dto.PaymentProvider;
import pl.dalnevan.events.BundlesMngEvents;
import pl.dalnevan.events.PopBackBundlesListFragmentEvent;
import pl.dalnevan.events.RefreshDialogUiEvents;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.events.ShowHideDialogsUiEvents;
import pl.dalnevan.managers.AgreementsManager;
import pl.dalnevan.managers.BundlesManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.Bundle;
import pl.dalnevan.model.BundleType;
import pl.dalnevan.utils.PriceFormatter;
import pl.dalnevan.utils.TextSetter;
import pl.dalnevan.views.AgreementsListLL;
import pl.dalnevan.views.CheckableLinearLayout;
import pl.dalnevan.views.PaymentButtons;

public class ActivateFreemiumFragment extends DalneVanFragment {

    // Maps the payment button ids to their payment providers.
    private static final Map<Integer, PaymentProvider> paymentProviders = ImmutableMap.of(
            R.id.pay_with_balance_tv, PaymentProvider.BALANCE,
            R.id.pay_with_payu_tv, PaymentProvider.PAYU,
            R.id.pay_with_paypal_tv, PaymentProvider.PAYPAL);

    TextView titleTV;

    View circleContainer;
    View smallCircleContainer;

    CustomFontTextView mCircleBundleMinutesInside;
    CustomFontTextView mCircleMinutesInsideLabel;
    PaymentButtons paymentButtons;

    RelativeLayout priceContainer;
    AgreementsListLL agreementsListLL;
    TableRow minutesInsideRow;
    CustomFontTextView dezactivateMsgTv;

    /**
     * These three managers stay null until Injector.inject runs in onCreateView, so no code may
     * use them before that.
     */
    @Inject BundlesManager bundlesManager;
    @Inject NumbersManager numbersManager;
    @Inject AgreementsManager agreementsManager;

    private Bundle bundle;
    private String msisdn;

    CheckableLinearLayout migrateLL;
    View payWithPayUButton;
    View payWithPayPallButton;
    View payWithBalanceButton;
    CustomFontTextView payWithBalanceTv;

    CustomFontTextView mCircleBundleInternetTv;
    CustomFontTextView mCircleBundleSmsTv;
    CustomFontTextView mCircleBundleMinutesTv;
    CustomFontTextView mCircleBundlePriceTv;
    /**
     * Stays null until initFromArguments reads the bundle; loadAgreements sends a load request
     * only when it is set.
     */
    String bundleId = null;
    /**
     * Records that agreements were shown or requested; loadAgreements resets it to false when it
     * could not send a request for lack of a bundle id.
     */
    private boolean agreementsRequested = false;
    private boolean freemiumDisabled = false;
    /**
     * True when the selected number is blocked for freemium. activateFreemium then shows a
     * snackbar instead of buying.
     */
    private AtomicBoolean freemiumActive = new AtomicBoolean(false);

    /**
     * activateClicked appends each mandatory agreement whose state is not ANSWER_OK to this list
     * on every click.
     */
    private List<CustomerAgreementDTO> unansweredAgreements = new ArrayList<>();

    /**
     * The argument keys written here must match, spelling included, the keys read in
     * initFromArguments. The model Bundle is stored as a Serializable inside an android.os.Bundle.
     */
    public static ActivateFreemiumFragment newInstance(Bundle bundle, String msisdn
            , boolean payable_with_payu, boolean show_migration, boolean dialog_activate_bundle, boolean payable_with_paypal, boolean freemium_disabled) {
        ActivateFreemiumFragment f = new ActivateFreemiumFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable("bundle", bundle);
        args.putString("msisdn", msisdn);
        args.putBoolean("payable with payu", payable_with_payu);
        args.putBoolean("show_migration", show_migration);
        args.putBoolean("payable with paypall", payable_with_paypal);
        args.putBoolean("is freemium disabled", freemium_disabled);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , android.os.Bundle savedInstanceState) {
        // The order matters: views must be bound and managers injected before initFromArguments,
        // because it uses both.
        View view = inflater.inflate(R.layout.fragment_activate_freemium, container, false);
        ButterKnife.inject(this, view);
        Injector.inject(this);
        initFromArguments();
        return view;
    }

    private void initFromArguments() {
        android.os.Bundle arguments = getArguments();
        // With no arguments, the method logs and returns, leaving the views in their layout
        // defaults and the bundle, number and bundle id unset.
        if (arguments == null) {
            logInvalidArguments(arguments);
            return;
        }
        bundle = (Bundle) arguments.getSerializable("bundle");
        bundleId = Integer.toString(bundle.getBundleId());
        msisdn = arguments.getString("msisdn");
        freemiumDisabled = arguments.getBoolean("is freemium disabled");
        boolean payable_with_payu = arguments.getBoolean("payable with payu");
        boolean show_migration = arguments.getBoolean("show_migration");
        // Invalid arguments are only logged; setup carries on after the log.
        boolean arguments_invalid = !(bundle != null && !TextUtils.isEmpty(msisdn));
        boolean payable_with_paypal = arguments.getBoolean("payable with paypall");
        if (arguments_invalid) {
            logInvalidArguments(arguments);
        }
        ViewUtils.setVisible(payWithPayUButton, payable_with_payu);
        ViewUtils.setVisible(payWithPayPallButton, payable_with_paypal);
        ViewUtils.setVisible(migrateLL, show_migration);
        // The minutes-inside row is hidden here whatever the bundle type.
        ViewUtils.setVisible(minutesInsideRow, false);
        updateMessage();

        // The circle summary with minutes, SMS, data and price is filled only for PREPAID_COMPLEX
        // bundles in activation mode.
        if (bundle.getType() == BundleType.PREPAID_COMPLEX && !freemiumDisabled) {
            ViewUtils.setVisible(circleContainer, true);
            ViewUtils.setVisible(smallCircleContainer, true);
            ViewUtils.setVisible(priceContainer, true);

            TextSetter.setAllTexts(getActivity(), bundle.getMinutes(), mCircleBundleMinutesTv, bundle.getSms(), mCircleBundleSmsTv, bundle.getDataSize(), mCircleBundleInternetTv, null, null);

            // A minutes value of -1 shows the free-minutes text; any other value is formatted from
            // the bundle's voice amount.
            if (bundle.getMinutes() == -1) {
                mCircleBundleMinutesInside.setText(R.string.free_minutes);
            } else {
                TextSetter.setIntegerText(mCircleBundleMinutesInside, R.string.circle_bundle_minutes_inside, bundle.getVoice(), getActivity());
            }
            // The price is cast to int before formatting, so any fractional part is dropped.
            mCircleBundlePriceTv.setText(PriceFormatter.format((int) numbersManager.getBundlePrice(bundle)));
            mCircleBundleInternetTv.setText(bundle.getDataSize());
        }

        paymentButtons.setSubscriptionVisibility(bundle.getType() == BundleType.PREPAID_COMPLEX);
        // A bundle priced at 0 has its payment options reset before the buttons are refreshed.
        if (numbersManager.getBundlePrice(bundle) == 0) {
            paymentButtons.resetPaymentOptions();
        }
        paymentButtons.updateButtons();
        mCircleBundlePriceTv.setText(getString(R.string.button_activate));
        // In cancel mode the payment buttons show their message and the agreement list is hidden,
        // because agreements are not collected for cancelling.
        if (freemiumDisabled) {
            paymentButtons.showMessage();
            agreementsListLL.setVisibility(View.GONE);
        } else {
            agreementsListLL.setVisibility(View.VISIBLE);
        }
        // In activation mode the number counts as blocked if it is freemium-blocked or has
        // blocking services. A blocked number gets a gray balance button and freemiumActive set to
        // true. A NullPointerException, for example when there is no selected number, is treated
        // as not blocked.
        try {
            if (numbersManager.getSelectedNumber().isFreemiumBlocked() && !freemiumDisabled) {
                payWithBalanceTv.setBackgroundResource(R.drawable.button_gray);
                freemiumActive.set(true);
            } else if (!freemiumDisabled && !numbersManager.getSelectedNumber().getBlockingServices().isEmpty() && numbersManager.getSelectedNumber().getBlockingServices() != null) {
                payWithBalanceTv.setBackgroundResource(R.drawable.button_gray);
                freemiumActive.set(true);
            } else {
                freemiumActive.set(false);
            }
        } catch (NullPointerException npe) {
            freemiumActive.set(false);
        }

        // Agreements load only in activation mode; they are requested only once, and cached ones
        // refill the view on later view creation.
        if (!freemiumDisabled && (!agreementsRequested || agreementsManager.hasFreemiumAgreements())) {
            loadAgreements();
            agreementsRequested = true;
        }
    }

    private void logInvalidArguments(android.os.Bundle arguments) {
        LogUtils.error(LOG_TAG, "Dialog called with invalid arguments: " + arguments);
    }

    @Override
    public void onResume() {
        super.onResume();
        // registerSticky also delivers the latest sticky event of each handled type at once, so
        // events posted while the fragment was paused are still handled.
        EventBus.getDefault().registerSticky(this);
        paymentButtons.updateButtons();
        if (freemiumDisabled) {
            setActivityTitle(getString(R.string.title_disable_fritkont));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no handler runs while the fragment is
        // paused.
        EventBus.getDefault().unregister(this);

    }

    private void setActivityTitle(String title) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    private void updateMessage() {

        // Both the message and the title styling depend on the bundle set in initFromArguments.
        int actionTextId = bundlesManager.getBundleActionText(bundle);
        String boldTxt = bundle.getCode();

        String msg;
        if (freemiumDisabled) {
            msg = getString(R.string.title_dezactivate_freemium_message) + " " + msisdn;
            ViewUtils.setVisible(dezactivateMsgTv, true);
            dezactivateMsgTv.setText(R.string.dezactivate_freemium_msg);
        } else {
            ViewUtils.setVisible(dezactivateMsgTv, false);
            // The action text is a format string that takes the bundle code and then the number.
            msg = getString(actionTextId, boldTxt, msisdn);
        }
        // The bundle code is drawn in the status color. highlightMatch then colors the number
        // inside the same spannable.
        SpannableStringBuilder ss = ActivateBundleFragment.buildSpannableText(getActivity(), R.color.color_status_due
                , msg, boldTxt);
        ActivateBundleFragment.highlightMatch(getActivity(), R.color.color_status_due, msg, msisdn, ss);
        titleTV.setText(ss);
    }

    void activateClicked(View view) {
        // The map covers three button ids; any other id gives a null provider, which is passed on
        // unchanged.
        PaymentProvider paymentProvider = paymentProviders.get(view.getId());
        FreemiumAgreementsResponseDTO agreementsResponse = new FreemiumAgreementsResponseDTO();
        boolean hasUnansweredMandatoryAgremeents = false;
        // Optional agreements are sent in any state, and mandatory ones only when answered OK.
        // Example: one mandatory OK, one mandatory unanswered and one optional unanswered give two
        // entries in the response, one unanswered entry, and acceptedAgreements false, so a toast
        // is shown.
        for (CustomerAgreementDTO answer : agreementsListLL.getAgreements().getCustomerAgreementDTOs()) {
            if (answer.mandatory) {
                if (answer.agreementState != AgreementState.ANSWER_OK) {
                    hasUnansweredMandatoryAgremeents = true;
                    unansweredAgreements.add(answer);
                } else {
                    agreementsResponse.getCustomerAgreementDTOs().add(toFreemiumAgreement(answer));
                }
            } else {
                agreementsResponse.getCustomerAgreementDTOs().add(toFreemiumAgreement(answer));
            }
        }
        FreemiumActivateDTO requestDto = new FreemiumActivateDTO(bundle.getBundleId(), paymentProvider, agreementsResponse);
        activateFreemium(!hasUnansweredMandatoryAgremeents, requestDto);
    }

    private void activateFreemium(boolean acceptedAgreements, FreemiumActivateDTO requestDto) {
        // For a blocked number the snackbar text is picked in order: prepay EMB first, then
        // business, otherwise the generic rights message.
        if (freemiumActive.get()) {
            if (numbersManager.getSelectedNumber().isPrepayEmb()) {
                hostActivity.showSnackbar(R.string.freemium_not_available_prepay_emb_msg);
            } else if (numbersManager.getSelectedNumber().isBusiness()) {
                hostActivity.showSnackbar(R.string.freemium_not_available_business_msg);
            } else {
                hostActivity.showSnackbar(R.string.freemium_rights_violation_msg);
            }
        } else {
            // After a buy request the balance button is disabled, so repeated taps do not send a
            // second request.
            if (acceptedAgreements && !freemiumDisabled) {
                bundlesManager.buyFreemium(requestDto);
                ActivateBundleFragment.disableView(payWithBalanceButton);
            } else {
                // In cancel mode agreements are ignored and a sticky cancel-renewing event is
                // posted instead of a purchase.
                if (freemiumDisabled) {
                    EventBus.getDefault().postSticky(new BundlesMngEvents.CancelRenewingBundleEvent("uuuid"));
                } else {
                    Toast.makeText(getActivity(), getString(R.string.mandatory_agreemetns_information), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private FreemiumAgreementDTO toFreemiumAgreement(CustomerAgreementDTO customerAgreementDTO) {
        return new FreemiumAgreementDTO(customerAgreementDTO.id, customerAgreementDTO.text, customerAgreementDTO.agreementState);
    }

    /**
     * Cached agreements are shown at once. Otherwise a load is requested for the bundle id, and
     * the FreemiumAgreementsLoaded handler calls this method again to show the result.
     */
    private void loadAgreements() {
        if (agreementsManager.hasFreemiumAgreements()) {
            agreementsListLL.setVisibility(View.VISIBLE);
            agreementsListLL.showAgreements(getActivity(), agreementsManager.getFreemiumAgreements());
        } else {
            if (bundleId != null) {
                agreementsManager.loadFreemiumAgreement(bundleId);
                agreementsRequested = true;
            } else {
                agreementsRequested = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        // A sticky event is posted before super.onDestroy so that a subscriber registering later
        // still receives it.
        EventBus.getDefault().postSticky(new PopBackBundlesListFragmentEvent());
        super.onDestroy();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_activate_freemium);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    /**
     * Closes this screen by popping the activity's back stack.
     */
    public void onEventMainThread(RefreshVmaUiEvents.CloseBuyBundleFreemiumFragment event) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public void onEventMainThread(RefreshDialogUiEvents.FreemiumAgreementsLoaded event) {
        // Removing the sticky event stops registerSticky from delivering it again on the next
        // resume.
        EventBus.getDefault().removeStickyEvent(event);
        if (!freemiumDisabled) {
            loadAgreements();
        }
    }

    public void onEventMainThread(ShowHideDialogsUiEvents.CancelRenewingBundleClickedEvent event) {
        // The sticky event is removed so that later registrations do not receive it again; nothing
        // else is done with it.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
