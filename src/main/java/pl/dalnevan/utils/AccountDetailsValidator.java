package pl.dalnevan.utils;

import pl.dalnevan.R;
import pl.dalnevan.Constants;
import pl.dalnevan.views.HintLabelEditText;

/**
 * Character rules of the account and registration forms. Names follow Constants.nameRegex,
 * addresses Constants.textRegex and document numbers Constants.plainTextRegex. An empty name or
 * address passes, because the forms check required fields themselves; a document number is
 * required.
 */
public final class AccountDetailsValidator {

    private AccountDetailsValidator() {
    }

    public static boolean isValidName(HintLabelEditText field) {
        return isEmptyOrMatches(field.getTextString(), Constants.nameRegex);
    }

    public static boolean isValidAddress(HintLabelEditText field) {
        return isEmptyOrMatches(field.getTextString(), Constants.textRegex);
    }

    public static boolean isValidIdentificationNumber(HintLabelEditText field) {
        return field.getTextString().trim().matches(Constants.plainTextRegex);
    }

    /**
     * Like isValidName, and an invalid field also gets its error message.
     */
    public static boolean validateName(HintLabelEditText field) {
        return markInvalid(field, isValidName(field));
    }

    /**
     * Like isValidAddress, and an invalid field also gets its error message.
     */
    public static boolean validateAddress(HintLabelEditText field) {
        return markInvalid(field, isValidAddress(field));
    }

    private static boolean isEmptyOrMatches(String text, String regex) {
        String value = text.trim();
        return value.isEmpty() || value.matches(regex);
    }

    private static boolean markInvalid(HintLabelEditText field, boolean valid) {
        if (!valid) {
            field.setErrorResource(R.string.first_registration_validate_form_3);
        }
        return valid;
    }
}
