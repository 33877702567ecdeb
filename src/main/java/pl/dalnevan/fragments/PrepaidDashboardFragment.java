/*
 * Shows a prepaid number's account and bundle balances on a dashboard, with a placeholder view
 * when there is no usable data. onCreateView inflates the layout, binds the ButterKnife fields,
 * injects the managers and refresh listener, then looks up the remaining views and wires their
 * listeners. New data arrives through onNumberSelected and three main-thread EventBus handlers,
 * all of which funnel into refreshNumberViews and from there into the bind methods that fill each
 * section. Most clicks play a press animation and navigate through hostActivity when it ends;
 * freemiumActive is written while binding and read by the freemium button's click branch.
 */
package pl.dalnevan.fragments;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import pl.dalnevan.Constants;
import pl.dalnevan.R;
import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.BalanceDTO;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.utils.AnimationEndListenerAdapter;
import pl.dalnevan.utils.Utility;
import pl.dalnevan.utils.bundles.BundleUnitFormatter;
import pl.dalnevan.utils.bundles.BundleUnitFormatterUtils;
import pl.dalnevan.utils.bundles.GetQuantityAndDateFromBundle;
import pl.dalnevan.views.GhostsView;

public class PrepaidDashboardFragment extends FragmentWithNumberSelectEventAndAccountBalanceWithoutPresenter implements View.OnClickListener {

    /**
     * Set while a freemium activation is pending for the selected number.
     */
    public AtomicBoolean freemiumActive = new AtomicBoolean(false);
    @Inject
    LoginManager loginManager;
    private View rootView;
    private TextView accountBalance;
    private FrameLayout rechargAccountButton;
    private TextView accountValidValue;
    private SwipeRefreshLayout swipeContainer;
    private TextView shareOnFbTv;
    private View changePackButton;
    private View buyBundleButton;
    private View buyFreemiumButton;
    private TextView packName;
    private TextView packExpirationDate;
    private TextView complexBundleSms;
    private TextView complexBundleMinutesToAll;
    private TextView complexBundleMinutesToVirgin;
    private TextView complexBundleNet;
    private TextView complexBundleNetUe;
    private LinearLayout minutesPackLl;
    private TextView minutesNewPackValue;
    private CustomFontTextView minutesNewPackExpiration;
    private CustomFontTextView dataNewPackExpiration;
    private CustomFontTextView smsNewPackExpiration;
    private TextView dataNewPackValue;
    private TextView dataNewPackValueSms;
    private LinearLayout dataPackLl;
    private LinearLayout smsPackLl;
    private FrameLayout minutesBuyButton;
    private FrameLayout dataBuyButton;
    private FrameLayout smsBuyButton;
    private RelativeLayout currentOfferRl;
    private RelativeLayout noCurrentOfferRl;
    private View complexDisabledInfoContainer;
    private LinearLayout accountSaldoLl;
    private LinearLayout accountExpirationRl;
    private View shareOnFbRl;
    private View dataPackRl;
    private TextView dataPackValue;
    private TextView dataPackExpire;
    private TextView buyDataPack;
    private LinearLayout currentComplexBundleMinutesRow;
    private CustomFontTextView complexBundleDisabledHeader;
    private View roamingDataContainer;
    private LinearLayout minutesPackFreemium;

    private CustomFontTextView minutesFreemiumPackValue;
    private FrameLayout minutesFreemiumBuyButton;
    private CustomFontTextView minutesFreemiumExpiration;
    private CustomFontTextView thirdRowLabel;
    private CustomFontTextView thirdRowSecondLabel;
    private CustomFontTextView thirdRowFreemiumSecondsLabel;
    private CustomFontTextView secondsFreemiumLowerText;
    private LinearLayout allInPack;
    private FrameLayout allInOneBuyButton;

    private BundleUnitFormatter bundleUnitFormatter;

    /**
     * Inflates the press animator resource, which must have a set at its root for the cast to
     * succeed, and aims it at view. The listener is attached before start, so callers such as
     * onClick's navigation branches run their action in onAnimationEnd, only after the press
     * effect completes.
     */
    public static void playAnimator(Context context, View view, Animator.AnimatorListener listener) {
        final AnimatorSet animator = (AnimatorSet) AnimatorInflater
                .loadAnimator(context, R.animator.button_press_animator);
        animator.setTarget(view);
        animator.addListener(listener);
        animator.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: Injector.inject must come before findViews, because
        // setupSwipeRefresh inside findViews passes on the injected refreshListener, and
        // ButterKnife.inject must come before setupGhostsView, which uses ghostsView. The
        // formatter stays null until it is created here, before any bind method can run.
        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.inject(this, rootView);
        Injector.inject(this);
        bundleUnitFormatter = BundleUnitFormatter.create(getContext());
        findViews();
        setClickListeners();
        setupGhostsView();
        return rootView;
    }

