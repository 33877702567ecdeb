package pl.dalnevan.model;

import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The errors found in the registration form, by the field that shows each.
 */
public class RegisterDataError {
    private final Map<TextView, String> errors = new HashMap<>();

    public void addError(TextView field, String error) {
        errors.put(field, error);
    }

    public String getError(TextView field) {
        return errors.get(field);
    }

    public boolean isEmpty() {
        return errors.isEmpty();
    }
}
