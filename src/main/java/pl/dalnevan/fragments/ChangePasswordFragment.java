/*
 * Collects the current password and a new password typed twice, checks them locally, and sends a
 * change request through the injected api. onCreateView inflates the layout, binds the views and
 * injects api. It then masks all three fields and makes the keyboard's Done action on the repeat
 * field act like the save button. saveChangedPassword calls validateInput, which copies the field
 * texts into the three string fields and marks errors on the fields. Only when every check passes
 * are those strings packed into a ChangePasswordDTO and sent, after which the host activity goes
 * back.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.eventcallback.EventCallback;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.ChangePasswordDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.utils.AsteriskPasswordTransformationMethod;
import pl.dalnevan.views.HintLabelEditText;

public class ChangePasswordFragment extends DalneVanFragment {

    private View rootView;
    HintLabelEditText currentPassEt;
    HintLabelEditText newPassEt;
    HintLabelEditText newRepeatPassEt;

    @Inject
    ApiClient.DalneVanRestApi api;

    private String currentPassword;
    private String newPassword;
    private String repeatPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.inject(this, rootView);
        // api must be injected before the user can trigger a save, because saveChangedPassword
        // calls it directly.
        Injector.inject(this);
        setupPasswordMasking();
        setupEditorActionListener();
        return rootView;
    }

    private void setupPasswordMasking() {
        // One masking instance is shared by all three fields.
        AsteriskPasswordTransformationMethod maskingMethod = new AsteriskPasswordTransformationMethod();
        currentPassEt.setTransformationMethod(maskingMethod);
        newPassEt.setTransformationMethod(maskingMethod);
        newRepeatPassEt.setTransformationMethod(maskingMethod);
    }

    private void setupEditorActionListener() {
        newRepeatPassEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other editor actions return false, so the default handling for them still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveChangedPassword();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public String getTitle() {
        return getString(R.string.change_password_title);
    }

    public void saveChangedPassword() {
        if (validateInput()) {
            ChangePasswordDTO changePasswordDTO = new ChangePasswordDTO(currentPassword, newPassword, repeatPassword);
            // The callback expects a SuccessDTO response, and showWait is requested on it before
            // the call is made.
            EventCallback eventCallback = VMEventCallback.create(SuccessDTO.class).showWait().build();
            api.putUserChangePassword(changePasswordDTO, eventCallback);
            hostActivity.goBack();
        }
    }

    private boolean validateInput() {
        boolean allValid = true;
        // The texts are kept in fields so saveChangedPassword builds the DTO from exactly the
        // strings that were checked.
        currentPassword = currentPassEt.getText().toString();
        newPassword = newPassEt.getText().toString();
        repeatPassword = newRepeatPassEt.getText().toString();

        // Both length checks run before their results are combined, so each field gets its own
        // error. For example, "abc" and "abcd" both get the length error.
        boolean isNewPasswordValid = validatePassword(newPassword, newPassEt);
        boolean isRepeatPasswordValid = validatePassword(repeatPassword, newRepeatPassEt);

        // The match check runs even when a length check failed, so with "abc" and "abcd" the
        // repeat field also gets the mismatch error, set after its length error.
        if (!newPassword.equals(repeatPassword)) {
            allValid = false;
            newRepeatPassEt.setError(getString(R.string.change_password_new_repeat_pass_et_error));
        }

        return allValid && isNewPasswordValid && isRepeatPasswordValid;
    }

    private boolean validatePassword(String passwordString, HintLabelEditText editText) {
        boolean isNewPasswordValid = true;
        // At least five characters are needed: "abcd" (4) fails and "abcde" (5) passes.
        if (passwordString.length() < 5) {
            isNewPasswordValid = false;
            editText.setError(getString(R.string.change_password_edit_text_error));
        }

        return isNewPasswordValid;
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }
}
