/*
 * Holds the state of the add-number flow: the phone number entered, whether a one-time code was
 * sent, and the agreements sent with the code request. requestOtp must run before
 * verifyAndAddNumber, because verification sends the agreements stored by requestOtp together with
 * the stored number. Each API call gets an event callback that posts events on success. The
 * handlers here set otpSent on the OTP-sent event and clear the number and flag on the
 * dismiss-from-model event.
 */
package pl.dalnevan.dialogs;

import pl.dalnevan.R;
import android.text.TextUtils;

import com.byoutline.eventcallback.EventCallback;
import com.byoutline.eventcallback.ResponseEvent;
import com.byoutline.secretsauce.utils.ViewUtils;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dto.AssignToAccountVerificationDTO;
import pl.dalnevan.dto.CustomerAgreementsNormalDTO;
import pl.dalnevan.dto.MsisdnAssignmentVerificationDTO;
import pl.dalnevan.dto.MsisdnDetailDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.DismissAfterNumberAddedEvent;
import pl.dalnevan.events.NumbersMngEvents;
import pl.dalnevan.events.RefreshDialogUiEvents;
import pl.dalnevan.events.ShowHideDialogsUiEvents;
import pl.dalnevan.model.PhoneNumber;

public class AddNumberDialogModel {

    private final ApiClient.DalneVanRestApi api;
    /**
     * Starts empty, and it is set back to empty whenever a number is rejected or the state is
     * cleared.
     */
    private String phoneNumber = "";
    private boolean otpSent = false;
    private CustomerAgreementsNormalDTO agreements;

    public AddNumberDialogModel(final ApiClient.DalneVanRestApi api) {
        this.api = api;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * TextUtils.isEmpty is true for null or zero length, so only those are rejected. Any other
     * text, including spaces, is stored as typed.
     */
    public boolean validateAndSetPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            this.phoneNumber = "";
            return false;
        } else {
            this.phoneNumber = phoneNumber;
            return true;
        }
    }

    public boolean isOtpSent() {
        return otpSent;
    }

    /**
     * Clears only the number and the flag; the stored agreements stay. resetState is the public
     * entry to the same reset.
     */
    void clearState() {
        phoneNumber = "";
        otpSent = false;
    }

    public void resetState() {
        clearState();
    }

    public void requestOtp(CustomerAgreementsNormalDTO agreements) {
        // Stored so that verifyAndAddNumber can send the same agreements later.
        this.agreements = agreements;
        final EventCallback callback = VMEventCallback.create(SuccessDTO.class)
            .showWait()
            .postSuccessEvents(new RefreshDialogUiEvents.AddNumberDialogOTPSent())
            .build();
        // The number is normalized only when sent, so getPhoneNumber still returns the text as
        // typed.
        api.postGetOtp(PhoneNumber.normalizeMsisdn(phoneNumber), callback);
    }

    public void verifyAndAddNumber(String code) {
        if (!TextUtils.isEmpty(code)) {
            // On success this callback adds a response event and posts three dismiss events.
            // DismissAddNumberDialogFromModel is the one this model handles to clear its state.
            EventCallback dialogEventCallback = VMEventCallback.create(MsisdnDetailDTO.class)
                .showWait()
                .addSuccessResponseEvents(new ResponseEvent[]{new NumbersMngEvents.NewNumberAddedEvent()})
                .postSuccessEvents(new ShowHideDialogsUiEvents.DismissAddNumberDialogFromModel())
                .postSuccessEvents(new DismissAfterNumberAddedEvent())
                .postSuccessEvents(new ShowHideDialogsUiEvents.DismissAddNumberDialog())
                .build();
            // Only the code is filled in, and the other two values are passed as null.
            final MsisdnAssignmentVerificationDTO msisdnAssignmentVerification = new MsisdnAssignmentVerificationDTO(null, code, null);
            // The stored agreements are copied into a new DTO built from their agreement list.
            final AssignToAccountVerificationDTO assignToAccountVerification = new AssignToAccountVerificationDTO(
                new CustomerAgreementsNormalDTO(agreements.getCustomerAgreementDTOs()), msisdnAssignmentVerification);
            api.postAddNewNumberVerified(PhoneNumber.normalizeMsisdn(phoneNumber), assignToAccountVerification, dialogEventCallback);
        } else {
            ViewUtils.showToast(R.string.add_number_dialog_model_message);
        }
    }

    // Events strategy
    public void onEventMainThread(RefreshDialogUiEvents.AddNumberDialogOTPSent event) {
        otpSent = true;
    }

    public void onEventMainThread(ShowHideDialogsUiEvents.DismissAddNumberDialogFromModel event) {
        clearState();
    }

}
