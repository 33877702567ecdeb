/*
 * Shows a password-recovery form with an email field, a captcha image with a reload link, and a
 * captcha text entry. The captcha drawable lives in the injected model, which loads it
 * asynchronously and posts CaptchaLoaded on the EventBus. The fragment is registered on the bus
 * between onResume and onPause and redraws the image when that event arrives, or on resume if a
 * captcha already exists. Submitting, by the button or by the Done key on the email field,
 * validates the email and posts a recovery request whose success event sends the UI back to login.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.eventcallback.EventCallback;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.RestorePasswordDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.LoginUiEvents;
import pl.dalnevan.views.HintLabelEditText;

public class RemindPasswordFragment extends DalneVanFragment {

    /**
     * Set by the view injector during ButterKnife.inject in onCreateView and nulled by its reset,
     * so they are not usable before onCreateView.
     */
    HintLabelEditText emailEt;
    HintLabelEditText captchaEt;
    ImageView captchaImage;
    AppCompatTextView reloadCaptchaTv;

    /**
     * Filled by Injector.inject in onCreateView after the views are bound; onResume and submitForm
     * depend on them.
     */
    @Inject ApiClient.DalneVanRestApi restApi;
    @Inject RemindPasswordFragmentModel model;

    /**
     * Snapshots of the form taken by validateInput; password holds the content of the captcha text
     * field, and both go into the RestorePasswordDTO.
     */
    private String email;
    private String password;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_remind_password, container, false);
        ButterKnife.inject(this, rootView);
        Injector.inject(this);
        // Uses emailEt, so it must run after ButterKnife.inject.
        setupEditorAction();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyFont();
    }

    /**
     * Loads the font from assets on every onViewCreated and applies it only to the reload-captcha
     * label.
     */
    private void applyFont() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/Montserrat-Light.otf");

        reloadCaptchaTv.setTypeface(tf);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration in onResume is matched by unregistration in onPause, so CaptchaLoaded events only reach
        // the fragment between those two calls.
        EventBus.getDefault().register(this);
        // If the model already holds a captcha, it is shown at once with no new fetch. Otherwise
        // the load's CaptchaLoaded event updates the image, and it is received because
        // registration happens just above.
        if (model.getCaptcha() == null) {
            model.loadCaptcha();
        } else {
            updateCaptchaImage();
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Done on the email keyboard submits like the button and returns true to consume the action;
     * any other action returns false and keeps its default handling.
     */
    private void setupEditorAction() {
        emailEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitForm();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public String getTitle() {
        return getString(R.string.remind_password_title);
    }

    /**
     * Nothing is sent when validation fails; otherwise the callback shows a wait indicator and
     * posts GoBackToLoginFragment on success.
     */
    public void submitForm() {
        if (validateInput()) {
            EventCallback callback = VMEventCallback.create(SuccessDTO.class)
                    .showWait()
                    .postSuccessEventsOnce(new LoginUiEvents.GoBackToLoginFragment())
                    .build();

            restApi.postPasswordRecovery(new RestorePasswordDTO(email, password), callback);
        }
    }

    /**
     * Has no effect while a load is already running, because the model guards loading with a flag.
     */
    public void reloadCaptcha() {
        model.loadCaptcha();
    }

    /**
     * The only check is that the email contains '@': "a@b" passes, while "ab" fails and shows the
     * error on emailEt. The captcha text is read but not checked, so an empty captcha still
     * passes.
     */
    private boolean validateInput() {
        boolean correct = true;
        email = emailEt.getText().toString();
        password = captchaEt.getText().toString();

        if (!email.contains("@")) {
            correct = false;
            emailEt.setError(getString(R.string.remind_password_email_et_error));
        }
        return correct;
    }

    private void updateCaptchaImage() {
        captchaImage.setImageDrawable(model.getCaptcha());
    }

    /**
     * EventBus calls this on the main thread for each CaptchaLoaded while the fragment is
     * registered; it shows whatever captcha the model holds at that moment.
     */
    public void onEventMainThread(LoginUiEvents.CaptchaLoaded event) {
        updateCaptchaImage();
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }
}
