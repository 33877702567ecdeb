/*
 * Drives the business-customer account edit form: it inflates the company layout, fills its
 * widgets from loaded user details, and turns the edited widgets back into a UserDataChangeDTO.
 * getView must run first, since every other method uses the widget fields that its
 * ButterKnife.inject call assigns. fillFields creates changeDto from the loaded data.
 * buildChangeDto later reads the PESEL, invoice extras and correspondence recipient names from it,
 * so fillFields must have succeeded before a change is built. Shared state such as view,
 * fieldsMap, changeDto, gender and documentType is inherited from AccountViewProvider, whose
 * methods these overrides replace.
 */
package pl.dalnevan.managers.accountproviders;

import pl.dalnevan.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.dalnevan.dto.AddressDTO;
import pl.dalnevan.dto.CustomerType;
import pl.dalnevan.dto.InvoiceDataDTO;
import pl.dalnevan.dto.UserDataChangeDTO;
import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.utils.AccountDetailsValidator;
import pl.dalnevan.views.CheckableLinearLayout;
import pl.dalnevan.views.HintLabelEditText;
import pl.dalnevan.views.ViewUtilsEx;

public class CompanyAccountViewProvider extends AccountViewProvider {

    /**
     * Shows a fixed account-type label from a string resource set in fillFields, not a value from
     * the loaded data.
     */
    HintLabelEditText accountTypeTv;

    HintLabelEditText firstName;

    HintLabelEditText middleName;

    HintLabelEditText lastName;

    HintLabelEditText pesel;

    HintLabelEditText email;

    HintLabelEditText companyName;

    HintLabelEditText nip;

    CheckableLinearLayout otherAddressLl;

    CustomFontTextView saveTv;

    LinearLayout otherAddressContainer;

    HintLabelEditText otherAddress;

    HintLabelEditText otherPostCode;

    HintLabelEditText otherCity;

    /**
     * Only ever changed in submit, which makes it visible.
     */
    View extraInformationAboutTermPlan;

    TextView myDataLink;

    public CompanyAccountViewProvider(Context context, UserDataValidator initialDataValidator) {
        super(context, initialDataValidator);
    }// end constructor

    @Override
    protected View getView() {
        // Inflates with a null parent and attachToRoot false, so the new view is not attached
        // anywhere yet. ButterKnife.inject must run before setupClickableLink, because myDataLink
        // stays null until the injector assigns it.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        view = inflater.inflate(R.layout.fragment_edit_account_company, null, false);
        ButterKnife.inject(this, view);
        setupClickableLink(myDataLink);
        return view;
    }// end getView()

    @Override
    protected void enterEditMode() {
        // form fields keyed by their data field names
        Map<String, HintLabelEditText> fieldsMap = this.fieldsMap;
        // Keys are data field names, not widget names; email goes under emailAddress. put replaces
        // any widget already stored under the same key, so repeated calls leave the same seven
        // entries. companyName, nip and middleName get no entry.
        fieldsMap.put("firstName", firstName);
        fieldsMap.put("lastName", lastName);
        fieldsMap.put("emailAddress", email);
        fieldsMap.put("pesel", pesel);
        fieldsMap.put("correspondenceStreet", otherAddress);
        fieldsMap.put("correspondencePostalCode", otherPostCode);
        fieldsMap.put("correspondenceCity", otherCity);
    }// end enterEditMode()

    @Override
    protected void fillFields(UserDetailDTO data) {
        // With no user details, changeDto is cleared and onSetupComplete is skipped. A later
        // buildChangeDto would then throw at changeDto.getPesel().
        if (!hasUserDetails(data)) {
            changeDto = null;
            return;
        }// end if

        changeDto = new UserDataChangeDTO(data);

        // Gender and document type have no widget on this form; they are only kept in inherited
        // fields.
        gender = changeDto.getGender();
        documentType = changeDto.getDocumentType();

        ViewUtilsEx.setTextIfPresent(accountTypeTv, getContext().getString(R.string.company_account_view_fill_fields));
        ViewUtilsEx.setTextIfPresent(firstName, changeDto.getFirstName());
        ViewUtilsEx.setTextIfPresent(middleName, changeDto.getMiddleName());
        ViewUtilsEx.setTextIfPresent(lastName, changeDto.getLastName());
        ViewUtilsEx.setTextIfPresent(email, changeDto.getEmail());
        ViewUtilsEx.setTextIfPresent(pesel, changeDto.getPesel());

        AddressDTO address = changeDto.getCorrespondenceAddress();
        if (address != null) {
            // The toggle is only ever set to checked here. With no correspondence address, it
            // keeps its previous state and the three address widgets are left untouched.
            otherAddressLl.setChecked(true);
            ViewUtilsEx.setTextIfPresent(otherCity, address.getCity());
            ViewUtilsEx.setTextIfPresent(otherAddress, address.getAddressLine1());
            ViewUtilsEx.setTextIfPresent(otherPostCode, address.getPostalCode());
        }// end if

        InvoiceDataDTO invoiceData = changeDto.getInvoiceData();
        if (invoiceData != null) {
            ViewUtilsEx.setTextIfPresent(companyName, invoiceData.companyName);
            ViewUtilsEx.setTextIfPresent(nip, invoiceData.nip);
        }// end if

        // Reached only on the successful path, after every widget has been filled.
        onSetupComplete();
    }// end fillFields()

