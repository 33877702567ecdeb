/*
 * Runs a first-time registration form for one phone number. Inputs are filled from the
 * registration request held by the injected RegisterPhoneNumberManager and from saved state,
 * checked locally, then copied into a new request that the manager stores and validates. The
 * "arg_sim_puk_verif" argument picks either an SMS code field or ICCID and PUK fields, and the
 * customer type spinner switches between a PESEL field and document number and type fields. The
 * manager is injected in onCreateView before setup, since filling the form reads it. Server
 * replies arrive as sticky EventBus events while the fragment is resumed.
 */
package pl.dalnevan.fragments;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontEditText;
import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.api.ApiMsgDisplayer;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dialogs.VerifyInfoDialog;
import pl.dalnevan.dto.AcceptationType;
import pl.dalnevan.dto.AddressDTO;
import pl.dalnevan.dto.RegistrationRequestVerificationDTO;
import pl.dalnevan.dto.SubscriberIdentificationType;
import pl.dalnevan.dto.SubscriberRegistrationRequestForMsisdnsDTO;
import pl.dalnevan.events.CloseFragmentAfterRegistrationEvent;
import pl.dalnevan.events.RestErrorWithMsgEvent;
import pl.dalnevan.managers.RegisterPhoneNumberManager;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.model.RegisterCustomerType;
import pl.dalnevan.model.RegisterDataError;
import pl.dalnevan.utils.AccountDetailsValidator;
import pl.dalnevan.utils.PeselHelper;
import pl.dalnevan.utils.SpanBuilder;
import pl.dalnevan.views.HintLabelEditText;
import pl.dalnevan.views.RadioButtonFont;
import pl.dalnevan.views.ViewUtilsEx;

public class FirstRegistrationFragment extends DalneVanFragment
{

    LinearLayout photoLayout;
    ScrollView scrollView;
    RadioButtonFont courierRadioButton;
    RadioButtonFont mapRadioButton;
    CustomFontTextView storeLocatorText;
    CustomFontTextView msisdnText;
    CustomFontEditText otpField;
    CustomFontTextView termsText;
    CustomFontEditText pukField;
    CustomFontEditText iccidField;
    LinearLayout simPukLayout;
    LinearLayout simPukInfoLayout;
    Spinner customerTypeSpinner;
    //account fields
    HintLabelEditText firstNameField;
    HintLabelEditText middleNameField;
    HintLabelEditText lastNameField;
    HintLabelEditText peselField;
    HintLabelEditText identificationNumberField;
    HintLabelEditText identificationTypeField;
    HintLabelEditText contactEmailField;
    //address fields
    HintLabelEditText addressLine1Field;
    HintLabelEditText postalCodeField;
    HintLabelEditText cityField;
    HintLabelEditText contactPhoneField;

    /**
     * Set by Injector.inject in onCreateView and null before that, so any setup that reaches
     * fillFields must come after it.
     */
    @Inject
    RegisterPhoneNumberManager phoneNumberManager;

    /**
     * Display strings of every RegisterCustomerType in declaration order, so spinner position n is
     * the n-th enum value. The saved "selected_cus_type" position relies on that order staying the
     * same.
     */
    private String[] customerTypes;
    private ArrayAdapter<String> customerTypeAdapter;
    /**
     * Null until setCustomerType runs; it picks which identity fields are shown and which of them
     * submitRegistration sends.
     */
    private RegisterCustomerType customerType;
    /**
     * Filled from the "msisdn" argument in setupViews; it keys the stored registration request,
     * the SMS resend and the verification entry.
     */
    private String msisdn = "";
    /**
     * Document type sent for non-PL customers, and also the gate for the document number and PESEL
     * checks in validateForm. It is changed by the type dialog, by saved state in fillFields, and
     * reset to IDENTITY_CARD when PL_CITIZEN is picked.
     */
    private SubscriberIdentificationType subscriberIdentificationType = SubscriberIdentificationType.IDENTITY_CARD;
    /**
     * Server field names mapped to inputs, passed to ApiMsgDisplayer.showValidationErrors so
     * server errors can reach fields such as contactEmail, postalCode and contactPhone that local
     * validation never marks.
     */
    private Map<String, HintLabelEditText> fieldsByKey = new HashMap<>();
    private HintLabelEditText[] plCitizenFields;
    private HintLabelEditText[] euCitizenFields;
    /**
     * Both arrays are built in setupViews and stay null without arguments; showErrors and
     * clearErrors iterate them.
     */
    private TextView[] errorViews;
    private HintLabelEditText[] errorFields;
    /**
     * Read from the arguments in applySimPukVisibility; true means ICCID and PUK replace the SMS
     * code.
     */
    private boolean simPukVerification = false;

