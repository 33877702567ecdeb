/*
 * Shows a confirmation screen for buying one bundle for one msisdn and starts the purchase with
 * the payment provider whose view was clicked. newInstance stores the bundle, the msisdn and the
 * visibility flags as arguments. onCreateView inflates the layout, binds the views, injects the
 * managers and only then runs initFromArguments, which needs both. Between onResume and onPause
 * the fragment is registered for sticky events: errors re-enable payment, while success or close
 * events pop the back stack and record the activation. The static span helpers build the title
 * with the bundle code and the msisdn highlighted.
 */
package pl.dalnevan.fragments;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.CustomTypefaceSpan;
import com.byoutline.secretsauce.utils.LogUtils;
import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;
import com.google.common.collect.ImmutableMap;

import de.greenrobot.event.EventBus;

import java.util.Map;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.PaymentProvider;
import pl.dalnevan.events.BuyBundleSuccessEvent;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.events.RestErrorWithMsgEvent;
import pl.dalnevan.events.ShowHideDialogsUiEvents;
import pl.dalnevan.managers.BundlesManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.Bundle;
import pl.dalnevan.model.BundleType;
import pl.dalnevan.utils.PriceFormatter;
import pl.dalnevan.utils.TextSetter;
import pl.dalnevan.utils.bundles.BundleActivationMarker;
import pl.dalnevan.views.AgreementsListLL;
import pl.dalnevan.views.CheckableLinearLayout;
import pl.dalnevan.views.PaymentButtons;
import pl.dalnevan.views.ViewUtilsEx;

/**
 * Lets the user activate a bundle with one of the available payment providers.
 */
public class ActivateBundleFragment extends DalneVanFragment {

    private static final String TAG = LogUtils.makeLogTag(ActivateBundleFragment.class);
    // Views are bound by ActivateBundleFragment$$ViewInjector.
    TextView titleTV;
    View circleContainer;
    View smallCircleContainer;
    CustomFontTextView mCircleBundleMinutesInside;
    CustomFontTextView mCircleMinutesInsideLabel;
    PaymentButtons paymentButtons;
    RelativeLayout priceContainer;
    AgreementsListLL agreementsListLL;
    CustomFontTextView dezactivate_msg_tv;
    @Inject
    BundlesManager bundlesManager;
    @Inject
    NumbersManager numbersManager;
    private Bundle bundle;
    private String msisdn;
    CheckableLinearLayout migrateLL;
    View payWithPayUButton;
    View payWithPayPallButton;
    View payWithBalanceButton;
    CustomFontTextView mCircleBundleInternetTv;
    CustomFontTextView mCircleBundleSmsTv;
    CustomFontTextView mCircleBundleMinutesTv;
    CustomFontTextView mCircleBundlePriceTv;
    String bundleId = null;
    /**
     * Maps each payment view id to its provider so that all three views can share activateClicked;
     * any id outside the map yields a null provider.
     */
    private static final Map<Integer, PaymentProvider> paymentProvidersByViewId = ImmutableMap.of(
            R.id.pay_with_balance_tv, PaymentProvider.BALANCE,
            R.id.pay_with_payu_tv, PaymentProvider.PAYU,
            R.id.pay_with_paypal_tv, PaymentProvider.PAYPAL
    );

    /**
     * The keys, spaces included, must match the strings initFromArguments reads back; with a
     * mismatched key, getBoolean reads false and getString reads null without any error.
     */
    public static ActivateBundleFragment newInstance(Bundle bundle, String msisdn,
            boolean payableWithPayu, boolean showMigration, boolean activateFreemium, boolean payableWithPayPal,
            boolean isFreemiumDisabled, boolean payableWithBalance) {
        ActivateBundleFragment f = new ActivateBundleFragment();

        android.os.Bundle args = new android.os.Bundle();
        f.setArguments(args);
        args.putSerializable("bundle", bundle);
        args.putString("msisdn", msisdn);
        args.putBoolean("payable with payu", payableWithPayu);
        args.putBoolean("show_migration", showMigration);
        args.putBoolean("activate_freemium", activateFreemium);
        args.putBoolean("payable with paypall", payableWithPayPal);
        args.putBoolean("is freemium disabled", isFreemiumDisabled);
        args.putBoolean("payable with balance", payableWithBalance);
        return f;
    }

