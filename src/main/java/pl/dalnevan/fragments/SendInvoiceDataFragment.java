/*
 * Collects invoice details for one order and asks the REST API to issue the invoice. After the
 * view is created, bindUserData pre-fills the form from the logged-in user's details and records
 * each field's starting text, and setupFields locks some fields for registered users. On send,
 * submit validates the form and then picks a path. If nothing was edited, requestInvoice runs at
 * once. If any field was edited, updateInvoiceData saves the new data first, and requestInvoice
 * runs only when its success event arrives. Replies come back as EventBus events, which this
 * fragment receives only between onResume and onPause.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.byoutline.eventcallback.EventCallback;
import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dialogs.SimpleInfoGenericDialogFragment;
import pl.dalnevan.dto.AddressDTO;
import pl.dalnevan.dto.InvoiceDataDTO;
import pl.dalnevan.dto.InvoiceRequestDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.dto.UserDataChangeDTO;
import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.events.InvoiceDataUpdatedSuccessEvent;
import pl.dalnevan.events.InvoiceSendSuccessEvent;
import pl.dalnevan.events.RestErrorWithMsgEvent;
import pl.dalnevan.events.SendInvoiceSuccesDialogClickEvent;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.RegisterPhoneNumberManager;
import pl.dalnevan.utils.AccountDetailsValidator;
import pl.dalnevan.views.HintLabelEditText;

public class SendInvoiceDataFragment extends DalneVanFragment {

    /**
     * Bundle key under which newInstance stores the order id and onCreateView reads it back.
     */
    private static final String ORDER_ID = "order_id";

    /**
     * Order id taken from the arguments; onCreateView rejects zero, and it is sent with the
     * invoice request and its success event.
     */
    private int orderId;

    @Inject
    LoginManager loginManager;

    @Inject
    RegisterPhoneNumberManager registerPhoneNumberManager;

    @Inject
    ApiClient.DalneVanRestApi restApi;

    HintLabelEditText firstNameField;

    HintLabelEditText lastNameField;

    HintLabelEditText companyNameField;

    HintLabelEditText regonField;

    HintLabelEditText nipField;

    HintLabelEditText postCodeField;

    HintLabelEditText addressField;

    HintLabelEditText cityField;

    CustomFontTextView  emailRecipient;

    CustomFontTextView sendInvoiceButton;

    /**
     * Text of each field captured just after pre-filling, keyed by the view itself; hasChanges
     * compares the current text against it.
     */
    private HashMap<HintLabelEditText, String> originalValues = new HashMap<>();

    /**
     * Stays null until collectFieldViews runs, and hasChanges throws while it is null.
     */
    private HintLabelEditText[] fieldViews;

    private UserDataChangeDTO userData;

    /**
     * onCreateView reads the order id from the arguments set here, so this is the way the shown
     * code creates the fragment with an order.
     */
    public static SendInvoiceDataFragment newInstance(int orderId) {
        SendInvoiceDataFragment fragment = new SendInvoiceDataFragment();
        Bundle args = new Bundle();
        args.putInt(ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_invoice_data, container, false);
        ButterKnife.inject(this, view);
        // Field injection happens here, before onViewCreated, because bindUserData and setupFields
        // need loginManager and registerPhoneNumberManager.
        Injector.inject(this);
        orderId = getArguments().getInt(ORDER_ID);
        // Bundle.getInt returns 0 for a missing key, so zero is treated as "no order id" and
        // creation fails fast.
        if (orderId == 0) {
            throw new IllegalStateException("OrderId from arguments cannot be null");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before setupFields, because showMissingNipDialog reads the nip text filled in
        // here.
        bindUserData();
        setupFields();
    }

    private void bindUserData() {
        UserDetailDTO userDetails = loginManager.getUserDetails();
        userData = new UserDataChangeDTO(userDetails);

        nipField.setInputType(InputType.TYPE_CLASS_NUMBER);
        regonField.setInputType(InputType.TYPE_CLASS_NUMBER);

        fillField(firstNameField, userData.getFirstName());
        fillField(lastNameField, userData.getLastName());
        // The correspondence address fills the fields first; invoice data below overwrites only
        // the values it has. For example, if the address city is "A" and invoiceData.city is null,
        // the city field keeps "A".
        AddressDTO address = userData.getCorrespondenceAddress();
        if(address != null){
            fillField(companyNameField, address.getCompanyName());
            fillField(cityField, address.getCity());
            fillField(postCodeField, address.getPostalCode());
            fillField(addressField, address.getAddressLine1());
        }

        emailRecipient.setText(String.format(getString(R.string.send_invoice_data_user_data), userDetails.getEmail()));

        InvoiceDataDTO invoiceData = userData.getInvoiceData();
        if (invoiceData == null) {
            // Called on both paths and only after all fills, so the stored originals are the
            // pre-filled text; run earlier, pre-filled values would count as user edits.
            collectFieldViews();
            return;
        }

        fillField(companyNameField, invoiceData.companyName);
        fillField(regonField, invoiceData.regon);
        fillField(nipField, invoiceData.nip);
        fillField(postCodeField, invoiceData.postalCode);
        fillField(addressField, invoiceData.addressLine1);
        fillField(cityField, invoiceData.city);
        collectFieldViews();
    }

    private void collectFieldViews(){
        fieldViews = new HintLabelEditText[]{
                firstNameField,
                lastNameField,
                companyNameField,
                regonField,
                nipField,
                postCodeField,
                addressField,
                cityField
        };

        for (HintLabelEditText fieldView : fieldViews) {
            originalValues.put(fieldView, fieldView.getTextString());
        }
    }

    void onSendClicked(){
        submit();
    }

    /**
     * If the form is invalid it stops, with errors already set on the fields. If it is edited it
     * saves first, and the saved event later triggers requestInvoice. Otherwise it requests the
     * invoice directly.
     */
    private void submit() {
        boolean isValid = validateFields();
        if (!isValid) {
            return;
        }

        if (hasChanges()) {
            updateInvoiceData();
            return;
        }

        requestInvoice();
    }

    private void setupFields() {
        // For registered users the name, company, regon and nip fields become read-only; post
        // code, address and city stay editable.
        if(registerPhoneNumberManager.isUserRegistered()){
            firstNameField.makeReadOnly();
            lastNameField.makeReadOnly();
            companyNameField.makeReadOnly();
            regonField.makeReadOnly();
            nipField.makeReadOnly();

            showMissingNipDialog();

        }
    }

    private void showMissingNipDialog() {
        // Without a nip value the send button is hidden, so no request can be made, and an info
        // dialog is shown; the same string is passed to the dialog and used as its tag.
        if(nipField.getTextString() == null || nipField.getTextString().isEmpty()){
            sendInvoiceButton.setVisibility(View.GONE);

            SimpleInfoGenericDialogFragment dialogFragment = SimpleInfoGenericDialogFragment.newInstance(
                    R.string.bundles_dialog_title,
                    R.string.send_invoice_data_dialog_text,
                    SendInvoiceSuccesDialogClickEvent.class,
                    "133",
                    1
            );

            hostActivity.showDialog(dialogFragment, "133");

        }
    }

    private boolean validateFields() {

        // The post-code rule comes from a string resource, and matches() requires the whole text
        // to fit it. An empty post code fails both checks, and the later setError message replaces
        // the earlier one.
        Pattern pattern = Pattern.compile(getString(R.string.send_invoice_data_validate_fields));

        boolean isValid = true;

        // Every check runs instead of returning at the first failure, so all invalid fields show
        // their errors at once; each failure only clears isValid.
        if(companyNameField.getText().toString().isEmpty()) {
            companyNameField.setError(getString(R.string.send_invoice_data_company_name_field_error));
            isValid &= false;
        }
        if(nipField.getText().toString().isEmpty()) {
            isValid &= false;
            nipField.setError(getString(R.string.send_invoice_data_company_name_field_error));
        }
        if (postCodeField.getText().toString().isEmpty()) {
            isValid &= false;
            postCodeField.setError(getString(R.string.send_invoice_data_company_name_field_error));
        }

        if (!pattern.matcher(postCodeField.getText().toString()).matches()) {
            isValid &= false;
            postCodeField.setError(getString(R.string.send_invoice_data_post_code_field_error));
        }
        if (cityField.getText().toString().isEmpty()) {
            isValid &= false;
            cityField.setError(getString(R.string.send_invoice_data_company_name_field_error));
        }
        if (addressField.getText().toString().isEmpty()) {
            isValid &= false;
            addressField.setError(getString(R.string.send_invoice_data_company_name_field_error));
        }

        // The validator results are ANDed in, so any single false makes the whole form invalid.
        isValid &= AccountDetailsValidator.validateName(firstNameField);
        isValid &= AccountDetailsValidator.validateName(lastNameField);
        isValid &= AccountDetailsValidator.validateName(companyNameField);
        isValid &= AccountDetailsValidator.validateAddress(addressField);
        isValid &= AccountDetailsValidator.validateAddress(cityField);

        return isValid;
    }

    private boolean hasChanges() {
        if (fieldViews == null) {
            throw new IllegalStateException("Fields are not bind");
        }

        boolean hasChanged = false;

        for (HintLabelEditText fieldView : fieldViews) {
            // The comparison ignores case, so changing "Warsaw" to "warsaw" does not count as an
            // edit; any other difference in any field makes the result true.
            if (!originalValues.get(fieldView).equalsIgnoreCase(fieldView.getTextString())) {
                hasChanged = true;
            }
        }

        return hasChanged;
    }

    private void fillField(HintLabelEditText view, String data){
        // Null data is skipped and the field keeps its current text, which is what lets invoice
        // data override address values only where present.
        if (view != null && data != null){
            view.setText(data);
        }
    }

    private void updateInvoiceData() {
        // On success it posts InvoiceDataUpdatedSuccessEvent, which onEventMainThread turns into
        // requestInvoice; on error it posts RestErrorWithMsgEvent, which is shown as a toast.
        EventCallback callback = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .postErrorEvents(new RestErrorWithMsgEvent())
                .postSuccessEvents(new InvoiceDataUpdatedSuccessEvent())
                .build();

        InvoiceDataDTO invoiceData = buildInvoiceData();
        restApi.updateUserInvoiceData(invoiceData, callback);
    }

    private InvoiceDataDTO buildInvoiceData() {
        InvoiceDataDTO invoiceData = new InvoiceDataDTO();
        // Sends the current text of every form field; the email comes from the login details, not
        // from the form.
        invoiceData.firstName = firstNameField.getTextString();
        invoiceData.lastName = lastNameField.getTextString();
        invoiceData.companyName = companyNameField.getTextString();
        invoiceData.regon = regonField.getTextString();
        invoiceData.nip = nipField.getTextString();
        invoiceData.postalCode = postCodeField.getTextString();
        invoiceData.city = cityField.getTextString();
        invoiceData.addressLine1 = addressField.getTextString();
        invoiceData.emailAddress =loginManager.getUserDetails().getEmail();
        return invoiceData;
    }

    private void requestInvoice()
    {
        // On success it posts InvoiceSendSuccessEvent carrying this orderId, which closes the
        // screen; error responses become RestErrorWithMsgEvent.
        EventCallback callback = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .addErrorResponseEvents(new RestErrorWithMsgEvent())
                .postSuccessEventsOnce(new InvoiceSendSuccessEvent(orderId))
                .build();

        InvoiceRequestDTO invoiceRequest = buildInvoiceRequest();
        restApi.requestInvoice(orderId,invoiceRequest, callback);

    }

    private InvoiceRequestDTO buildInvoiceRequest()
    {
        InvoiceRequestDTO invoiceRequest = new InvoiceRequestDTO();
        // The request date is the current instant in UTC, formatted with ApiClient.dateFormat.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        invoiceRequest.requestDate= ApiClient.dateFormat.format(calendar.getTime());
        invoiceRequest.shouldSendEmail = true;
        invoiceRequest.email = loginManager.getUserDetails().getEmail();

        return invoiceRequest;
    }

    @Override
    public String getTitle() {
        return getString(R.string.send_invoice_data_title);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    // Subscribes this fragment to event bus events
    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed; events posted while the fragment is paused are not
        // delivered to it.
        EventBus.getDefault().register(this);
    }

    // Unsubscribes this fragment from event bus events
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Second step of the edited-form path: once the invoice data is saved, the invoice itself is
     * requested.
     */
    public void onEventMainThread(InvoiceDataUpdatedSuccessEvent event) {
        requestInvoice();
    }

    public void onEventMainThread(InvoiceSendSuccessEvent event) {

            // Pops the back stack, leaving this screen after the invoice request succeeds.
            getActivity().getSupportFragmentManager().popBackStack();
    }

    public void onEventMainThread(RestErrorWithMsgEvent event) {
        // A toast is shown only when the event carries an error; otherwise the event is ignored.
        if (event.error != null) {
            Toast.makeText(getActivity(), event.error.message, Toast.LENGTH_LONG).show();
        }
    }
}