    /**
     * OTP mode: the form asks for the SMS code sent to msisdn.
     */
    public static FirstRegistrationFragment newInstance(String msisdn)
    {
        FirstRegistrationFragment fragment = new FirstRegistrationFragment();
        Bundle args = new Bundle();

        args.putString("msisdn", msisdn);
        args.putBoolean("arg_sim_puk_verif", false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same arguments as newInstance but with the SIM/PUK flag set, so ICCID and PUK are asked for
     * instead of the SMS code.
     */
    public static FirstRegistrationFragment newSimPukInstance(String msisdn)
    {
        FirstRegistrationFragment fragment = new FirstRegistrationFragment();
        Bundle args = new Bundle();

        args.putString("msisdn", msisdn);
        args.putBoolean("arg_sim_puk_verif", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters here: views are bound first, then the manager is injected, then setupViews
     * runs, which reads both through fillFields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_first_registration, container, false);
        ButterKnife.inject(this, view);
        Injector.inject(this);
        setupViews(savedInstanceState);
        // Runs after setupViews and calls getArguments() again without a null check, so the fragment must
        // always be created with arguments.
        applySimPukVisibility();
        return view;
    }

    /**
     * Without arguments nothing is set up, and the error and field-group arrays stay null. The
     * arrays, field map and msisdn are set before the spinner and setCustomerType, which read
     * them.
     */
    private void setupViews(Bundle savedInstanceState)
    {
        Bundle args = getArguments();
        if (args != null)
        {
            // Shown and hidden as groups by setCustomerType: document fields for EU citizens,
            // PESEL otherwise.
            euCitizenFields = new HintLabelEditText[]{identificationNumberField, identificationTypeField};
            plCitizenFields = new HintLabelEditText[]{peselField};
            // showErrors and clearErrors only touch these views; the PESEL error is set elsewhere.
            errorViews = new TextView[]{
                    courierRadioButton,
                    mapRadioButton,
                    otpField,
                    iccidField,
                    pukField,
            };
            // showErrors writes every one of these, error or null, so a field fixed since the last
            // attempt loses its old message.
            errorFields = new HintLabelEditText[]{
                    firstNameField,
                    middleNameField,
                    lastNameField,
                    identificationNumberField,
                    addressLine1Field,
                    cityField,
            };
            registerFieldMap();
            customerTypes = loadCustomerTypes();
            msisdn = args.getString("msisdn");
            msisdnText.setText(PhoneNumber.formatMsisdn(msisdn));
            setupTermsLink();
            setupCustomerTypeSpinner(savedInstanceState);
            setupPhotoChoice(savedInstanceState);
            setupStoreLocatorLink();
            // If the spinner callback has not run yet, customerType is still null. In that case
            // the early return is skipped, the PESEL fields are shown and fillFields runs, and the
            // later PL_CITIZEN selection refills the form.
            setCustomerType(customerType, savedInstanceState);
        }
    }

    private void applySimPukVisibility()
    {
        // A missing flag means OTP mode. The SMS code field and the resend link show only in OTP
        // mode; the ICCID and PUK layouts show only in SIM/PUK mode.
        simPukVerification = getArguments().getBoolean("arg_sim_puk_verif", false);
        otpField.setVisibility(!simPukVerification ? View.VISIBLE : View.GONE);
        simPukInfoLayout.setVisibility(simPukVerification ? View.VISIBLE : View.GONE);
        simPukLayout.setVisibility(simPukVerification ? View.VISIBLE : View.GONE);
        termsText.setVisibility(!simPukVerification ? View.VISIBLE : View.GONE);
    }

    private void registerFieldMap()
    {
        fieldsByKey.put("firstName", firstNameField);
        fieldsByKey.put("middleName", middleNameField);
        fieldsByKey.put("lastName", lastNameField);
        fieldsByKey.put("pesel", peselField);
        fieldsByKey.put("identificationNumber", identificationNumberField);
        fieldsByKey.put("identificationType", identificationTypeField);
        fieldsByKey.put("contactEmail", contactEmailField);
        fieldsByKey.put("addressLine1", addressLine1Field);
        fieldsByKey.put("postalCode", postalCodeField);
        fieldsByKey.put("city", cityField);
        fieldsByKey.put("contactPhone", contactPhoneField);
    }

    /**
     * The whole text is one link, and a tap asks the manager to resend the SMS code for msisdn.
     * LinkMovementMethod is what lets a ClickableSpan receive taps.
     */
    private void setupTermsLink()
    {
        ClickableSpan licenceClickableSpan = new ClickableSpan()
        {

            @Override
            public void onClick(View view)
            {
                requestOtp();
            }
        };
        String text = getString(R.string.first_registration_on_click);
        termsText.setText(SpanBuilder.of(text)
                .applyTypeface(null, DalneVanApplication.getInstance().getMediumTypeface())
                .applyClickableSpan(0, text.length(), licenceClickableSpan)
                .applyForegroundColor(ContextCompat.getColor(getContext(), R.color.color_accent_text), 0, text.length())
                .applyUnderline(0, text.length())
                .build()
        );
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private String[] loadCustomerTypes()
    {

        // Each enum value becomes its toString. onItemSelected maps the chosen string back by
        // comparing it with PL_CITIZEN and EU_CITIZEN, so any other enum value makes selecting it
        // throw.
        List<String> availableCustomerTypes = new ArrayList();
        for (RegisterCustomerType registerCustomerType : RegisterCustomerType.values())
        {
            availableCustomerTypes.add(registerCustomerType.toString());
        }
        return availableCustomerTypes.toArray(new String[availableCustomerTypes.size()]);
    }

    private void setupCustomerTypeSpinner(final Bundle savedInstanceState)
    {
        customerTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_customer_type, customerTypes);
        customerTypeAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        customerTypeSpinner.setAdapter(customerTypeAdapter);
        customerTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            // Fires for the initial setSelection below as well as for user picks. PL_CITIZEN
            // resets the document type to IDENTITY_CARD; EU_CITIZEN keeps whatever type was last
            // chosen.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                final String customerType = customerTypeSpinner.getItemAtPosition(position).toString();
                if (customerType.equals(RegisterCustomerType.PL_CITIZEN.toString()))
                {
                    subscriberIdentificationType = SubscriberIdentificationType.IDENTITY_CARD;
                    setCustomerType(RegisterCustomerType.PL_CITIZEN, savedInstanceState);
                    clearPlFieldErrors();
                }
                else if (customerType.equals(RegisterCustomerType.EU_CITIZEN.toString()))
                {
                    setCustomerType(RegisterCustomerType.EU_CITIZEN, savedInstanceState);
                    clearEuFieldErrors();
                }
                else
                {
                    throw new IllegalStateException("Unknown CustomerType: " + customerType);
                }
                // Runs after the type-specific clearing and also wipes messages on the shared
                // error views and fields, so errors from an earlier attempt don't linger after a
                // type switch.
                clearErrors();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        // Restores the saved position, or defaults to 0, the first RegisterCustomerType; the
        // listener above then applies it.
        customerTypeSpinner.setSelection(savedInstanceState != null
                ? savedInstanceState.getInt("selected_cus_type", 0)
                : 0);
    }

    public void clearEuFieldErrors()
    {
        for (HintLabelEditText euCitizenField : euCitizenFields)
        {
            euCitizenField.setError(null);
        }
    }

    public void clearPlFieldErrors()
    {
        for (HintLabelEditText plCitizenField : plCitizenFields)
        {
            plCitizenField.setError(null);
        }
    }

    /**
     * Returns early only for the same non-null type, so repeated callbacks for the current
     * selection don't refill the form. A null type passes through and is treated as non-EU.
     */
    private void setCustomerType(final RegisterCustomerType customerType, Bundle savedInstanceState)
    {
        if (this.customerType != null && customerType == this.customerType)
        {
            return;
        }

        this.customerType = customerType;
        boolean euCitizen = this.customerType == RegisterCustomerType.EU_CITIZEN;
        setFieldsVisible(!euCitizen, plCitizenFields);
        setFieldsVisible(euCitizen, euCitizenFields);
        // Every real type change refills the inputs from the manager and from the bundle captured
        // when the view was created, writing the saved values again.
        fillFields(savedInstanceState);
    }

    private void setFieldsVisible(boolean visible, HintLabelEditText... plFields)
    {
        for (HintLabelEditText view : plFields)
        {
            ViewUtils.setVisible(view, visible);
        }
    }

    /**
     * Plays animId on the view and applies the final visibility only when the animation ends, so
     * an outgoing layout stays visible while it animates. Showing the layout also scrolls toward
     * it.
     */
    private void animatePhotoChoice(final View view, final boolean visible, int animId)
    {
        final AnimatorSet mAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), animId);
        mAnimator.setTarget(view);
        mAnimator.start();
        mAnimator.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {

            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                ViewUtils.setVisible(view, visible);
                if (visible)
                {
                    scrollToPhotoLayout();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });
    }

