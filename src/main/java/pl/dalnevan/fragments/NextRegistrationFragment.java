/*
 * Second registration step for an additional phone number: it shows the number, pre-fills
 * subscriber details and submits the one-time password the user enters. newInstance stores the
 * MSISDN in the arguments. onCreateView binds views, injects managers and, when that argument
 * exists, fills the form from the registration manager's pending request. send makes this number
 * the selected one in the numbers manager, remembering the previous selection, and starts
 * registration. The earlier selection is restored on the closing event or in onDestroy, and
 * results arrive as sticky EventBus events received only while the fragment is resumed.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontEditText;
import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.SubscriberRegistrationRequestForMsisdnsDTO;
import pl.dalnevan.events.CloseFragmentAfterRegistrationEvent;
import pl.dalnevan.events.RestErrorWithMsgEvent;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.managers.RegisterPhoneNumberManager;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.utils.SpanBuilder;
import pl.dalnevan.views.HintLabelEditText;
import pl.dalnevan.views.ViewUtilsEx;

public class NextRegistrationFragment extends DalneVanFragment {

    @Inject RegisterPhoneNumberManager registerPhoneNumberManager;
    @Inject NumbersManager numbersManager;
    /**
     * -1 means nothing saved yet. Only the first send records the index, so repeated sends still
     * restore the selection from before the first one.
     */
    private int savedSelection = -1;

    CustomFontTextView numberTv;
    CustomFontEditText otpEt;
    CustomFontTextView sendAgainTv;
    HintLabelEditText firstNameEt;
    HintLabelEditText secondNameEt;
    HintLabelEditText lastNameEt;
    HintLabelEditText emailEt;
    HintLabelEditText peselEt;
    CustomFontTextView cancelBtn;
    private String msisdn;

    public static NextRegistrationFragment newInstance(String msisdn) {
        NextRegistrationFragment fragment = new NextRegistrationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msisdn", msisdn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_next_registration, container, false);
        ButterKnife.inject(this, view);
        // Both binding and injection must finish before populateFromArguments, which uses numberTv
        // and registerPhoneNumberManager.
        Injector.inject(this);

        populateFromArguments(getArguments());
        setupEditorAction();
        return view;
    }

    private void populateFromArguments(Bundle arguments) {
        // Without an msisdn argument the form stays empty and msisdn stays null for the later
        // calls that use it.
        if (arguments == null || !arguments.containsKey("msisdn")) {
            return;
        }
        msisdn = arguments.getString("msisdn");
        numberTv.setText(PhoneNumber.formatMsisdn(arguments.getString("msisdn")));
        setupSendAgainLink();
        fillSubscriberData();
    }

    private void setupSendAgainLink() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                resendOtp();
            }
        };
        String string = getString(R.string.first_registration_on_click);
        // Every span runs from 0 to the string's length, so the whole label is clickable,
        // accent-coloured and underlined.
        SpannableStringBuilder builder = SpanBuilder.of(string)
                .applyTypeface(null, DalneVanApplication.getInstance().getMediumTypeface())
                .applyClickableSpan(0, string.length(), clickableSpan)
                .applyForegroundColor(ContextCompat.getColor(getContext(), R.color.color_accent_text), 0, string.length())
                .applyUnderline(0, string.length())
                .build();
        sendAgainTv.setText(builder);
    }

    private void fillSubscriberData() {
        // The form shows the pending request the manager holds for this msisdn.
        final SubscriberRegistrationRequestForMsisdnsDTO request = registerPhoneNumberManager.getRegistrationRequest(msisdn, null);
        firstNameEt.setText(request.firstName);
        secondNameEt.setText(request.middleName);
        lastNameEt.setText(request.lastName);
        emailEt.setText(request.contactEmail);
        peselEt.setText(request.pesel);
        // The middle-name field is shown only when the request supplied text for it.
        ViewUtilsEx.setVisibleIfNotEmpty(secondNameEt, secondNameEt.getTextString());
    }

    private void setupEditorAction() {
        otpEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action submits. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
    }

    public void resendOtp() {
        registerPhoneNumberManager.resendVerificationSms(msisdn);
    }

    public void cancel(View v) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public void send() {
        saveOtpState();
        // saveOtpState runs first, so the numbers manager already has this msisdn selected when
        // registration starts.
        registerPhoneNumberManager.registerNextNumber(otpEt.getText().toString());
    }

    private void saveOtpState() {
        if (savedSelection == -1) {
            // For example, with index 2 selected and this number at index 4, the first send saves
            // 2 and selects 4; later sends keep 2 as the saved index.
            savedSelection = numbersManager.getSelectedIndex();
        }
        int indexOfMsisdn = numbersManager.indexOfMsisdn(msisdn);
        numbersManager.setSelectedIndex(indexOfMsisdn);
    }

    private void restoreOtpState() {
        // Does nothing if send never ran, leaving the selection as it was.
        if (savedSelection > -1) {
            numbersManager.setSelectedIndex(savedSelection);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // registerSticky also delivers a sticky event posted while the fragment was paused, such
        // as a finished registration.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        restoreOtpState();
        // The pending request is dropped whenever the screen is destroyed, whether or not
        // registration finished.
        registerPhoneNumberManager.clearRegistrationRequest();
    }

    @Override
    public String getTitle() {
        return getString(R.string.first_registration_title);
    }

    public void onEventMainThread(CloseFragmentAfterRegistrationEvent event) {
        // Removing the sticky event stops it from being delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        restoreOtpState();
        registerPhoneNumberManager.refreshLoginState();
        // The registration ends on the numbers list, with nothing of it left to go back to.
        hostActivity.openHome();
        hostActivity.showFragment(ManageNumbersFragment.newInstance(), false);
    }

    public void onEventMainThread(RestErrorWithMsgEvent event) {
        // The error is only removed here so it is not redelivered; this handler shows no message
        // itself.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }
}
