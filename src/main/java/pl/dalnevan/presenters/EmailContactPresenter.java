/*
 * Prepares and sends a contact e-mail on behalf of the logged-in user. fillForm pre-fills the view
 * with the user's e-mail and selected number. sendContact builds a ContactDTO and reports the
 * outcome as a success or error event on the default EventBus. The two onEventMainThread handlers
 * turn those events into view updates.
 */
package pl.dalnevan.presenters;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.dto.ContactDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.ContactSendErrorEvent;
import pl.dalnevan.events.ContactSendSuccessEvent;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.views.interfaces.EmailContactView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EmailContactPresenter extends BaseEventPresenter<EmailContactView> {

    @Inject
    ApiClient.ContactRestWebApi contactApi;
    @Inject
    NumbersManager numbersManager;
    @Inject
    LoginManager loginManager;

    public EmailContactPresenter() {
        super();
    }

    public void fillForm() {
        // LoginManager must hold user details here, because the e-mail is read from them directly.
        String email = loginManager.getUserDetails().getEmail();
        String sourceMsisdn = getMsisdn();
        getView().showEmailForm(email, sourceMsisdn);
    }

    private String getMsisdn() {
        PhoneNumber phoneNumber = numbersManager.getSelectedNumber();
        String sourceMsisdn;
        // With no selected number the MSISDN is an empty string, so formatted text does not show
        // "null".
        if (phoneNumber != null) {
            sourceMsisdn = phoneNumber.getMsisdn();
        } else {
            sourceMsisdn = "";
        }
        return sourceMsisdn;
    }

    public void sendContact(String targetEmail, String sourceMsisdn, String subject, String body) {
        Callback<SuccessDTO> callback = new Callback<SuccessDTO>() {
            @Override
            public void success(SuccessDTO s, Response r) {
                EventBus.getDefault().post(new ContactSendSuccessEvent());
            }

            @Override
            public void failure(RetrofitError e) {
                // The error event carries the Retrofit error's localized message for the view to
                // display.
                EventBus.getDefault().post(new ContactSendErrorEvent(e.getLocalizedMessage()));
            }
        };
        ContactDTO contactDTO = buildContact(targetEmail, sourceMsisdn, subject, body);
        contactApi.sendContact(contactDTO, callback);
    }

    /**
     * The sender name comes from the logged-in user's details. targetEmail is used as the DTO's
     * address and also appears in the body.
     */
    private ContactDTO buildContact(String targetEmail, String sourceMsisdn, String subject, String body) {
        String senderName = loginManager.getUserDetails().getFullName();
        String senderEmail = targetEmail;
        // The two literal pieces are joined into one template, whose placeholders take subject
        // first and MSISDN second.
        String emailSubject = String.format("Temat: %s dotyczy nr: %s | WYS"
                + "ŁANO Z KLUBU MERIDIAN", subject, sourceMsisdn);
        // Placeholders are filled in order: full name, e-mail, MSISDN, and then the user's text
        // after a blank line.
        String emailMessageBody = String.format("Treść:\n\nImię i nazwisko: %s\n"
                + "E-mail: %s\nMSISDN: %s\n\n%s", senderName, senderEmail,
                sourceMsisdn, body);
        return new ContactDTO(senderEmail, emailSubject, emailMessageBody);
    }

    public void onEventMainThread(ContactSendSuccessEvent event) {
        getView().showSent();
    }

    public void onEventMainThread(ContactSendErrorEvent event) {
        getView().showEmailError(event.getMsg());
    }

}