    /**
     * Does nothing while the scroll view is at the top. Otherwise it scrolls further down by the
     * photo layout's height, for example 400 px. The height is read now and the scroll is posted
     * to run later on the UI thread.
     */
    private void scrollToPhotoLayout()
    {
        if (scrollView.getScrollY() == 0)
        {
            return;
        }
        final int scrollY = photoLayout.getHeight();
        scrollView.post(new Runnable()
        {
            @Override
            public void run()
            {
                scrollView.smoothScrollBy(0, scrollY);
            }
        });
    }

    /**
     * Writes the manager's stored request first and the saved bundle after it, so on restore the
     * bundle's values are written last. The address, postal code, city and contact phone come only
     * from the bundle.
     */
    private void fillFields(Bundle savedInstanceState)
    {
        SubscriberRegistrationRequestForMsisdnsDTO registrationRequest = phoneNumberManager.getRegistrationRequest(msisdn, null);
        ViewUtilsEx.setTextIfPresent(firstNameField, registrationRequest.firstName);
        ViewUtilsEx.setTextIfPresent(middleNameField, registrationRequest.middleName);
        ViewUtilsEx.setTextIfPresent(lastNameField, registrationRequest.lastName);
        ViewUtilsEx.setTextIfPresent(peselField, registrationRequest.pesel);
        ViewUtilsEx.setTextIfPresent(contactEmailField, registrationRequest.contactEmail);
        ViewUtilsEx.setTextIfPresent(identificationNumberField, registrationRequest.identificationNumber);
        ViewUtilsEx.setTextFromEnum(identificationTypeField, registrationRequest.identificationType);

        if (savedInstanceState != null)
        {
            ViewUtilsEx.setTextIfPresent(firstNameField, savedInstanceState.getString("first_name"));
            ViewUtilsEx.setTextIfPresent(middleNameField, savedInstanceState.getString("middle_name"));
            ViewUtilsEx.setTextIfPresent(lastNameField, savedInstanceState.getString("last_name"));
            ViewUtilsEx.setTextIfPresent(peselField, savedInstanceState.getString("pesel"));
            ViewUtilsEx.setTextIfPresent(contactEmailField, savedInstanceState.getString("email"));
            ViewUtilsEx.setTextIfPresent(identificationNumberField, savedInstanceState.getString("doc_number"));
            // The saved document type replaces the current one, so the value sent later matches
            // what the field shows.
            subscriberIdentificationType = (SubscriberIdentificationType) savedInstanceState.getSerializable("doc_type");
            ViewUtilsEx.setTextIfPresent(identificationTypeField, subscriberIdentificationType.toString());
            ViewUtilsEx.setTextIfPresent(addressLine1Field, savedInstanceState.getString("address"));
            ViewUtilsEx.setTextIfPresent(postalCodeField, savedInstanceState.getString("post_code"));
            ViewUtilsEx.setTextIfPresent(cityField, savedInstanceState.getString("city"));
            ViewUtilsEx.setTextIfPresent(contactPhoneField, savedInstanceState.getString("contact_number"));
        }
        // setOnClickListener replaces any earlier listener, so refilling on each type change still
        // leaves a single dialog opener.
        setupIdentificationTypeClick();
    }

