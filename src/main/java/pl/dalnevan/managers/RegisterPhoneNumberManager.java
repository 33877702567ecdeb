/*
 * Drives phone-number registration through event-bus round trips. A dialog OK event triggers a
 * verification SMS, and its success opens the first or the next registration fragment depending on
 * whether the loaded user is registered. Validation success then triggers the actual registration,
 * and registration success posts a sticky close event. One registration request object is shared
 * between these steps, and getRegistrationRequest must create it before updateRegistrationRequest,
 * validateRegistration or register use it. Each API call builds an EventCallback that shows a wait
 * indicator and maps the response to bus events.
 */
package pl.dalnevan.managers;

import android.content.Context;

import com.byoutline.eventcallback.EventCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dto.CustomerType;
import pl.dalnevan.dto.SubscriberRegistrationRequestForMsisdnsDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.events.CloseFragmentAfterRegistrationEvent;
import pl.dalnevan.events.DismissRegisterDialogEvent;
import pl.dalnevan.events.RegisterSmsDialogOkEvent;
import pl.dalnevan.events.RegisterVerificationSuccessEvent;
import pl.dalnevan.events.RestErrorWithMsgEvent;
import pl.dalnevan.events.SendRegistrationSuccessEvent;
import pl.dalnevan.events.ShowFirstRegistrationFragmentEvent;
import pl.dalnevan.events.ShowNextRegistrationFragmentEvent;
import pl.dalnevan.events.SmsRegisterVerificationSuccessEvent;

public class RegisterPhoneNumberManager {

    private ApiClient.DalneVanRestApi api;
    private LoginManager loginManager;
    /**
     * Request assembled across the registration screens: built lazily by getRegistrationRequest,
     * merged by updateRegistrationRequest, sent by validateRegistration and register, and dropped
     * by clearRegistrationRequest.
     */
    private SubscriberRegistrationRequestForMsisdnsDTO registrationRequest;

    public RegisterPhoneNumberManager(ApiClient.DalneVanRestApi api, LoginManager loginManager) {
        this.api = api;
        this.loginManager = loginManager;

        // Registering lets the onEventMainThread handlers below receive bus events on the main
        // thread while this instance stays registered.
        EventBus.getDefault().register(this);
    }

    public boolean isUserRegistered() {
        return loginManager.getUserDetails() != null && loginManager.getUserDetails().isRegistered();
    }

    /**
     * With no user details loaded this answers true, so an unknown customer is handled as
     * individual; isUserRegistered answers false in the same case.
     */
    public boolean isIndividualCustomer() {
        return loginManager.getUserDetails() == null
                || loginManager.getUserDetails().getCustomerType() == CustomerType.INDIVIDUAL;
    }

    public void clearRegistrationRequest() {
        registrationRequest = null;
    }

    public void showRegistrationFragment(String msisdn) {
        // Registered users skip the first registration screen. Sticky posting keeps the event, so
        // a fragment that subscribes after the post still receives it.
        if (isUserRegistered()) {
            EventBus.getDefault().postSticky(new ShowNextRegistrationFragmentEvent(msisdn));
        } else {
            EventBus.getDefault().postSticky(new ShowFirstRegistrationFragmentEvent(msisdn));
        }
    }

    /**
     * On success the verification event carries the msisdn on to
     * onEventMainThread(SmsRegisterVerificationSuccessEvent), which opens the registration
     * fragment. The dialog is dismissed on both success and error.
     */
    public void sendVerificationSms(String msisdn) {
        EventCallback cb = VMEventCallback.createDefault()
                .showWait()
                .postSuccessEvents(new SmsRegisterVerificationSuccessEvent(msisdn))
                .postSuccessEvents(new DismissRegisterDialogEvent())
                .postErrorEventsQuiet(new DismissRegisterDialogEvent())
                .build();

        api.postSendVerificationSms(msisdn, cb);
    }

    /**
     * Sends the same request as sendVerificationSms but posts no verification event, so a resend
     * only dismisses the dialog and does not reopen the fragment.
     */
    public void resendVerificationSms(String msisdn) {
        EventCallback cb = VMEventCallback.createDefault()
                .showWait()
                .postSuccessEvents(new DismissRegisterDialogEvent())
                .postErrorEventsQuiet(new DismissRegisterDialogEvent())
                .build();

        api.postSendVerificationSms(msisdn, cb);
    }

    public SubscriberRegistrationRequestForMsisdnsDTO getRegistrationRequest(String msisdn, UserDetailDTO userDetail) {
        userDetail = userDetail == null ? loginManager.getUserDetails() : userDetail;
        // Built once and then reused. A first call with msisdn A gives msisdns [A], and a later
        // call with B returns that same request still holding [A] until clearRegistrationRequest
        // resets it. The userDetail argument only matters on that first build.
        registrationRequest = registrationRequest == null
                ? createRegistrationRequest(userDetail, msisdn) : registrationRequest;

        return registrationRequest;
    }

