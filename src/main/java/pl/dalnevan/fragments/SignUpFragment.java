/*
 * Collects an email, a password and its confirmation together with the state of the registration
 * agreements, and submits them through the REST client to add a new user. onCreateView binds the
 * views and injects restApi and agreementsManager, then sets up password masking, the field map
 * and the button listener. onViewCreated and onResume fill the agreements list from the manager,
 * or ask the manager to load it. While resumed, the fragment is registered on the default
 * EventBus: the agreements-loaded event refills the list, and a REST error event puts its messages
 * on the matching inputs.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.eventcallback.EventCallback;
import com.byoutline.eventcallback.ResponseEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.ApiMsgDisplayer;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.dto.CustomerAgreementNormalDTO;
import pl.dalnevan.dto.CustomerAgreementsDTO;
import pl.dalnevan.dto.CustomerAgreementsNormalDTO;
import pl.dalnevan.dto.PasswordDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.dto.WebRegistrationDataDTO;
import pl.dalnevan.events.LoginUiEvents;
import pl.dalnevan.events.RestErrorWithMsgEvent;
import pl.dalnevan.managers.AgreementsManager;
import pl.dalnevan.utils.AsteriskPasswordTransformationMethod;
import pl.dalnevan.views.AgreementsListLL;
import pl.dalnevan.views.HintLabelEditText;

public class SignUpFragment extends DalneVanFragment implements View.OnClickListener {

    HintLabelEditText emailField;
    HintLabelEditText passwordField;
    HintLabelEditText confirmPasswordField;

    TextView nextButton;

    AgreementsListLL agreementsList;

    private View rootView;

    private String email;
    private String password;
    private String confirmPassword;
    @Inject ApiClient.DalneVanRestApi restApi;
    @Inject AgreementsManager agreementsManager;

    /**
     * Maps the server's field paths, such as password.confirmPassword, to the input that shows the
     * error for that path. It is filled in initPasswordFields and read by the REST error handler.
     */
    private Map<String, HintLabelEditText> fieldMap = new HashMap<>();

    public SignUpFragment() {
    }

    /**
     * Copies each agreement's id, text and state into the normal DTO, in source order; an empty
     * agreement list gives an empty result.
     */
    public static CustomerAgreementsNormalDTO toNormalAgreements(CustomerAgreementsDTO customerAgreements) {
        List<CustomerAgreementNormalDTO> customerAgreementDTOs = new ArrayList<>();
        for (CustomerAgreementDTO agreement : customerAgreements.getCustomerAgreementDTOs()) {
            customerAgreementDTOs.add(new CustomerAgreementNormalDTO(agreement.id, agreement.text, agreement.agreementState));
        }
        return new CustomerAgreementsNormalDTO(customerAgreementDTOs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Views must be bound before initPasswordFields and setupClickListeners, which use them.
        // Injector.inject supplies the manager that onViewCreated then calls.
        ButterKnife.inject(this, rootView);
        Injector.inject(this);

        initPasswordFields();
        setupClickListeners();
        return rootView;
    }

    private void initPasswordFields() {
        // One transformation instance is shared by both password inputs.
        AsteriskPasswordTransformationMethod passwordTransformationMethod = new AsteriskPasswordTransformationMethod();
        passwordField.setTransformationMethod(passwordTransformationMethod);
        confirmPasswordField.setTransformationMethod(passwordTransformationMethod);

        fieldMap.put("emailAddress", emailField);
        fieldMap.put("password.password", passwordField);
        fieldMap.put("password.confirmPassword", confirmPasswordField);
    }

    private void setupClickListeners() {
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAgreements();
    }

    // Shows the agreements if they are available, otherwise requests them;
    // the list is filled again when RegistrationAgreementsLoaded arrives.
    private void loadAgreements() {
        if (agreementsManager.hasRegistrationAgreements()) {
            agreementsList.showAgreements(getActivity(), agreementsManager.getRegistrationAgreements());
        } else
            agreementsManager.loadRegistrationAgreements();
    }

    @Override
    public String getTitle() {
        return getString(R.string.confirm_email_title);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_next_button_tv:
                if (readInputFields()) {
                    submitRegistration();
                }
                break;
            default:
                break;
        }
    }

    private void submitRegistration() {
        // The request uses the values stored by readInputFields, so that call must come first. On
        // success the callback posts ShowConfirmEmailFragment with the entered email once; an
        // error response is posted as RestErrorWithMsgEvent and handled at the end of this class.
        CustomerAgreementsNormalDTO customerAgreementsNotNullable = toNormalAgreements(agreementsList.getAgreements());
        PasswordDTO passwordDTO = new PasswordDTO(password, confirmPassword);
        WebRegistrationDataDTO webRegistrationDataDTO = new WebRegistrationDataDTO(email, passwordDTO, customerAgreementsNotNullable);
        EventCallback addUserEventCallback = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .postSuccessEventsOnce(new LoginUiEvents.ShowConfirmEmailFragment(email))
                .addErrorResponseEvents(new ResponseEvent[]{new RestErrorWithMsgEvent()})
                .build();

        restApi.postAddNewUser(webRegistrationDataDTO, addUserEventCallback);
    }

    /**
     * Copies the three inputs into the fields that submitRegistration reads; onClick uses the
     * result to decide whether to submit.
     */
    private boolean readInputFields() {
        email = emailField.getText().toString();
        password = passwordField.getText().toString();
        confirmPassword = confirmPasswordField.getText().toString();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits event delivery to the resumed
        // period. loadAgreements is called again here, so agreements that arrived while the
        // fragment was unregistered are still shown.
        EventBus.getDefault().register(this);
        loadAgreements();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    public void onEventMainThread(LoginUiEvents.RegistrationAgreementsLoaded registrationAgreementsLoaded) {
        loadAgreements();
    }

    public void onEventMainThread(RestErrorWithMsgEvent event) {
        // Clears the event from the bus's sticky store, then shows its errors on the inputs in
        // fieldMap, keyed by the server's field paths.
        EventBus.getDefault().removeStickyEvent(event);
        ApiMsgDisplayer.showValidationErrors(event.error, fieldMap, true);
    }
}
