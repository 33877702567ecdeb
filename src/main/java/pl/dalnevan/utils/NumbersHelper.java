/*
 * Persists one selected phone number in SharedPreferences under a single key. It also offers
 * lookups and edits on in-memory PhoneNumber lists. addOrReplaceNumber and removeNumber change the
 * caller's list in place. Numbers are matched by their msisdn strings using equals.
 */
package pl.dalnevan.utils;

import android.content.SharedPreferences;

import com.byoutline.secretsauce.utils.LogUtils;

import java.util.List;

import pl.dalnevan.model.PhoneNumber;

public class NumbersHelper {

    private final String selectedNumberKey = "selected_number";

    private SharedPreferences preferences;

    public NumbersHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void saveSelectedNumber(String number) {
        preferences.edit().putString(selectedNumberKey, number).apply();
    }

    public String getSelectedNumber() {
        // An empty string means no number is selected. clearSelectedNumber writes that same value
        // instead of removing the key.
        return preferences.getString(selectedNumberKey, "");
    }

    public void clearSelectedNumber() {
        preferences.edit().putString(selectedNumberKey, "").apply();
    }

    public void addOrReplaceNumber(PhoneNumber numberToAddOrReplace, List<PhoneNumber> numbersList) {
        // A null number or a null list leaves everything unchanged.
        if (numberToAddOrReplace != null && numbersList != null) {
            for (int i = 0; i < numbersList.size(); i++) {
                PhoneNumber number = numbersList.get(i);
                // Only the first entry with an equal msisdn is replaced, so list order and size
                // stay the same. Every entry must have a non-null msisdn.
                if (number.getMsisdn().equals(numberToAddOrReplace.getMsisdn())) {
                    numbersList.set(i, numberToAddOrReplace);
                    return;
                }
            }
            // Reached only when no entry matched, so an existing msisdn is never added twice.
            numbersList.add(numberToAddOrReplace);
        }
    }

    public PhoneNumber findNumberByFlag(List<PhoneNumber> numbersList, boolean postpaid) {
        for (PhoneNumber number : numbersList) {
            if ((number != null && postpaid) == number.isPostpaid()) {
                return number;
            }
        }
        return null;
    }

    public void setNumberName(PhoneNumber number, String name) {
        number.setName(name);
    }

    public void removeNumber(PhoneNumber number, List<PhoneNumber> numbers) {
        // Removes the first element that equals the given number under PhoneNumber's equals.
        numbers.remove(number);
    }

    public boolean isNumberActive(PhoneNumber number) {
        // A null number gives false.
        return number != null && number.isMigrationPending();
    }

    public PhoneNumber findNumberByValue(String msisdn, List<PhoneNumber> phoneNumbers) {
        if (msisdn == null) {
            return null;
        }
        // The list itself must be non-null. A miss is logged and gives null.
        for (PhoneNumber number : phoneNumbers) {
            if (msisdn.equals(number.getMsisdn())) {
                return number;
            }
        }
        LogUtils.info("NUMBERS_HELPER", "phone number was not found " + msisdn);
        return null;
    }
}
