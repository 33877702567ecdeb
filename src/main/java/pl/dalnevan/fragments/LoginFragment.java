/*
 * Hosts the log-in form and routes both log-in paths to the app's LoginManager, then waits for
 * EventBus events to unlock the form again. onCreateView binds the views, injects the managers and
 * pre-fills stored credentials. onResume and onPause bracket the EventBus subscription. A name
 * log-in hands straight to LoginManager. A Facebook log-in first goes through the Facebook SDK,
 * whose result comes back through onActivityResult to the callback that loginByFacebook
 * registered. A success or a failure reaches this screen only as an event, and either one
 * re-enables the buttons.
 */
package pl.dalnevan.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.activities.LoginActivity;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.events.LoginErrorEvent;
import pl.dalnevan.events.LoginMngEvents;
import pl.dalnevan.events.LoginUiEvents;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.utils.AsteriskPasswordTransformationMethod;
import pl.dalnevan.views.HintLabelEditText;

/**
 * First screen of LoginActivity: logs in with an e-mail or a phone number and a password, or with
 * Facebook, and leads to sign-up and to the password reminder. The buttons stay locked while a
 * log-in is in progress.
 */
public class LoginFragment extends DalneVanFragment implements View.OnClickListener {

    HintLabelEditText loginField;
    HintLabelEditText passwordField;
    CheckBox rememberMeCheckBox;
    View loginButton;
    View facebookButton;
    View signUpButton;
    View remindPasswordButton;

    @Inject
    LoginManager loginManager;

    private CallbackManager facebookCallbackManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Injection has to happen before fillRememberedUser at the end of this method, because
        // that call already reads loginManager.
        Injector.inject(this);
        loginField = (HintLabelEditText) rootView.findViewById(R.id.login_name_et);
        passwordField = (HintLabelEditText) rootView.findViewById(R.id.login_password_et);
        rememberMeCheckBox = (CheckBox) rootView.findViewById(R.id.login_remember_me_cb);
        loginButton = rootView.findViewById(R.id.login_button);
        facebookButton = rootView.findViewById(R.id.login_facebook_button);
        signUpButton = rootView.findViewById(R.id.login_sign_up_tv);
        remindPasswordButton = rootView.findViewById(R.id.login_remind_password_tv);

        // Masks the password with the app's own transformation in place of the platform default.
        passwordField.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        loginButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        remindPasswordButton.setOnClickListener(this);
        fillRememberedUser();
        return rootView;
    }

    /**
     * A user who chose "remember me" finds the form filled in.
     */
    private void fillRememberedUser() {
        String password = loginManager.getLastUserPassword();
        // Fields are filled only when a non-empty password is stored. A null or empty password
        // leaves the form blank and the checkbox unchanged, even if a user id is stored.
        if (!TextUtils.isEmpty(password)) {
            loginField.setText(loginManager.getLastUserId());
            passwordField.setText(password);
            rememberMeCheckBox.setChecked(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are received only between onResume and onPause. Re-reading isLoginInProgress here
        // unlocks the buttons if a log-in ended while the screen was paused and its event was
        // missed.
        EventBus.getDefault().register(this);
        // Buttons are enabled only when no log-in is running, so a log-in started before a pause
        // keeps them locked.
        setButtonsEnabled(!loginManager.isLoginInProgress());
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_button) {
            login();
        } else if (id == R.id.login_facebook_button) {
            loginByFacebook();
        } else if (id == R.id.login_sign_up_tv) {
            ((LoginActivity) getActivity()).showSignUpFragment();
        } else if (id == R.id.login_remind_password_tv) {
            hostActivity.showFragment(new RemindPasswordFragment(), true);
            getBaseActivity().updateWaitDialog(true);
        }
    }

    private void login() {
        // Only the login is trimmed. Spaces in the password are sent as typed.
        String login = loginField.getTextString().trim();
        String password = passwordField.getTextString();
        dismissKeyboard();
        // Locks the buttons before the request starts, so a second tap cannot start another
        // log-in. They unlock on UnlockLoginButtonsEvent or LoginErrorEvent.
        setButtonsEnabled(false);
        loginManager.loginByName(login, password, rememberMeCheckBox.isChecked());
    }

    private void loginByFacebook() {
        // The SDK is initialised lazily, on the first Facebook tap rather than at startup.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        }
        // Each tap makes a new CallbackManager and registers it on the SDK's shared LoginManager.
        // onActivityResult feeds the most recent one.
        facebookCallbackManager = CallbackManager.Factory.create();
        com.facebook.login.LoginManager.getInstance().registerCallback(facebookCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Buttons are not locked on the tap itself, only once Facebook reports
                        // success and the app log-in starts.
                        setButtonsEnabled(false);
                        loginManager.loginByFacebook(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                        setButtonsEnabled(true);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        setButtonsEnabled(true);
                    }
                });
        // Asks Facebook for the public_profile and email read permissions. The answer arrives in
        // onActivityResult.
        com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The manager stays null until the first Facebook tap, so activity results that arrive
        // earlier are only passed to the superclass.
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * All four buttons always change together, so no way off this screen stays open during a
     * log-in.
     */
    private void setButtonsEnabled(boolean enabled) {
        loginButton.setEnabled(enabled);
        facebookButton.setEnabled(enabled);
        signUpButton.setEnabled(enabled);
        remindPasswordButton.setEnabled(enabled);
    }

    /**
     * greenrobot EventBus delivers onEventMainThread methods on the main thread, so views can be
     * touched here directly.
     */
    public void onEventMainThread(LoginUiEvents.UnlockLoginButtonsEvent event) {
        setButtonsEnabled(true);
    }

    public void onEventMainThread(LoginErrorEvent event) {
        setButtonsEnabled(true);
    }

    /**
     * After a Facebook log-in the main screen waits until the user has answered the agreements.
     */
    public void onEventMainThread(LoginMngEvents.LoggedByFacebook event) {
        // Posted sticky so that a subscriber which registers later still receives it.
        EventBus.getDefault().postSticky(new LoginUiEvents.ShowFBAgreementsFragment());
    }

    @Override
    public String getTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }
}