    /**
     * The whole text gets the regular typeface, and then the first case-insensitive match of
     * fragment gets the medium typeface and the highlight colour. For example, "Activate XL for
     * 123" with fragment "xl" gives start 9 and end 11.
     */
    public static SpannableStringBuilder buildSpannableText(Context ctx,
            int highlightColorId, final String text, final String fragment) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        sb.setSpan(
                new CustomTypefaceSpan("", DalneVanApplication.getInstance().getRegularTypeface()), 0, text.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return highlightMatch(ctx, highlightColorId, text, fragment, sb);
    }

    public static SpannableStringBuilder highlightMatch(Context ctx, int highlightColorId,
            final String text,
            final String fragment,
            SpannableStringBuilder sb) {
        // Both strings are lowered so matching ignores case, and only the first occurrence is
        // found. When there is no match, indexOf gives -1 and applyHighlight skips the span.
        final String lowerCase = text.toLowerCase();
        final String fragmentLowerCase = fragment.toLowerCase();
        int priceStart = lowerCase.indexOf(fragmentLowerCase);
        // The end uses fragment.length(). An empty fragment makes end equal to start, and
        // applyHighlight then rejects the range.
        int priceEnd = priceStart + fragment.length();
        applyHighlight(ctx, highlightColorId, sb, priceStart, priceEnd);
        return sb;
    }

