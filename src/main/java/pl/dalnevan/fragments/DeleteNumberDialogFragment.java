/*
 * Reuses the add-number dialog's verification step to remove a number from the account.
 * newInstance stores the number under "phone_number". onViewCreated loads it into the shared
 * addNumberModel, shows only the verification layout and, on first creation, requests a code
 * through the parent's resend handler. Confirming sends the typed code and the number to
 * deleteNumberFromAccount. On success the callback posts NumberDeleted and a DismissDialogEvent
 * carrying TAG. Dismissing the dialog resets the model.
 */
package pl.dalnevan.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.byoutline.eventcallback.EventCallback;
import com.byoutline.secretsauce.utils.ViewUtils;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dialogs.AddNumberDialogFragment;
import pl.dalnevan.events.DismissDialogEvent;
import pl.dalnevan.events.NumbersMngEvents;
import pl.dalnevan.model.PhoneNumber;

public class DeleteNumberDialogFragment extends AddNumberDialogFragment {

    @Inject
    ApiClient.DalneVanRestApi api;

    public static DeleteNumberDialogFragment newInstance(String msisdn) {
        DeleteNumberDialogFragment fragment = new DeleteNumberDialogFragment();
        Bundle args = new Bundle();
        args.putString("phone_number", msisdn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        String msisdn = (String) getArguments().get("phone_number");
        addNumberModel.validateAndSetPhoneNumber(msisdn);
        // The message shows the number through PhoneNumber.formatMsisdn, while the model receives
        // the raw string.
        verifyNumberTextTv.setText(getString(R.string.add_number_verify_number_text_tv, PhoneNumber.formatMsisdn(msisdn)));
        ViewUtils.setVisible(verifyPhoneNumberLl, true);
        ViewUtils.setVisible(addPhoneNumberLl, false);
        // The code goes out as the dialog opens, the way the resend link requests it.
        if (savedInstanceState == null) {
            // Skipped when savedInstanceState is non-null, so a recreated dialog does not request
            // another code.
            super.onClick(addNumberResendVerifyCodeLl);
        }
    }

    /**
     * The model is shared with the add-number dialog, which must open at the number step again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        addNumberModel.resetState();
    }

    @Override
    public void onClick(View view) {
        // Cancel closes without a request, the confirm button tries the deletion, and resend
        // defers to the parent. Any other id is ignored.
        switch (view.getId()) {
            case R.id.dialog_verify_cancel_button_tv:
                dismiss();
                break;
            case R.id.dialog_verify_button_fl:
                dismissDialog();
                break;
            case R.id.add_number_resend_verify_cod_ll:
                super.onClick(view);
                break;
            default:
                break;
        }
    }

    private void dismissDialog() {
        String verificationCode = verifyCodeEt.getText().toString();
        // An empty code only shows a toast and leaves the dialog open. This path never calls
        // dismiss itself; on success the callback posts the DismissDialogEvent.
        if (!TextUtils.isEmpty(verificationCode)) {
            // The number is read again from the arguments, in the exact form passed to
            // newInstance.
            String phoneNumber = getArguments().getString("phone_number");
            EventCallback eventCallback = VMEventCallback.create(Object.class)
                    .showWait()
                    .postSuccessEvents(new NumbersMngEvents.NumberDeleted(phoneNumber))
                    .postSuccessEvents(new DismissDialogEvent(TAG))
                    .build();
            api.deleteNumberFromAccount(phoneNumber, verificationCode, eventCallback);
        } else {
            ViewUtils.showToast(R.string.add_number_dialog_model_message);
        }
    }

}
