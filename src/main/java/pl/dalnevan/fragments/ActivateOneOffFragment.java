/*
 * Screen that asks the user to confirm buying an extra bundle and offers payment from the balance
 * or through PayU. onCreateView inflates the layout, injects the presenter and views, reads the
 * bundle from the arguments, attaches itself to the presenter and builds the highlighted message.
 * onDestroyView detaches it again. A click on either pay view passes the bundle id and the chosen
 * provider to the presenter, and showActivationResult leaves the screen by popping the back stack.
 */
package pl.dalnevan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.CustomTypefaceSpan;
import com.byoutline.secretsauce.views.CustomFontTextView;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.PaymentProvider;
import pl.dalnevan.model.BundleModel;
import pl.dalnevan.presenters.ActivateOneOffPresenter;
import pl.dalnevan.views.PaymentButtons;
import pl.dalnevan.views.interfaces.ActivateOneOffView;

/**
 * Fragment dokupienia dodatkowego pakietu (ad-hoc)
 */
public class ActivateOneOffFragment extends DalneVanFragment implements ActivateOneOffView {
    @Inject
    ActivateOneOffPresenter presenter;
    /**
     * Set by ButterKnife.inject in onCreateView and nulled again by the view injector's reset.
     */
    CustomFontTextView messageView;
    PaymentButtons paymentButtons;
    /**
     * The bundle being bought, read from the arguments in onCreateView; populateMessage and
     * onPaymentClick both depend on it.
     */
    private BundleModel bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activate_one_off, container, false);
        // Injection fills presenter before attachView and populateMessage use it, and the views
        // are bound before populateMessage writes into them.
        Injector.inject(this);
        ButterKnife.inject(this, view);
        // The caller must store a BundleModel under this key, because populateMessage dereferences
        // it right away.
        bundle = (BundleModel) getArguments().getSerializable("arg_bundle_one_off");
        presenter.attachView(this);
        populateMessage();
        return view;
    }

    private void populateMessage() {
        paymentButtons.showPayuButton();
        // The string resource is formatted with the bundle code and phone number, and both values
        // are then searched for in the built text to be highlighted.
        String message = getString(R.string.bundles_bundle_action_text_2, bundle.getCode(),
                presenter.getPhoneNumber());
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        highlightText(getActivity(), builder, bundle.getCode(), R.color.color_status_due);
        highlightText(getActivity(), builder, presenter.getPhoneNumber(), R.color.color_status_due);
        messageView.setText(builder);
    }

    // wyróżnia czcionką i kolorem pierwsze wystąpienie tekstu (bez względu na wielkość liter)
    private void highlightText(Context context, SpannableStringBuilder spannableStringBuilder, String text, int spannableColor) {
        // The search runs on lowercased copies, so the span covers the first match whatever its
        // case. For example, a 5-character code found at index 12 gets start 12 and end 17.
        int start = spannableStringBuilder.toString().toLowerCase().indexOf(text.toLowerCase());
        int end = start + text.length();
        // INCLUSIVE_EXCLUSIVE means text inserted at start joins the span, while text inserted at
        // end does not.
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", DalneVanApplication.getInstance().getMediumTypeface()), start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, spannableColor)), start,
                end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView.
        presenter.detachView();
    }

    @Override
    public String getTitle() {
        return getString(R.string.activate_one_off_title);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    public ActivateOneOffPresenter getPresenter() {
        return presenter;
    }

    public void onPaymentClick(View v) {
        // These are the two ids wired in the view injector; any other id does nothing.
        switch (v.getId()) {
            case R.id.pay_with_balance_tv:
                getPresenter().buyBundle(bundle.getBundleId(), PaymentProvider.BALANCE);
                break;
            case R.id.pay_with_payu_tv:
                getPresenter().buyBundle(bundle.getBundleId(), PaymentProvider.PAYU);
                break;
        }
    }

    @Override
    public void showActivationResult() {
        // Pops the top back stack entry, returning to the screen beneath this one.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