    private SubscriberRegistrationRequestForMsisdnsDTO createRegistrationRequest(UserDetailDTO userDetail, String msisdn) {
        SubscriberRegistrationRequestForMsisdnsDTO registrationRequest = new SubscriberRegistrationRequestForMsisdnsDTO();
        registrationRequest.msisdns = new ArrayList<>();
        registrationRequest.msisdns.add(msisdn);

        // Without user details the request carries only the msisdn, and the personal fields stay
        // null until updateRegistrationRequest fills them.
        if (userDetail == null) {
            return registrationRequest;
        }

        // The identification number is seeded from the user's document number.
        registrationRequest.identificationNumber = userDetail.getDocumentNumber();
        registrationRequest.firstName = userDetail.getFirstName();
        registrationRequest.lastName = userDetail.getLastName();
        registrationRequest.middleName = userDetail.getMiddleName();
        registrationRequest.contactEmail = userDetail.getEmail();

        return registrationRequest;
    }

    // Non-null fields of the given request replace the stored ones;
    // verifications and acceptationType are always taken over.
    public void updateRegistrationRequest(SubscriberRegistrationRequestForMsisdnsDTO request) {
        // Expects getRegistrationRequest to have built the stored request first, since it is
        // dereferenced here. A null verifications value in the argument clears the stored one.
        registrationRequest.verifications = request.verifications;

        registrationRequest.identificationType = request.identificationType == null
                ? registrationRequest.identificationType : request.identificationType;

        registrationRequest.identificationNumber = request.identificationNumber == null
                ? registrationRequest.identificationNumber : request.identificationNumber;

        registrationRequest.firstName = request.firstName == null
                ? registrationRequest.firstName : request.firstName;

        registrationRequest.lastName = request.lastName == null
                ? registrationRequest.lastName : request.lastName;

        registrationRequest.middleName = request.middleName == null
                ? registrationRequest.middleName : request.middleName;

        registrationRequest.address = request.address == null
                ? registrationRequest.address : request.address;

        registrationRequest.contactEmail = request.contactEmail == null
                ? registrationRequest.contactEmail : request.contactEmail;

        registrationRequest.acceptationType = request.acceptationType;

        registrationRequest.pesel = request.pesel == null
                ? registrationRequest.pesel : request.pesel;

        registrationRequest.contactPhone = request.contactPhone == null
                ? registrationRequest.contactPhone : request.contactPhone;
    }

    /**
     * Success posts RegisterVerificationSuccessEvent, which the handler below turns into
     * register(); server errors go out as RestErrorWithMsgEvent.
     */
    public void validateRegistration(Context context) {
        EventCallback cb = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .postSuccessEvents(new RegisterVerificationSuccessEvent())
                .addErrorResponseEvents(new RestErrorWithMsgEvent())
                .build();

        api.postRegisterValidation(registrationRequest, cb);
    }

    public void register() {
        EventCallback cb = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .postSuccessEventsQuiet(new SendRegistrationSuccessEvent())
                .addErrorResponseEvents(new RestErrorWithMsgEvent())
                .build();

        api.postRegister(registrationRequest, cb);
    }

    /**
     * Registers a further msisdn by number alone, without the stored request. Success posts the
     * same SendRegistrationSuccessEvent as register().
     */
    public void registerNextNumber(String msisdn) {
        EventCallback cb = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .postSuccessEvents(new SendRegistrationSuccessEvent())
                .addErrorResponseEvents(new RestErrorWithMsgEvent())
                .build();

        api.postNextRegister(msisdn, cb);
    }

    public void refreshLoginState() {
        loginManager.fetchUser();
    }

    public void onEventMainThread(RegisterSmsDialogOkEvent e) {
        this.sendVerificationSms(e.getMssisdn());
    }

    public void onEventMainThread(SmsRegisterVerificationSuccessEvent e) {
        this.showRegistrationFragment(e.getMsisdn());

        // Removing the event from the sticky store, if it is held there, keeps subscribers that
        // register later from receiving it again.
        EventBus.getDefault().removeStickyEvent(e);
    }

    public void onEventMainThread(RegisterVerificationSuccessEvent e) {
        this.register();
    }

    public void onEventMainThread(SendRegistrationSuccessEvent e) {
        // Posted sticky so a subscriber registering after this point still receives the close
        // request.
        EventBus.getDefault().postSticky(new CloseFragmentAfterRegistrationEvent());
    }

}
