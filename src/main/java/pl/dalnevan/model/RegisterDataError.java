package pl.dalnevan.model;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The errors found in the registration form, by the field each belongs to.
 */
public class RegisterDataError {
    private final Map<View, String> errors = new HashMap<>();

    public void addError(View field, String error) {
        errors.put(field, error);
    }

    public String getError(View field) {
        return errors.get(field);
    }

    public boolean isEmpty() {
        return errors.isEmpty();
    }
}
