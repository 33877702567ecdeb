/*
 * Binds the four view fields of a PhoneView to views looked up by id in a source, and clears them
 * again in reset. inject looks up each id through the ButterKnife finder in a fixed order and
 * stops at the first missing view with an IllegalStateException, so a failed call can leave the
 * earlier fields already assigned.
 */
package pl.dalnevan.views;

import pl.dalnevan.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PhoneView$$ViewInjector {
    /**
     * A view found under an id that is not of the field's type makes its cast throw
     * ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final PhoneView target, Object source) {
        View view;
        view = finder.findById(source, R.id.number_name);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296760' for field 'phoneName' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.phoneName = (TextView) view;
        view = finder.findById(source, R.id.number_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296767' for field 'phoneValue' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.phoneValue = (TextView) view;
        view = finder.findById(source, R.id.number_type);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296766' for field 'numberType' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.numberType = (TextView) view;
        view = finder.findById(source, R.id.separator);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296962' for field 'separator' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The separator is stored as a plain View, so no cast applies to it.
        target.separator = view;
    }

    public static void reset(PhoneView target) {
        target.phoneName = null;
        target.phoneValue = null;
        target.numberType = null;
        target.separator = null;
    }
}
