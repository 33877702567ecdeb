/*
 * Runs the two-step add-number dialog: the user enters a phone number and accepts agreements to
 * get a one-time code, then enters that code to have the number added. Clicks and the keyboard
 * send action go to AddNumberDialogModel, which makes the API calls. Results come back as EventBus
 * events handled on the main thread; they switch the layout to the verify step or show loaded
 * agreements. The fragment listens only between onResume and onPause. On each resume it picks the
 * step from the model's isOtpSent, so a recreated view returns to the verify step.
 */
package pl.dalnevan.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.CustomerAgreementsNormalDTO;
import pl.dalnevan.events.GiganetActivatedEvent;
import pl.dalnevan.events.RefreshDialogUiEvents;
import pl.dalnevan.events.ShowHideDialogsUiEvents;
import pl.dalnevan.fragments.SignUpFragment;
import pl.dalnevan.managers.AgreementsManager;
import pl.dalnevan.utils.SpanBuilder;
import pl.dalnevan.views.AgreementsListLL;
import pl.dalnevan.views.CustomFontEditText;

public class AddNumberDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "AddNumberDialogFragment";
    /**
     * View fields are filled by the view injector in onCreateView and are null before that.
     */
    protected LinearLayout addPhoneNumberLl;
    protected CustomFontTextView verifyNumberTextTv;
    protected CustomFontEditText verifyCodeEt;
    protected LinearLayout verifyPhoneNumberLl;
    protected LinearLayout addNumberResendVerifyCodeLl;
    CustomFontEditText phoneNumberEt;
    TextView dialogCancelButtonTv;
    FrameLayout dialogGetCodeButtonFl;
    TextView dialogVerifyCancelButtonTv;
    FrameLayout dialogVerifyButtonFl;
    AgreementsListLL agreementsListLl;
    CustomFontTextView resendTv;
    /**
     * Filled by Injector.inject in onCreateView; onClick, onResume and the event handlers all read
     * these.
     */
    @Inject protected AddNumberDialogModel addNumberModel;
    @Inject AgreementsManager agreementsManager;

    private View rootView;
    private Dialog dialog;

    @Override
    public void onClick(final View view) {
        // One listener serves all five clickable views, and they are told apart by id.
        switch (view.getId()) {
            case R.id.dialog_verify_button_fl:
                addNumberModel.verifyAndAddNumber(verifyCodeEt.getText().toString());
                break;
            case R.id.dialog_get_code_button_fl:
                // The model rejects a null or empty number and also clears its stored number. Only
                // an accepted number leads to a code request, which sends the agreements read from
                // the list.
                if (addNumberModel.validateAndSetPhoneNumber(phoneNumberEt.getText().toString())) {
                    final CustomerAgreementsNormalDTO agreements = SignUpFragment.toNormalAgreements(agreementsListLl.getAgreements());
                    addNumberModel.requestOtp(agreements);
                } else {
                    ViewUtils.showToast(R.string.add_number_message);
                }
                break;
            // Resend uses the number stored in the first step and sends the list's agreements
            // again, through the same requestOtp call as the first request.
            case R.id.add_number_resend_verify_cod_ll:
                final CustomerAgreementsNormalDTO agreements = SignUpFragment.toNormalAgreements(agreementsListLl.getAgreements());
                addNumberModel.requestOtp(agreements);
                break;
            case R.id.dialog_verify_cancel_button_tv:
                dismissDialog();
                break;
            // Cancel on the number step also posts the activation event before closing; cancel on
            // the verify step does not.
            case R.id.dialog_cancel_button_tv:
                EventBus.getDefault().post(new GiganetActivatedEvent());
                dismissDialog();
                break;
        }
    }

    /**
     * Closing is requested by a sticky post rather than a dismiss call here. EventBus keeps the
     * last sticky event of this type for subscribers that register later. Clearing the model's
     * number and flag makes the next opening start at the number step.
     */
    private void dismissDialog() {
        EventBus.getDefault().postSticky(new ShowHideDialogsUiEvents.DismissAddNumberDialog());
        addNumberModel.clearState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogNoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_add_number, container, false);
        // Views are bound first because injection and every setup call below read the view fields.
        ButterKnife.inject(this, rootView);
        Injector.inject(this);
        dialog = getDialog();
        // With both flags off, back press and taps outside do not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        setClickListeners();
        setupResendText();
        setupEditorActionListener();
        return rootView;
    }

    private void setClickListeners() {
        dialogCancelButtonTv.setOnClickListener(this);
        dialogGetCodeButtonFl.setOnClickListener(this);
        dialogVerifyCancelButtonTv.setOnClickListener(this);
        dialogVerifyButtonFl.setOnClickListener(this);
        addNumberResendVerifyCodeLl.setOnClickListener(this);
    }

    private void showVerifyState() {
        // The verify text shows the number stored in the model. The verify layout is then shown
        // and the number layout hidden.
        verifyNumberTextTv.setText(getString(R.string.add_number_verify_number_text_tv, addNumberModel.getPhoneNumber()));
        ViewUtils.setVisible(verifyPhoneNumberLl, true);
        ViewUtils.setVisible(addPhoneNumberLl, false);
    }

    private void setupResendText() {
        // Worked example: if the first string has 14 characters, didntReceive is 16 long with the
        // two spaces. The medium typeface and accent color then cover indexes 16 to the end, which
        // is only the second string, while the regular typeface covers all of it.
        final String space = "  ";
        String didntReceive = getString(R.string.add_number_up_resend_text) + space;
        final String resendTextString = didntReceive + getString(R.string.add_number_up_resend_text_2);
        final SpannableStringBuilder str = SpanBuilder.of(resendTextString)
            .applyTypeface(null, DalneVanApplication.getInstance().getRegularTypeface())
            .applyTypefaceRange(null, DalneVanApplication.getInstance().getMediumTypeface(), didntReceive.length(), resendTextString.length())
            .applyForegroundColor(ContextCompat.getColor(getContext(), R.color.color_accent_text), didntReceive.length(), resendTextString.length())
            .build();
        resendTv.setText(str);
    }

    private void setupEditorActionListener() {
        verifyCodeEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
                // Only the send action is consumed. Returning false lets other actions keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    addNumberModel.verifyAndAddNumber(verifyCodeEt.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers for events while resumed, matching the unregister in onPause; events posted while
        // paused are not delivered here.
        EventBus.getDefault().register(this);
        // If a code was already sent, the verify step is restored and agreements are not loaded
        // again.
        if (addNumberModel.isOtpSent()) {
            showVerifyState();
        } else {
            updateAgreementsState();
        }
    }

    private void updateAgreementsState() {
        // The get-code button is disabled until agreements are present. When they are missing, a
        // load is started, and the AgreementsLoaded handler below calls this method again.
        dialogGetCodeButtonFl.setEnabled(agreementsManager.hasAddNumberAgreements());
        if(agreementsManager.hasAddNumberAgreements()) {
            agreementsListLl.showAgreements(getActivity(), agreementsManager.getAddNumberAgreements());
        } else {
            agreementsManager.loadAddNumberAgreements();
        }
    }

    @Override
    public void onPause() {
        // Unregistering before super means no event reaches the fragment once it starts pausing.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Agreements are dropped on every stop, so the next resume on the number step loads them
        // again.
        agreementsManager.clearAddNumberAgreements();
    }

    // Events strategy
    public void onEventMainThread(RefreshDialogUiEvents.AddNumberDialogOTPSent normal) {
        // EventBus calls onEventMainThread on the main thread, so touching views here is allowed.
        showVerifyState();
    }

    public void onEventMainThread(RefreshDialogUiEvents.AddNumberAgreementsLoaded normal) {
        updateAgreementsState();
    }

}
