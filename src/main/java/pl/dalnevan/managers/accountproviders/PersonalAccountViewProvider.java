/*
 * Drives the individual-customer account edit form: it inflates the personal layout, fills its
 * widgets from loaded user details, and converts the edited widgets into a UserDataChangeDTO.
 * getView must run first, because ButterKnife.inject assigns the widget fields that every other
 * method uses. fillFields keeps gender and document type in inherited fields, and buildChangeDto
 * sends them back unchanged, since this form has no widget for either. View, fieldsMap, changeDto,
 * gender and documentType are inherited from AccountViewProvider, whose methods these overrides
 * replace.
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
import pl.dalnevan.dto.UserDataChangeDTO;
import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.utils.AccountDetailsValidator;
import pl.dalnevan.views.CheckableLinearLayout;
import pl.dalnevan.views.HintLabelEditText;
import pl.dalnevan.views.ViewUtilsEx;

public class PersonalAccountViewProvider extends AccountViewProvider {

    /**
     * Shows a fixed label from a string resource set in fillFields, not a value from the loaded
     * data.
     */
    HintLabelEditText accountTypeTv;

    HintLabelEditText firstName;

    HintLabelEditText middleName;

    HintLabelEditText lastName;

    HintLabelEditText pesel;

    HintLabelEditText email;

    CheckableLinearLayout otherAddressLl;

    CustomFontTextView saveTv;

    LinearLayout otherAddressContainer;

    HintLabelEditText otherAddress;

    HintLabelEditText otherPostCode;

    HintLabelEditText otherCity;

    View extraInformationAboutTermPlan;

    TextView myDataLink;

    public PersonalAccountViewProvider(Context context, UserDataValidator validator) {
        super(context, validator);
    }// end constructor

    @Override
    protected View getView() {
        // The null parent with attachToRoot false leaves the view unattached. ButterKnife.inject
        // must come before setupClickableLink, since myDataLink is null until it is bound.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        view = inflater.inflate(R.layout.fragment_edit_account_personal, null, false);
        ButterKnife.inject(this, view);
        setupClickableLink(myDataLink);
        return view;
    }// end getView()

    @Override
    protected void enterEditMode() {
        // form fields keyed by their data field names
        Map<String, HintLabelEditText> fieldsMap = this.fieldsMap;
        // Keys are data field names, so email is stored as emailAddress. put overwrites on a
        // repeated key, so calling this again keeps seven entries; middleName has none.
        fieldsMap.put("firstName", firstName);
        fieldsMap.put("lastName", lastName);
        fieldsMap.put("pesel", pesel);
        fieldsMap.put("emailAddress", email);
        fieldsMap.put("correspondenceStreet", otherAddress);
        fieldsMap.put("correspondencePostalCode", otherPostCode);
        fieldsMap.put("correspondenceCity", otherCity);
    }// end enterEditMode()

    @Override
    protected void fillFields(UserDetailDTO data) {

        // Without user details, changeDto is set to null and onSetupComplete does not run.
        if (!hasUserDetails(data)) {
            changeDto = null;
            return;
        }// end if

        changeDto = new UserDataChangeDTO(data);

        // These two values have no widget here; buildChangeDto copies them into the result as
        // loaded.
        gender = changeDto.getGender();
        documentType = changeDto.getDocumentType();

        ViewUtilsEx.setTextIfPresent(
                accountTypeTv, getContext().getString(R.string.personal_account_view_fill_fields));
        ViewUtilsEx.setTextIfPresent(firstName, changeDto.getFirstName());
        ViewUtilsEx.setTextIfPresent(middleName, changeDto.getMiddleName());
        ViewUtilsEx.setTextIfPresent(lastName, changeDto.getLastName());
        ViewUtilsEx.setTextIfPresent(pesel, changeDto.getPesel());
        ViewUtilsEx.setTextIfPresent(email, changeDto.getEmail());

        AddressDTO address = changeDto.getCorrespondenceAddress();
        if (address != null) {
            // The toggle is only ever checked here, never unchecked; with no correspondence
            // address, its state and the address widgets stay as they were.
            otherAddressLl.setChecked(true);
            ViewUtilsEx.setTextIfPresent(otherCity, address.getCity());
            ViewUtilsEx.setTextIfPresent(otherAddress, address.getAddressLine1());
            ViewUtilsEx.setTextIfPresent(otherPostCode, address.getPostalCode());
        }// end if

        onSetupComplete();
    }// end fillFields()

    @Override
    protected void onSetupComplete() {
        // Fresh lists on each call: five mandatory widgets and the three correspondence widgets.
        List<HintLabelEditText> otherFieldsHints = new ArrayList<>();
        List<HintLabelEditText> mandatoryHints = new ArrayList<>();

        mandatoryHints.add(firstName);
        mandatoryHints.add(middleName);
        mandatoryHints.add(lastName);
        mandatoryHints.add(pesel);
        mandatoryHints.add(email);

        otherFieldsHints.add(otherAddress);
        otherFieldsHints.add(otherPostCode);
        otherFieldsHints.add(otherCity);

        updateHintLabels(otherFieldsHints, mandatoryHints);
    }// end onSetupComplete()

    @Override
    protected void exitEditMode() {
        // A View holds a single click listener, so repeated calls replace it rather than adding
        // more submitChanges calls.
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitChanges();
            }
        });
        otherAddressLl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The container is visible exactly while the toggle is checked; buildChangeDto
                // uses the same checked state to decide whether to send an address.
                ViewUtils.setVisible(otherAddressContainer, b);
            }// end onCheckedChanged()
        });
    }// end exitEditMode()

    @Override
    protected void submit() {
        // Only shows the extra information view; it is never hidden here.
        extraInformationAboutTermPlan.setVisibility(View.VISIBLE);
    }// end submit()

    @Override
    protected UserDataChangeDTO buildChangeDto() {
        UserDataChangeDTO result = new UserDataChangeDTO();

        result.setFirstName(firstName.getTextString());
        result.setMiddleName(middleName.getTextString());
        result.setLastName(lastName.getTextString());

        boolean isValid = true;
        // &= always evaluates its right side, so all three names are validated even after one
        // fails. Example: true, then false for an invalid first name, and the middle and last
        // names are still checked.
        isValid &= AccountDetailsValidator.validateName(firstName);
        isValid &= AccountDetailsValidator.validateName(middleName);
        isValid &= AccountDetailsValidator.validateName(lastName);

        result.setGender(gender);
        // Unlike gender, the PESEL is read back from its widget, so edits to it are sent.
        result.setPesel(pesel.getTextString());
        result.setDocumentType(documentType);
        result.setCustomerType(CustomerType.INDIVIDUAL);

        // When the toggle is checked, the address is built only from the three widgets; no
        // recipient names are copied from the loaded data.
        if (otherAddressLl.isChecked()) {
            AddressDTO otherAddressDto = new AddressDTO();
            otherAddressDto.setAddressLine1(otherAddress.getTextString());
            otherAddressDto.setPostalCode(otherPostCode.getTextString());
            otherAddressDto.setCity(otherCity.getTextString());

            result.setCorrespondenceAddress(otherAddressDto);

            // Only the street and city are validated; the postal code is not checked here.
            isValid &= AccountDetailsValidator.validateAddress(otherAddress);
            isValid &= AccountDetailsValidator.validateAddress(otherCity);
        }// end if

        // Any failed check makes the method return null instead of a partly valid DTO.
        if (!isValid) {
            return null;
        }// end if

        return result;
    }
}