    public static void applyHighlight(Context ctx, int highlightColorId, SpannableStringBuilder sb,
            int start, int end) {
        // Guards against no match (start -1) and empty ranges, so setSpan is only called with a
        // non-empty range.
        if (start >= 0 && start < end) {
            // The medium typeface span lies over the regular one from buildSpannableText, so the
            // matched range renders medium.
            sb.setSpan(new CustomTypefaceSpan("", DalneVanApplication.getInstance().getMediumTypeface()), start, end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            int color = ContextCompat.getColor(ctx, highlightColorId);
            sb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public static void disableView(final View view) {
        view.setEnabled(false);
    }

    /**
     * Disables the view and enables it again after one second.
     */
    public static void disableViewTemporarily(final View view) {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, normally the main thread.
        view.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
    }

    private void initFromArguments() {
        android.os.Bundle args = getArguments();
        if (args == null) {
            logInvalidArguments(args);
            return;
        }
        bundle = (Bundle) args.getSerializable("bundle");
        // bundleId keeps the numeric id as text for the fragment's later use.
        bundleId = Integer.toString(bundle.getBundleId());
        msisdn = args.getString("msisdn");
        final boolean payableWithPayU = args.getBoolean("payable with payu");
        final boolean migrate = args.getBoolean("show_migration");
        // Invalid arguments are only logged; setup continues below with the same values.
        final boolean invalidArguments = bundle == null || TextUtils.isEmpty(msisdn);
        final boolean payableWithPayPall = args.getBoolean("payable with paypall");
        final boolean payableWithBalance = args.getBoolean("payable with balance");
        if (invalidArguments) {
            logInvalidArguments(args);
        }
        // Each payment view is shown only when its flag is true, and a missing key reads as false
        // and hides it.
        ViewUtils.setVisible(payWithPayUButton, payableWithPayU);
        ViewUtils.setVisible(payWithPayPallButton, payableWithPayPall);
        ViewUtils.setVisible(payWithBalanceButton, payableWithBalance);
        ViewUtils.setVisible(migrateLL, migrate);

        updateTitle();

        // The circle views are filled only for PREPAID_COMPLEX bundles; for other types they keep
        // the visibility set in the layout.
        if (bundle.getType() == BundleType.PREPAID_COMPLEX) {
            ViewUtils.setVisible(circleContainer, true);
            ViewUtils.setVisible(smallCircleContainer, true);
            ViewUtils.setVisible(priceContainer, true);
            TextSetter.setAllTexts(getActivity(), bundle.getMinutes(), mCircleBundleMinutesTv,
                    bundle.getSms(), mCircleBundleSmsTv, bundle.getDataSize(), mCircleBundleInternetTv, null, null);
            // A minutes value of -1 selects a fixed string; any other value formats
            // bundle.getVoice() into a resource string.
            if (bundle.getMinutes() == -1) {
                mCircleBundleMinutesInside.setText(R.string.activate_bundle_m_circle_bundle_minutes_inside);
            } else {
                TextSetter.setIntegerText(
                        mCircleBundleMinutesInside,
                        R.string.activate_bundle_init_from_arguments,
                        bundle.getVoice(),
                        getActivity());
            }
            mCircleBundlePriceTv.setText(PriceFormatter.format((int) numbersManager.getBundlePrice(bundle)));
            // This replaces the internet text that TextSetter set above with the raw data size.
            mCircleBundleInternetTv.setText(bundle.getDataSize());
        }
        paymentButtons
                .setSubscriptionVisibility(bundle.getType() == BundleType.PREPAID_COMPLEX);
        // For the bundle that is already current, payments are marked unavailable after the
        // subscription visibility is set.
        if (bundlesManager.isCurrentBundle(bundle)) {
            paymentButtons.setPaymentsUnavailable();
        }
    }

    private void updateTitle() {
        // The action text resource comes from bundlesManager and takes the bundle code and the
        // msisdn as format arguments; both are then highlighted.
        final String expectedText = getString(bundlesManager.getBundleActionText(bundle), bundle.getCode(), msisdn);

        SpannableStringBuilder sb = buildSpannableText(getActivity(), R.color.color_status_due, expectedText, bundle
                .getCode());
        // The same builder is passed back in, so the title ends up with two highlighted ranges:
        // the code and the msisdn.
        sb = highlightMatch(getActivity(), R.color.color_status_due, expectedText, msisdn, sb);
        titleTV.setText(sb);
        ViewUtils.setVisible(dezactivate_msg_tv, false);
    }

    private void logInvalidArguments(android.os.Bundle args) {
        LogUtils.error(TAG, "Dialog called with invalid arguments: " + args);
    }

    @Override
    public String getTitle() {
        return getString(R.string.activate_bundle_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activate_bundle, container, false);
        // Views are bound and managers injected before initFromArguments, because it reads both.
        ButterKnife.inject(this, view);
        Injector.inject(this);
        initFromArguments();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // registerSticky delivers already-posted sticky events at once, so a result posted while
        // the fragment was paused is handled here.
        EventBus.getDefault().registerSticky(this);
        // Button state is refreshed on every resume.
        paymentButtons.updateButtons();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    void activateClicked(View view) {
        // Looks up the clicked view's id; an unmapped id gives a null provider, which is passed on
        // as is.
        final PaymentProvider provider = paymentProvidersByViewId.get(view.getId());
        // With migration checked, migrateTariff is called before purchase, and both use the same
        // provider.
        if (migrateLL.isChecked()) {
            bundlesManager.migrateTariff(bundle.getBundleId(), provider);
        }
        bundlesManager.purchase(bundle.getBundleId(), provider);
        // Only the balance view is disabled here; the error handler re-enables it.
        disableView(payWithBalanceButton);
    }


    public void onEventMainThread(RestErrorWithMsgEvent event) {
        // The sticky error is removed so it is not delivered again on the next registerSticky.
        EventBus.getDefault().removeStickyEvent(event);
        paymentButtons.updateButtons();
        ViewUtilsEx.setEnabledAll(true, payWithBalanceButton);
    }

    public void onEventMainThread(RefreshVmaUiEvents.CloseBuyBundleFragmentOnSucces event) {
        // Pops this fragment and records the bundle's activation through BundleActivationMarker.
        getActivity().getSupportFragmentManager().popBackStack();
        new BundleActivationMarker(getActivity()).markActivation(bundle.getBundleId());
    }

    public void onEventMainThread(ShowHideDialogsUiEvents.CancelRenewingBundleClickedEvent event) {
        // Only clears the sticky event so it is not redelivered on the next resume.
        EventBus.getDefault().removeStickyEvent(event);
    }

    public void onEventMainThread(BuyBundleSuccessEvent event) {
        // Same steps as the close event: pop the back stack, then mark the bundle as activated.
        getActivity().getSupportFragmentManager().popBackStack();
        new BundleActivationMarker(getActivity()).markActivation(bundle.getBundleId());
    }


    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }
}