    /**
     * A refresh from the placeholder runs the same two steps as RefreshDashboardListener but also
     * turns on the swipe spinner by hand, because this refresh does not start from a swipe
     * gesture.
     */
    private void setupGhostsView() {
        ghostsView.setLabel(R.string.prepaid_dashboard_empty_label);
        ghostsView.setOnRefreshListener(new GhostsView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeContainer.setRefreshing(true);
                numbersManager.saveSelectedNumber();
                loginManager.refreshUserData();
            }
        });
    }

    /**
     * Every click target routes to onClick, which tells them apart by view id; accountValidValue's
     * listener is later switched on or off again by setValidUntil.
     */
    private void setClickListeners() {
        rechargAccountButton.setOnClickListener(this);
        accountValidValue.setOnClickListener(this);
        shareOnFbTv.setOnClickListener(this);
        changePackButton.setOnClickListener(this);
        buyBundleButton.setOnClickListener(this);
        minutesBuyButton.setOnClickListener(this);
        dataBuyButton.setOnClickListener(this);
        buyDataPack.setOnClickListener(this);
        buyFreemiumButton.setOnClickListener(this);
        smsBuyButton.setOnClickListener(this);
        minutesFreemiumBuyButton.setOnClickListener(this);
        allInOneBuyButton.setOnClickListener(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Section visibility depends on numbersManager, which is only available after the
        // injection in onCreateView, so it runs here once the view exists.
        super.onViewCreated(view, savedInstanceState);
        updateSectionVisibility();
    }

    /**
     * Looks up the views the ButterKnife injector does not handle; each cast assumes the layout's
     * element type for that id, and an id absent from the layout leaves its field null.
     * setupSwipeRefresh is called midway, right after swipeContainer is assigned.
     */
    private void findViews() {

        accountBalance = (TextView) rootView.findViewById(R.id.bundle_account_balance_tv);
        rechargAccountButton = (FrameLayout) rootView
                .findViewById(R.id.recharg_account_button_fl);
        accountValidValue = (TextView) rootView.findViewById(R.id.account_valid_value_tv);
        shareOnFbTv = (TextView) rootView.findViewById(R.id.dashboard_share_on_fb_tv);

        changePackButton = rootView.findViewById(R.id.change_pack_button_tv);

        buyBundleButton = rootView.findViewById(R.id.dashboard_no_current_bundle_buy_bundle_fl);
        buyFreemiumButton = rootView.findViewById(R.id.dashboard_no_current_bundle_buy_freemium_fl);

        packName = (TextView) rootView.findViewById(R.id.pack_name_tv);
        packExpirationDate = (TextView) rootView.findViewById(R.id.pack_expiration_date_tv);
        complexBundleMinutesToAll = (TextView) rootView
                .findViewById(R.id.complex_bundle_minutes_to_all_tv);
        complexBundleSms = (TextView) rootView.findViewById(R.id.complex_bundle_sms_tv);
        complexBundleNet = (TextView) rootView.findViewById(R.id.complex_bundle_net_tv);
        complexBundleNetUe = (TextView) rootView.findViewById(R.id.complex_bundle_net_ue_tv);
        roamingDataContainer = rootView.findViewById(R.id.dashboard_roaming_data_container);

        minutesPackLl = (LinearLayout) rootView.findViewById(R.id.minutes_pack_ll);
        minutesNewPackValue = (TextView) rootView.findViewById(R.id.minutes_new_pack_value_tv);
        minutesNewPackExpiration = (CustomFontTextView) rootView
                .findViewById(R.id.minutes_new_pack_expiration_date);
        dataNewPackExpiration = (CustomFontTextView) rootView
                .findViewById(R.id.data_new_pack_expiration_date);
        smsNewPackExpiration = (CustomFontTextView) rootView
                .findViewById(R.id.sms_new_pack_expiration_date);
        dataNewPackValue = (TextView) rootView.findViewById(R.id.data_new_pack_value_tv);
        dataNewPackValueSms = (TextView) rootView.findViewById(R.id.data_new_pack_value_sms);
        dataPackLl = (LinearLayout) rootView.findViewById(R.id.data_pack_ll);
        smsPackLl = (LinearLayout) rootView.findViewById(R.id.sms_pack_ll);
        minutesBuyButton = (FrameLayout) rootView.findViewById(R.id.minutes_buy_button_fl);
        dataBuyButton = (FrameLayout) rootView.findViewById(R.id.data_buy_button_fl);
        smsBuyButton = (FrameLayout) rootView.findViewById(R.id.sms_buy_button_fl);

        currentOfferRl = (RelativeLayout) rootView.findViewById(R.id.current_offer_rl);
        noCurrentOfferRl = (RelativeLayout) rootView
                .findViewById(R.id.dashboard_no_current_offer_rl);
        complexDisabledInfoContainer = rootView
                .findViewById(R.id.dashboard_complex_disabled_info_container_ll);

        accountSaldoLl = (LinearLayout) rootView.findViewById(R.id.account_saldo_ll);
        swipeContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        setupSwipeRefresh();

        accountExpirationRl = (LinearLayout) rootView.findViewById(R.id.account_expirationo_rl);
        shareOnFbRl = rootView.findViewById(R.id.dashboard_share_on_fb_rl);

        dataPackRl = rootView.findViewById(R.id.dashboard_data_pack_rl);

        dataPackValue = (TextView) rootView.findViewById(R.id.data_pack_value_dashboard_tv);
        dataPackExpire = (TextView) rootView.findViewById(R.id.data_pack_expire_dashboard_tv);

        buyDataPack = (TextView) rootView.findViewById(R.id.dashboard_buy_data_pack_tv);

        complexBundleMinutesToVirgin = (TextView) rootView
                .findViewById(R.id.complex_bundle_minutes_to_virgin_tv);
        currentComplexBundleMinutesRow = (LinearLayout) rootView
                .findViewById(R.id.current_complex_bundle_minutes_inside_row);

        complexBundleDisabledHeader = (CustomFontTextView) rootView
                .findViewById(R.id.complex_bundle_disabled_header);

        minutesPackFreemium = (LinearLayout) rootView.findViewById(R.id.minutes_pack_freemium);
        minutesFreemiumPackValue = (CustomFontTextView) rootView
                .findViewById(R.id.minutes_freemium_pack_value_tv);
        minutesFreemiumBuyButton = (FrameLayout) rootView
                .findViewById(R.id.minutes_freemium_buy_button_fl);
        minutesFreemiumExpiration = (CustomFontTextView) rootView
                .findViewById(R.id.minutes_freemium_pack_expiration_date);
        thirdRowLabel = (CustomFontTextView) rootView.findViewById(R.id.third_row_label);
        thirdRowSecondLabel = (CustomFontTextView) rootView
                .findViewById(R.id.third_row_second_label);
        thirdRowFreemiumSecondsLabel = (CustomFontTextView) rootView
                .findViewById(R.id.third_row_label_freemium_seconds);
        secondsFreemiumLowerText = (CustomFontTextView) rootView
                .findViewById(R.id.seconds_freemium_lower_text);
        allInPack = (LinearLayout) rootView.findViewById(R.id.all_in_pack);
        allInOneBuyButton = (FrameLayout) rootView.findViewById(R.id.all_in_one_buy_button_fl);

    }

    /**
     * Called from onStart, so the slide-in effects replay every time the fragment starts again;
     * playViewAnimation skips any of these sections that are hidden at that moment.
     */
    private void startEntranceAnimations() {
        playViewAnimation(accountSaldoLl, R.anim.slide_in_left);
        playViewAnimation(accountExpirationRl, R.anim.slide_in_right);
        playViewAnimation(dataPackRl, R.anim.slide_in_bottom);
        playViewAnimation(dataPackLl, R.anim.slide_in_bottom);
        playViewAnimation(minutesPackLl, R.anim.slide_in_bottom);
        playViewAnimation(shareOnFbRl, R.anim.slide_in_share);
        playViewAnimation(allInPack, R.anim.slide_in_bottom);
        playViewAnimation(minutesPackFreemium, R.anim.slide_in_bottom);
    }

    /**
     * With no selected number the disabled-info container is shown and the data pack row hidden;
     * with a selection it is the other way round. bindNumber calls this again after choosing the
     * offer layout.
     */
    private void updateSectionVisibility() {
        boolean isComplexDisabled = numbersManager.hasNoSelectedNumber();
        ViewUtils.setVisible(complexDisabledInfoContainer, isComplexDisabled);
        ViewUtils.setVisible(dataPackRl, !isComplexDisabled);
    }

    /**
     * Animates only a view whose visibility is VISIBLE, so GONE or INVISIBLE sections stay still.
     * The fragment must be attached, because the animation is loaded through getActivity().
     */
    private void playViewAnimation(View view, int animResource) {
        if (view.getVisibility() == View.VISIBLE) {
            Animation slideInAnimation = AnimationUtils
                    .loadAnimation(getActivity().getApplicationContext(), animResource);
            view.startAnimation(slideInAnimation);
        }
    }

    /**
     * Swipe gestures go to the injected refreshListener, so this must run after Injector.inject;
     * earlier, the field would still be null when it is handed over.
     */
    private void setupSwipeRefresh() {
        swipeContainer.setColorSchemeResources(
                R.color.refresh_color_1,
                R.color.refresh_color_2,
                R.color.refresh_color_3,
                R.color.refresh_color_4
        );
        swipeContainer.setOnRefreshListener(refreshListener);
    }

    /**
     * Injected fields are package-private so the inject adapter can assign them directly;
     * ghostsView and dashboardContainer below are assigned the same way by the view injector.
     */
    @Inject RefreshDashboardListener refreshListener;
    @Inject NumbersManager numbersManager;
    GhostsView ghostsView;
    LinearLayout dashboardContainer;

    /**
     * The single entry point for redrawing: a null number, or one whose isBalanceMissing() is
     * true, shows the placeholder and collapses the whole container; otherwise every section is
     * bound before the container is made visible. So a number reporting a missing balance never
     * shows stale section contents.
     */
    private void refreshNumberViews(PhoneNumber selectedNumber) {
        if (selectedNumber == null || selectedNumber.isBalanceMissing()) {
            ghostsView.show();
            dashboardContainer.setVisibility(View.GONE);
        } else {
            bindNumber(selectedNumber);
            dashboardContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills every section from phoneNumber. The pending-activation state, however, is read from
     * numbersManager's selected number rather than from the argument, and stored in freemiumActive
     * for the freemium button's click branch.
     */
    private void bindNumber(PhoneNumber phoneNumber) {
        ghostsView.hide();
        setValidUntil(phoneNumber.getAccountValidDate());

        if (numbersManager.getSelectedNumber().isActivationPending()) {
            buyFreemiumButton
                    .setBackgroundResource(R.drawable.bg_frame_selected);
            freemiumActive.set(true);
        } else {
            freemiumActive.set(false);
        }

        // The SMS buy button receives the very same LayoutParams object as the data buy button, so
        // both share size and weights; the cast requires dataBuyButton's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams smsPackLlRecharg = (LinearLayout.LayoutParams) dataBuyButton.getLayoutParams();
        smsBuyButton.setLayoutParams(smsPackLlRecharg);
        // Without a complex bundle name only the no-offer layout is shown; the freemium layout
        // choice in handlePackName runs only on the named path.
        if (phoneNumber.hasComplexBundleName()) {
            bindPackInfo(phoneNumber.getComplexBundleNameOrEmpty(), phoneNumber.getComplexBundleValidDate(),
                    phoneNumber.getGeneralBalance2(), phoneNumber.getRoamingBalance(), phoneNumber.getSmsBalance(),
                    phoneNumber.getCyclicVoiceBalance2(), phoneNumber.getVoiceOnNetBalance());
        } else {
            setCurrentOfferVisible(false);
        }
        updateSectionVisibility();

        bindDataBundle(phoneNumber.getGeneralBalance2());
        // Voice falls back to the cyclic voice balance when the plain voice balance is empty; for
        // example, an empty voice balance with 100 cyclic units puts those 100 in the minutes
        // pack. Each bind call below leaves its section untouched when given an empty balance.
        BalanceDTO voiceBalance = phoneNumber.getVoiceBalance();
        if (voiceBalance.isEmpty()) {
            voiceBalance = phoneNumber.getCyclicVoiceBalance2();
        }
        bindMinutesBundle(voiceBalance);
        // bindDataNewPackBundle receives the SMS balance here and fills only the SMS pack's
        // expiration line.
        bindDataNewPackBundle(phoneNumber.getSmsBalance());
        bindMinutesFreemium(phoneNumber.getCyclicVoiceBalance2(), phoneNumber.getVoiceBalance());

    }

    /**
     * Roaming data is shown only for a strictly positive roaming quantity, so 0 or any negative
     * value hides it. General and roaming amounts go through formatConverted with their unit and
     * unlimited flag, SMS through formatRounded, and the voice balances are passed on unformatted
     * for bindBundleTexts.
     */
    private void bindPackInfo(String complexBundleName, Date validDate,
                              BalanceDTO generalQuantity, BalanceDTO roamingQuantity,
                              BalanceDTO smsQuantity, BalanceDTO cyclicVoiceBalance, BalanceDTO voiceOnNetBalance) {

        final boolean isRoamingActive = roamingQuantity.getQuantity() > 0;
        roamingDataContainer.setVisibility(isRoamingActive ? View.VISIBLE : View.GONE);

        bindBundleTexts(
                complexBundleName,
                validDate,
                bundleUnitFormatter.formatConverted(generalQuantity.isUnlimited(), generalQuantity.getUnit(), generalQuantity.getQuantity()),
                bundleUnitFormatter.formatConverted(roamingQuantity.isUnlimited(), roamingQuantity.getUnit(), roamingQuantity.getQuantity()),
                bundleUnitFormatter.formatRounded(smsQuantity),
                cyclicVoiceBalance,
                voiceOnNetBalance);
    }

    /**
     * Makes the current-offer layout visible first, then writes the pack texts. The SMS text also
     * lands in the SMS pack row, so both places show the same value.
     */
    private void bindBundleTexts(
            String complexBundleName,
            Date validDate,
            String internetQuanity,
            String roamingInternetQuanity,
            String smsQuanity,
            BalanceDTO cyclicVoiceBalance,
            BalanceDTO voiceOnNetBalance
    ) {
        setCurrentOfferVisible(true);

        packName.setText(complexBundleName);
        handlePackName(complexBundleName);
        packExpirationDate.setText(formatDate(validDate));
        complexBundleSms.setText(smsQuanity);
        complexBundleMinutesToAll.setText(bundleUnitFormatter.formatQuantityOrZero(cyclicVoiceBalance, false));
        complexBundleNet.setText(internetQuanity);
        complexBundleNetUe.setText(roamingInternetQuanity);
        dataNewPackValueSms.setText(smsQuanity);
        // -1 marks an unlimited bundle
        if (cyclicVoiceBalance.getQuantity() == -1.0F) {
            // An unlimited cyclic balance shows a fixed string and leaves the minutes row's
            // visibility as an earlier bind set it; otherwise a zero on-net balance hides the row,
            // and any other value, say 30, shows the row with that value formatted.
            complexBundleMinutesToVirgin.setText(R.string.prepaid_dashboard_complex_bundle_minutes_to_virgin);
        } else if (voiceOnNetBalance.getQuantity() == 0) {
            currentComplexBundleMinutesRow.setVisibility(View.GONE);
        } else {
            ViewUtils.setVisible(currentComplexBundleMinutesRow, true);
            complexBundleMinutesToVirgin.setText(bundleUnitFormatter.formatQuantityOrZero(voiceOnNetBalance, true));
        }
    }

    /**
     * Only the name #freemium, in any letter case, selects the freemium layout; every other name
     * selects the regular one. The return value tells which layout was chosen.
     */
    private boolean handlePackName(String complexBundleName) {
        if (complexBundleName.equalsIgnoreCase("#freemium")) {
            setFreemiumLayout(true);
            return true;
        }
        setFreemiumLayout(false);
        return false;
    }

    /**
     * The two layouts are exclusive: freemium shows the SMS, freemium minutes and all-in packs and
     * hides the regular minutes pack, while the regular layout reverses each of these. The
     * disabled-section header text is switched to match.
     */
    private void setFreemiumLayout(boolean isFreemium) {
        if (isFreemium) {
            ViewUtils.setVisible(smsPackLl, true);
            ViewUtils.setVisible(minutesPackFreemium, true);
            ViewUtils.setVisible(minutesPackLl, false);
            ViewUtils.setVisible(allInPack, true);
            complexBundleDisabledHeader.setText(getActivity().getResources().getText(R.string.prepaid_dashboard_complex_bundle_disabled_header));
        } else {
            ViewUtils.setVisible(smsPackLl, false);
            ViewUtils.setVisible(allInPack, false);
            complexBundleDisabledHeader.setText(getActivity().getResources().getText(R.string.prepaid_dashboard_complex_bundle_disabled_header_2));
            ViewUtils.setVisible(minutesPackFreemium, false);
            ViewUtils.setVisible(minutesPackLl, true);
        }
    }

    /**
     * Swaps the current-offer and no-offer blocks and their row labels. On the no-offer path the
     * SMS and all-in packs are also hidden, because handlePackName, which otherwise controls them,
     * does not run there. The slide-in plays on whichever block was just shown, subject to
     * playViewAnimation's visibility check.
     */
    private void setCurrentOfferVisible(boolean visible) {
        ViewUtils.setVisible(currentOfferRl, visible);
        ViewUtils.setVisible(noCurrentOfferRl, !visible);
        if (!visible) {
            thirdRowLabel.setText(getString(R.string.prepaid_dashboard_third_row_label));
            thirdRowSecondLabel.setText(getString(R.string.prepaid_dashboard_third_row_label));
        } else {
            thirdRowLabel.setText(getString(R.string.prepaid_dashboard_third_row_label_2));
            thirdRowSecondLabel.setText(getString(R.string.prepaid_dashboard_third_row_second_label));
        }
        if (visible) {
            playViewAnimation(currentOfferRl, R.anim.slide_in_left);
        } else {
            ViewUtils.setVisible(smsPackLl, false);
            ViewUtils.setVisible(allInPack, false);
            playViewAnimation(noCurrentOfferRl, R.anim.slide_in_left);
        }
    }

    /**
     * A missing date shows a placeholder and keeps the value clickable, in which case onClick
     * shows a debug toast; a known date is formatted with Constants.dateFormat and the listener
     * removed, so taps do nothing.
     */
    private void setValidUntil(Date accountValidDate) {
        if (accountValidDate == null) {
            accountValidValue.setOnClickListener(this);
            accountValidValue.setText(getString(R.string.prepaid_dashboard_account_valid_value));
        } else {
            accountValidValue.setOnClickListener(null);
            accountValidValue.setText(Constants.dateFormat.format(accountValidDate));
        }
    }

    /**
     * Static, and built on the application instance's context rather than the fragment's own; the
     * date is formatted by BundleUnitFormatterUtils and inserted into the format string.
     */
    public static String formatDate(Date validDate) {
        return DalneVanApplication.getInstance().getApplicationContext().getString(R.string.prepaid_dashboard_format_date,
                BundleUnitFormatterUtils.formatDate(validDate));
    }


    /**
     * The same formatted quantity and expiration fill both the new-pack data row and the dashboard
     * data row; an empty balance leaves both as they were.
     */
    private void bindDataBundle(BalanceDTO dataBundle) {
        if (!dataBundle.isEmpty()) {
            GetQuantityAndDateFromBundle quantityAndDateFromBundle = new GetQuantityAndDateFromBundle(dataBundle).loadQuantityAndDate();
            bindDataNewPack(bundleUnitFormatter.formatConverted(dataBundle.isUnlimited(), dataBundle.getUnit(), dataBundle.getQuantity()),
                    quantityAndDateFromBundle.getFormattedDate());
            bindDataDashboard(bundleUnitFormatter.formatConverted(dataBundle.isUnlimited(), dataBundle.getUnit(), dataBundle.getQuantity()),
                    quantityAndDateFromBundle.getFormattedDate());
        }
    }

    private void bindDataNewPackBundle(BalanceDTO dataBundle) {
        if (!dataBundle.isEmpty()) {
            GetQuantityAndDateFromBundle quantityAndDateFromBundle = new GetQuantityAndDateFromBundle(dataBundle)
                    .loadQuantityAndDate();
            bindSmsNewPack(quantityAndDateFromBundle.getQuantity(), quantityAndDateFromBundle.getFormattedDate());
        }
    }

    /**
     * With no date, this expiration line collapses with GONE, whereas the data and minutes lines
     * use INVISIBLE and keep their space. The text is set in both cases.
     */
    private void bindSmsNewPack(float quantity, String expirationDate) {

        if (expirationDate == null || expirationDate.isEmpty()) {
            smsNewPackExpiration.setVisibility(View.GONE);
        } else {
            smsNewPackExpiration.setVisibility(View.VISIBLE);
        }
        String expirationDateString = getString(R.string.prepaid_dashboard_format_date, expirationDate);
        smsNewPackExpiration.setText(expirationDateString);

    }

    /**
     * Hidden with INVISIBLE for a null or empty date, so the row keeps its height.
     */
    private void bindDataNewPack(String bundleQuantity, String expirationDate) {
        dataNewPackValue.setText(bundleQuantity);
        String expirationDateString = getString(R.string.prepaid_dashboard_format_date, expirationDate);
        dataNewPackExpiration.setText(expirationDateString);
        if (expirationDate == null || expirationDate.isEmpty()) {
            dataNewPackExpiration.setVisibility(View.INVISIBLE);
        } else {
            dataNewPackExpiration.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes quantity and expiration text without changing the visibility of either view.
     */
    private void bindDataDashboard(String bundleQuantity, String expirationDate) {
        dataPackValue.setText(bundleQuantity);
        final String expiresOnDate = getString(R.string.prepaid_dashboard_format_date, expirationDate);
        dataPackExpire.setText(expiresOnDate);
    }

    /**
     * Runs the shared press animator with the hosting activity as context, so it must be called
     * while the fragment is attached.
     */
    public void animateView(View v, Animator.AnimatorListener listener) {
        playAnimator(getActivity(), v, listener);
    }


    /**
     * Runs only when both the cyclic and the freemium voice balances are non-empty; otherwise the
     * freemium minutes row keeps its earlier content.
     */
    private void bindMinutesFreemium(BalanceDTO cyclicVoice, BalanceDTO freemiumVoice) {
        if (!cyclicVoice.isEmpty() && !freemiumVoice.isEmpty()) {

            GetQuantityAndDateFromBundle cyclicVoiceGroupedByDate = new GetQuantityAndDateFromBundle(cyclicVoice).loadQuantityAndDate();
            GetQuantityAndDateFromBundle freemiumVoiceGroupedByDate = new GetQuantityAndDateFromBundle(freemiumVoice).loadQuantityAndDate();

            // Float.compare treats only +0.0 as equal to 0f, so -0.0 or NaN also count as
            // selected. With, say, 30 freemium units the freemium balance and its date are shown;
            // with 0 the cyclic balance and date are shown, along with a different lower text.
            final boolean isValueSelected = Float.compare(freemiumVoiceGroupedByDate.getQuantity(), 0f) != 0;
            if (isValueSelected) {

                thirdRowFreemiumSecondsLabel.setText(getString(R.string.prepaid_dashboard_third_row_label));
                secondsFreemiumLowerText.setText(getString(R.string.prepaid_dashboard_third_row_second_label));


                bindMinutesFreemiumValues(bundleUnitFormatter.formatQuantityOrZero(freemiumVoiceGroupedByDate.getBalance(), true), freemiumVoiceGroupedByDate.getFormattedDate());

            } else {
                thirdRowFreemiumSecondsLabel.setText(getString(R.string.prepaid_dashboard_third_row_label));
                secondsFreemiumLowerText.setText(getString(R.string.prepaid_dashboard_seconds_freemium_lower_text));
                bindMinutesFreemiumValues(bundleUnitFormatter.formatQuantityOrZero(cyclicVoiceGroupedByDate.getBalance(), false), cyclicVoiceGroupedByDate.getFormattedDate());
            }

        }


    }

    /**
     * The expiration is hidden with INVISIBLE when the date is null or empty; the text and the
     * value are written either way.
     */
    private void bindMinutesFreemiumValues(String quantityFormatValue, String formattedDate) {

        if (formattedDate == null || formattedDate.isEmpty()) {
            minutesFreemiumExpiration.setVisibility(View.INVISIBLE);
        } else {
            minutesFreemiumExpiration.setVisibility(View.VISIBLE);
        }
        String expirationDateString = getString(R.string.prepaid_dashboard_format_date, formattedDate);
        minutesFreemiumExpiration.setText(expirationDateString);
        minutesFreemiumPackValue.setText(quantityFormatValue);
    }

    /**
     * An empty voice balance leaves the minutes row unchanged; otherwise the grouped balance and
     * date are formatted and shown.
     */
    private void bindMinutesBundle(BalanceDTO voiceBundle) {

        if (!voiceBundle.isEmpty()) {

            GetQuantityAndDateFromBundle quantityAndDateFromBundle = new GetQuantityAndDateFromBundle(voiceBundle).loadQuantityAndDate();
            bindMinutesNewPackValues(bundleUnitFormatter.formatQuantityOrZero(quantityAndDateFromBundle.getBalance(), false), quantityAndDateFromBundle.getFormattedDate());

        }
    }

    private void bindMinutesNewPackValues(String quantityFormatValue, String formattedDate) {
        minutesNewPackValue.setText(quantityFormatValue);
        if (formattedDate == null || formattedDate.isEmpty()) {
            minutesNewPackExpiration.setVisibility(View.INVISIBLE);
        } else {
            minutesNewPackExpiration.setVisibility(View.VISIBLE);
        }
        String expirationDateString = getString(R.string.prepaid_dashboard_format_date, formattedDate);
        minutesNewPackExpiration.setText(expirationDateString);
    }

    @Override
    public String getTitle() {
        return getString(R.string.prepaid_dashboard_title);
    }

    /**
     * Null numbers and postpaid numbers are ignored entirely, so neither the base class nor the
     * dashboard sees them; a prepaid number reaches the base class first and then redraws the
     * views.
     */
    @Override
    public void onNumberSelected(PhoneNumber phoneNumber) {
        if ((phoneNumber != null) && !phoneNumber.isPostpaid()) {
            super.onNumberSelected(phoneNumber);
            onNumberChanged(phoneNumber);
        }
    }

    protected void onNumberChanged(PhoneNumber phoneNumber) {
        refreshNumberViews(phoneNumber);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id. All-in-one and SMS packs open at once; every other
        // navigation target first plays the press animation on its enclosing section and navigates
        // in onAnimationEnd.
        switch (v.getId()) {
            case R.id.account_valid_value_tv:
                ViewUtils.showDebugToast("Aktywuj a a je\u015bli aktywowano nie r\u00f3b nic!");
                break;
            case R.id.all_in_one_buy_button_fl:

                hostActivity.openAllInOnePacks();

                break;
            case R.id.sms_buy_button_fl:
                hostActivity.openSmsPacks();
                break;
            case R.id.recharg_account_button_fl:
                animateView(accountSaldoLl, new AnimationEndListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        hostActivity.openTopUp();
                    }
                });
                break;
            case R.id.data_buy_button_fl:
                animateView(dataPackLl, new AnimationEndListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        hostActivity.openDataPacks();
                    }
                });
                break;
            case R.id.minutes_buy_button_fl:
                animateView(minutesPackLl, new AnimationEndListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        hostActivity.openMinutesPacks();
                    }
                });
                break;
            case R.id.minutes_freemium_buy_button_fl:
                animateView(minutesPackFreemium, new AnimationEndListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        hostActivity.openMinutesPacks();
                    }
                });
                break;


            // With no pending activation this opens freemium activation; with one pending, the
            // snackbar depends on the selected number being submitted or waiting for payment, and
            // in any other state the tap does nothing.
            case R.id.dashboard_no_current_bundle_buy_freemium_fl:
                if (!freemiumActive.get()) {
                    hostActivity.openFreemiumActivation();
                } else {
                    if (numbersManager.getSelectedNumber().isActivationSubmitted()) {
                        hostActivity.showSnackbar(R.string.bundles_dialog_text);
                    } else if (numbersManager.getSelectedNumber().isWaitingForPayment()) {
                        hostActivity.showSnackbar(R.string.prepaid_dashboard_message);
                    }
                }
                break;
            case R.id.dashboard_no_current_bundle_buy_bundle_fl:
                // The no-offer block is animated as a whole before the bundles screen opens;
                // change_pack_button_tv below reaches the same screen through the current-offer
                // block.
                final View linearLayout = noCurrentOfferRl;
                animateView(linearLayout, new AnimationEndListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        hostActivity.openBundles();
                    }
                });
                break;
            case R.id.change_pack_button_tv:
                animateView(currentOfferRl, new AnimationEndListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        hostActivity.openBundles();
                    }
                });
                break;
            case R.id.dashboard_buy_data_pack_tv:
                animateView(dataPackRl, new AnimationEndListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        hostActivity.openDataPacks();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Utility.stopRefreshing(swipeContainer);
    }

    @Override
    public void onStart() {
        // Entrance animations replay on every start; the spinner is switched off here only when
        // loginManager reports that user details are not loaded.
        super.onStart();
        startEntranceAnimations();
        if (!loginManager.isUserDetailsLoaded()) {
            swipeContainer.setRefreshing(false);
        }
    }

    /**
     * Handles the sticky fetched event: removing it from the default bus keeps it from being
     * delivered again to subscribers that register later. It then redraws from the manager's
     * selected number and ends the spinner.
     */
    public void onEventMainThread(RefreshVmaUiEvents.DashboardDataFetchedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        refreshNumberViews(numbersManager.getSelectedNumber());
        swipeContainer.setRefreshing(false);
    }

    /**
     * The refreshed and number-updated events do the same redraw and spinner reset, without
     * removing any sticky event.
     */
    public void onEventMainThread(RefreshVmaUiEvents.DashboardDataRefreshedEvent event) {
        refreshNumberViews(numbersManager.getSelectedNumber());
        swipeContainer.setRefreshing(false);
    }

    public void onEventMainThread(NumberUpdatedEvent event) {
        refreshNumberViews(numbersManager.getSelectedNumber());
        swipeContainer.setRefreshing(false);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }

    /**
     * Injected swipe handler: saves the selected number through numbersManager and then asks
     * loginManager to refresh user data, the same two steps the placeholder's refresh runs. The
     * spinner is stopped later by the event handlers above.
     */
    public static class RefreshDashboardListener implements SwipeRefreshLayout.OnRefreshListener {
        private final LoginManager loginManager;
        private final NumbersManager numbersManager;

        public RefreshDashboardListener(LoginManager loginManager, NumbersManager numbersManager) {
            this.loginManager = loginManager;
            this.numbersManager = numbersManager;
        }

        @Override
        public void onRefresh() {
            numbersManager.saveSelectedNumber();
            loginManager.refreshUserData();
        }
    }
}