    private void setupIdentificationTypeClick()
    {
        identificationTypeField.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showIdentificationTypeDialog();
            }
        });
    }

    /**
     * Lists every SubscriberIdentificationType. The pick updates both the field text and
     * subscriberIdentificationType, which validateForm and submitRegistration read.
     */
    private void showIdentificationTypeDialog()
    {
        final SubscriberIdentificationType[] values = SubscriberIdentificationType.values();
        final ArrayAdapter<SubscriberIdentificationType> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, values);
        AlertDialog typeDialog = new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.first_registration_identification_type_dialog))
                .setAdapter(adapter, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        subscriberIdentificationType = adapter.getItem(which);
                        ViewUtilsEx.setTextIfPresent(identificationTypeField, subscriberIdentificationType.toString());
                        dialog.dismiss();
                    }
                })
                .create();
        typeDialog.show();
    }

    /**
     * Clears the manager's stored request when the fragment is destroyed; fillFields reads that
     * request when the view is created.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        phoneNumberManager.clearRegistrationRequest();
    }

    /**
     * Courier is checked by default, and a saved "photo_choice" restores it; the photo layout is
     * visible exactly when courier is checked. These initial values are set directly, before and
     * outside the listeners, so restoring plays no animation.
     */
    private void setupPhotoChoice(Bundle savedInstanceState)
    {
        courierRadioButton.setChecked(savedInstanceState == null || savedInstanceState.getBoolean("photo_choice", true));
        // Keeps the two buttons exclusive. Checking courier unchecks map; map's listener then sets
        // courier to true, which is no change, so CompoundButton fires nothing more. Courier
        // animates the photo layout in when checked and out when cleared.
        courierRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                mapRadioButton.setChecked(!isChecked);
                int animationId = isChecked
                        ? R.animator.register_step_animator_in
                        : R.animator.register_step_animator_out;
                animatePhotoChoice(photoLayout, isChecked, animationId);
            }
        });
        mapRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                courierRadioButton.setChecked(!isChecked);
                courierRadioButton.setError(null); // clear old errors
            }
        });
        ViewUtils.setVisible(photoLayout, savedInstanceState == null || savedInstanceState.getBoolean("photo_choice", true));
    }

    /**
     * Same span setup as the terms link, in the regular typeface; a tap opens the store locator
     * page.
     */
    private void setupStoreLocatorLink()
    {
        ClickableSpan licenceClickableSpan = new ClickableSpan()
        {

            @Override
            public void onClick(View view)
            {
                openStoreLocator();
            }
        };
        String text = getString(R.string.first_registration_on_click_2);
        storeLocatorText.setText(SpanBuilder.of(text)
                .applyTypeface(null, DalneVanApplication.getInstance().getRegularTypeface())
                .applyClickableSpan(0, text.length(), licenceClickableSpan)
                .applyForegroundColor(ContextCompat.getColor(getContext(), R.color.color_accent_text), 0, text.length())
                .applyUnderline(0, text.length())
                .build()
        );
        storeLocatorText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void requestOtp()
    {
        phoneNumberManager.resendVerificationSms(msisdn);
    }

    private void openStoreLocator()
    {
        // Opens the page in whichever app handles VIEW for a web address; getActivity() must be
        // attached.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://operator.example/gdzie-nas-znajdziesz#gdzie-zarejestrowac"));
        getActivity().startActivity(i);
    }

    /**
     * Collects every failing input into one RegisterDataError, shows them, and returns true only
     * when none failed.
     */
    private boolean validateForm()
    {
        RegisterDataError errorMap = new RegisterDataError();
        // The SMS code is required only in OTP mode, where its field is shown.
        if (otpField.getText().toString().isEmpty() && !simPukVerification)
        {
            errorMap.addError(otpField, getString(R.string.email_contact_field_error));
        }
        if (simPukVerification)
        {
            // Lengths are checked after trimming: ICCID needs exactly 3 characters and PUK exactly
            // 8, so " 12345678 " passes and "1234567" fails.
            if (iccidField.getText().toString().trim().length() != 3)
            {
                errorMap.addError(iccidField, getString(R.string.first_registration_validate_form));
            }
            if (pukField.getText().toString().trim().length() != 8)
            {
                errorMap.addError(pukField, getString(R.string.first_registration_validate_form_2));
            }
        }
        // The document number and PESEL checks run only for IDENTITY_CARD; the document number only
        // where it is shown, for EU citizens.
        if (subscriberIdentificationType.equals(SubscriberIdentificationType.IDENTITY_CARD))
        {
            if (customerType == RegisterCustomerType.EU_CITIZEN
                    && !AccountDetailsValidator.isValidIdentificationNumber(identificationNumberField))
            {
                errorMap.addError(identificationNumberField, getString(R.string.first_registration_validate_form_3));
            }
            // An empty PESEL skips the check, so PESEL is optional here. A filled one must be
            // valid and give an age of at least 13; for example, age 12 gets the second error.
            if (peselField.getText().toString() != null && !peselField.getText().toString().isEmpty())
            {
                PeselHelper.PeselValidationResponse peselValidationResponse = PeselHelper.getInstance().validate(peselField.getTextString());
                if (!peselValidationResponse.isValid())
                {
                    peselField.setError(getString(R.string.first_registration_pesel_field_error));
                    // Marks the form invalid; the visible message is set on the field above.
                    errorMap.addError(peselField, "fakeError");
                }
                else if (peselValidationResponse.getAge() < 13)
                {
                    peselField.setError(getString(R.string.first_registration_pesel_field_error_2));
                    // Marks the form invalid; the visible message is set on the field above.
                    errorMap.addError(peselField, "fakeError");
                }
            }
        }
        // Names are always checked; the address only in courier mode, where it is sent.
        if (!AccountDetailsValidator.isValidName(firstNameField))
        {
            errorMap.addError(firstNameField, getString(R.string.first_registration_validate_form_3));
        }
        if (!AccountDetailsValidator.isValidName(middleNameField))
        {
            errorMap.addError(middleNameField, getString(R.string.first_registration_validate_form_3));
        }
        if (!AccountDetailsValidator.isValidName(lastNameField))
        {
            errorMap.addError(lastNameField, getString(R.string.first_registration_validate_form_3));
        }
        if (courierRadioButton.isChecked() && !AccountDetailsValidator.isValidAddress(addressLine1Field))
        {
            errorMap.addError(addressLine1Field, getString(R.string.first_registration_validate_form_3));
        }
        if (courierRadioButton.isChecked() && !AccountDetailsValidator.isValidAddress(cityField))
        {
            errorMap.addError(cityField, getString(R.string.first_registration_validate_form_3));
        }
        // showErrors runs before the result is returned, so the toast appears on every failed
        // attempt.
        showErrors(errorMap);
        return errorMap.isEmpty();
    }

    private void showErrors(RegisterDataError errorMap)
    {
        if (errorMap.isEmpty())
        {
            return; // Nothing to show
        }

        // Views in errorViews keep any earlier message unless a new one replaces it; clearErrors
        // is what resets them.
        for (TextView textView : errorViews)
        {
            if (errorMap.getError(textView) != null)
            {
                textView.setError(errorMap.getError(textView));
            }
        }
        for (HintLabelEditText field : errorFields)
        {
            // Null for fields that passed, which removes their old message.
            field.setError(errorMap.getError(field));
        }
        Toast.makeText(getActivity(), R.string.first_registration_toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called on each customer type selection. PESEL is not listed here and is cleared by
     * clearPlFieldErrors.
     */
    private void clearErrors()
    {
        for (TextView textView : errorViews)
        {
            textView.setError(null);
        }
        for (HintLabelEditText field : errorFields)
        {
            field.setError(null);
        }
    }

    /**
     * Nothing is sent when local validation fails; the errors are already on screen by then.
     */
    private void submitRegistration()
    {
        boolean isFormValid = validateForm();
        if (isFormValid)
        {
            // A new request is built from the form rather than editing the stored one, then handed
            // to updateRegistrationRequest.
            SubscriberRegistrationRequestForMsisdnsDTO registrationRequest = new SubscriberRegistrationRequestForMsisdnsDTO();
            registrationRequest.msisdns = new ArrayList();
            registrationRequest.msisdns.add(msisdn);
            RegistrationRequestVerificationDTO verification = new RegistrationRequestVerificationDTO();
            // All three verification values are read whatever the mode, so fields hidden for the
            // current mode still contribute their trimmed text.
            verification.otp = otpField.getText().toString().trim();
            verification.puk = pukField.getText().toString().trim();
            verification.iccid = iccidField.getText().toString().trim();
            registrationRequest.verifications = new HashMap();
            registrationRequest.verifications.put(msisdn, verification);
            // PL_CITIZEN sends PESEL with an empty document number and no type; any other type
            // sends the document number and type with an empty PESEL.
            registrationRequest.identificationNumber = (customerType == RegisterCustomerType.PL_CITIZEN ? "" : identificationNumberField.getTextString().trim());
            registrationRequest.pesel = (customerType == RegisterCustomerType.PL_CITIZEN ? peselField.getTextString().trim() : "");
            registrationRequest.identificationType = (customerType == RegisterCustomerType.PL_CITIZEN ? null : subscriberIdentificationType);

            registrationRequest.firstName = firstNameField.getTextString();
            registrationRequest.middleName = middleNameField.getTextString();
            registrationRequest.lastName = lastNameField.getTextString();
            // Courier means DPD with an address and contact phone; otherwise it is POS, with
            // address null and contactPhone left unset.
            registrationRequest.acceptationType = (courierRadioButton.isChecked() ? AcceptationType.DPD : AcceptationType.POS);
            registrationRequest.contactEmail = contactEmailField.getTextString();
            registrationRequest.address = (courierRadioButton.isChecked() ? new AddressDTO() : null);
            if (registrationRequest.address != null)
            {
                registrationRequest.address.setAddressLine1(addressLine1Field.getTextString());
                registrationRequest.address.setPostalCode(postalCodeField.getTextString());
                registrationRequest.address.setCity(cityField.getTextString());
                registrationRequest.contactPhone = contactPhoneField.getTextString();
            }
            phoneNumberManager.updateRegistrationRequest(registrationRequest);
            phoneNumberManager.validateRegistration(getActivity());
        }
    }

    /**
     * Dispatches clicks by view id, and ids not listed are ignored. Toggling goes through the
     * buttons' checked-change listeners set in setupPhotoChoice.
     */
    public void onViewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.register_courier_tv:
                courierRadioButton.toggle();
                break;
            case R.id.register_map_tv:
                mapRadioButton.toggle();
                break;
            case R.id.register_first_time_register_btn:
                submitRegistration();
                break;
            case R.id.sim_info:
                hostActivity.showDialog(VerifyInfoDialog.newInstance(3), "TAG");
                break;
            case R.id.puk_info:
                hostActivity.showDialog(VerifyInfoDialog.newInstance(2), "TAG");
                break;
        }
    }

    /**
     * Keys must match the reads in fillFields, setupPhotoChoice and setupCustomerTypeSpinner. The
     * document type is saved as a Serializable enum and cast back on restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean("photo_choice", courierRadioButton.isChecked());
        outState.putString("first_name", firstNameField.getTextString());
        outState.putString("otp_code", otpField.getText().toString());
        outState.putString("middle_name", middleNameField.getTextString());
        outState.putString("last_name", lastNameField.getTextString());
        outState.putString("pesel", peselField.getTextString());
        outState.putSerializable("doc_type", subscriberIdentificationType);
        outState.putString("email", contactEmailField.getTextString());
        outState.putInt("selected_cus_type", customerTypeSpinner.getSelectedItemPosition());
        outState.putString("doc_number", identificationNumberField.getTextString());
        outState.putString("address", addressLine1Field.getTextString());
        outState.putString("post_code", postalCodeField.getTextString());
        outState.putString("city", cityField.getTextString());
        outState.putString("contact_number", contactPhoneField.getTextString());
    }

    @Override
    public boolean isTitleOptionEnabled()
    {
        // The title bar offers the way back from this screen.
        return true;
    }

    @Override
    public String getTitle()
    {
        return getString(R.string.first_registration_title);
    }

    /**
     * registerSticky also delivers the latest sticky event of each handled type posted while the
     * fragment was paused.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // Subscribes while the fragment is started and unsubscribes in onPause().
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Removes the sticky event first so a later registerSticky, after a pause or recreation,
     * doesn't show the same errors again.
     */
    public void onEventMainThread(RestErrorWithMsgEvent event)
    {
        EventBus.getDefault().removeStickyEvent(event);
        ApiMsgDisplayer.showValidationErrors(event.error, fieldsByKey, false);
    }

    /**
     * Removing the sticky event keeps a recreated screen from navigating again.
     */
    public void onEventMainThread(CloseFragmentAfterRegistrationEvent event)
    {
        EventBus.getDefault().removeStickyEvent(event);
        phoneNumberManager.refreshLoginState();
        // The registration ends on the numbers list, with nothing of it left to go back to.
        hostActivity.openHome();
        hostActivity.showFragment(ManageNumbersFragment.newInstance(), false);
    }
}