    @Override
    protected void onSetupComplete() {
        // Both lists are built afresh on each call. The mandatory list holds seven widgets,
        // including nip and companyName; the other list holds the three correspondence fields.
        List<HintLabelEditText> otherAddressHints = new ArrayList<>();
        List<HintLabelEditText> mandatoryHints = new ArrayList<>();

        mandatoryHints.add(firstName);
        mandatoryHints.add(middleName);
        mandatoryHints.add(lastName);
        mandatoryHints.add(nip);
        mandatoryHints.add(companyName);
        mandatoryHints.add(email);
        mandatoryHints.add(pesel);

        otherAddressHints.add(otherAddress);
        otherAddressHints.add(otherPostCode);
        otherAddressHints.add(otherCity);

        updateHintLabels(otherAddressHints, mandatoryHints);
    }// end onSetupComplete()

    @Override
    protected void exitEditMode() {
        // A View keeps a single click listener, so each call replaces the earlier one instead of
        // stacking extra submitChanges calls.
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitChanges();
            }
        });
        otherAddressLl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Shows the address container while the toggle is checked and hides it otherwise;
                // buildChangeDto reads the same checked state to decide whether to send an
                // address.
                ViewUtils.setVisible(otherAddressContainer, b);
            }// end onCheckedChanged()
        });
    }// end exitEditMode()

    @Override
    protected void submit() {
        // Only makes the extra information view visible; nothing in this class hides it again.
        extraInformationAboutTermPlan.setVisibility(View.VISIBLE);
    }// end submit()

    @Override
    protected UserDataChangeDTO buildChangeDto() {
        UserDataChangeDTO result = new UserDataChangeDTO();

        result.setFirstName(firstName.getTextString());
        result.setMiddleName(middleName.getTextString());
        result.setLastName(lastName.getTextString());
        // The PESEL is taken from the loaded data, not from the pesel widget, so edits in that
        // widget are not sent. This also needs changeDto to be non-null.
        result.setPesel(changeDto.getPesel());

        boolean isValid = true;
        // &= evaluates every validator even after one fails, so every field gets checked. Example:
        // the first name passes and the middle name fails, so isValid goes true then false.
        // lastName is still validated, and the method returns null.
        isValid &= AccountDetailsValidator.validateName(firstName);
        isValid &= AccountDetailsValidator.validateName(middleName);
        isValid &= AccountDetailsValidator.validateName(lastName);

        result.setCustomerType(CustomerType.BUSINESS);

        InvoiceDataDTO invoiceData = new InvoiceDataDTO();
        invoiceData.companyName = companyName.getTextString();
        invoiceData.nip = nip.getTextString();
        // Regon and the invoice address have no field on this form, so they are copied from the
        // loaded data when it has invoice data; this needs changeDto to be non-null, or it throws.
        InvoiceDataDTO loadedInvoiceData = changeDto.getInvoiceData();
        if (loadedInvoiceData != null) {
            invoiceData.regon = loadedInvoiceData.regon;
            invoiceData.addressLine1 = loadedInvoiceData.addressLine1;
            invoiceData.postalCode = loadedInvoiceData.postalCode;
            invoiceData.city = loadedInvoiceData.city;
        }
        result.setInvoiceData(invoiceData);

        // The company name is checked with the name rule; nip is copied with no check here.
        isValid &= AccountDetailsValidator.validateName(companyName);

        if (otherAddressLl.isChecked()) {
            AddressDTO otherAddressDto = new AddressDTO();
            // Recipient names come only from a loaded correspondence address; without this check,
            // copyRecipientNames would throw on a null address.
            if (hasCorrespondenceAddress()) {
                copyRecipientNames(otherAddressDto);
            }
            fillCorrespondenceAddress(otherAddressDto);
            result.setCorrespondenceAddress(otherAddressDto);

            // Only the street and city are validated; the postal code is sent as typed.
            isValid &= AccountDetailsValidator.validateAddress(otherAddress);
            isValid &= AccountDetailsValidator.validateAddress(otherCity);

        }

        // Any failed check yields null rather than a partly valid DTO.
        if (!isValid) {
            return null;
        }

        return result;
    }

    private void fillCorrespondenceAddress(AddressDTO otherAddressDto) {
        otherAddressDto.setAddressLine1(otherAddress.getTextString());
        otherAddressDto.setPostalCode(otherPostCode.getTextString());
        otherAddressDto.setCity(otherCity.getTextString());
    }

    private boolean hasCorrespondenceAddress() {
        return changeDto.getCorrespondenceAddress() != null;
    }

    /**
     * Copies the first name, last name and company name of the loaded correspondence address. The
     * caller must check hasCorrespondenceAddress first, since a null address throws here.
     */
    private void copyRecipientNames(AddressDTO otherAddressDto) {
        otherAddressDto.setFirstName
                (changeDto.getCorrespondenceAddress().getFirstName());
        otherAddressDto.setLastName(
                changeDto.getCorrespondenceAddress().getLastName());
        otherAddressDto.setCompanyName(
                changeDto.getCorrespondenceAddress().getCompanyName());
    }
}
