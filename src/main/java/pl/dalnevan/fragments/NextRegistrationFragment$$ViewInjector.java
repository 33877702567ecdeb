/*
 * Binds the registration form's views from a layout and wires its two buttons. inject looks up
 * each required view in a fixed order and throws IllegalStateException at the first missing one,
 * after assigning the fields found before it. The cancel view is stored and given a listener that
 * calls cancel. The send view only gets a listener that calls send and is never stored. reset
 * nulls every stored field.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.view.View;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontEditText;
import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.views.HintLabelEditText;

// Injector for pl.dalnevan.fragments.NextRegistrationFragment
public class NextRegistrationFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.NextRegistrationFragment target, Object source) {
        View view;
        // A layout without number_tv fails here, before any field of the target is assigned.
        view = finder.findById(source, R.id.number_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296765' for field 'numberTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast is unchecked; a view of another class at this id raises ClassCastException
        // rather than the IllegalStateException above.
        target.numberTv = (CustomFontTextView) view;
        view = finder.findById(source, R.id.write_otp_et);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131297113' for field 'otpEt' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.otpEt = (CustomFontEditText) view;
        view = finder.findById(source, R.id.send_again_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296960' for field 'sendAgainTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.sendAgainTv = (CustomFontTextView) view;
        // The name, email and PESEL fields are cast to HintLabelEditText while the OTP field is a
        // CustomFontEditText, so each cast must match the widget type the layout declares for that
        // id.
        view = finder.findById(source, R.id.first_name_et);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296617' for field 'firstNameEt' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.firstNameEt = (HintLabelEditText) view;
        view = finder.findById(source, R.id.second_name_et);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296954' for field 'secondNameEt' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.secondNameEt = (HintLabelEditText) view;
        view = finder.findById(source, R.id.last_name_et);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296668' for field 'lastNameEt' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.lastNameEt = (HintLabelEditText) view;
        view = finder.findById(source, R.id.email_et);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296601' for field 'emailEt' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.emailEt = (HintLabelEditText) view;
        view = finder.findById(source, R.id.pesel_et);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296823' for field 'peselEt' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.peselEt = (HintLabelEditText) view;
        view = finder.findById(source, R.id.register_cancel_btn);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296886' for field 'cancelBtn' and method 'cancel' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.cancelBtn = (CustomFontTextView) view;
        // The listener captures target, which is why the parameter is final; a click calls cancel
        // with the clicked view.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        target.cancel(v);
                    }
                }
        );
        // The send view is looked up only to attach its listener; no field keeps it, so reset has
        // nothing to clear for it.
        view = finder.findById(source, R.id.register_send_btn);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296916' for method 'send' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        target.send();
                    }
                }
        );
    }

    /**
     * Clears the nine stored view fields so the fragment drops its references to a destroyed view
     * hierarchy; the listeners set on the views themselves are left in place.
     */
    public static void reset(pl.dalnevan.fragments.NextRegistrationFragment target) {
        target.numberTv = null;
        target.otpEt = null;
        target.sendAgainTv = null;
        target.firstNameEt = null;
        target.secondNameEt = null;
        target.lastNameEt = null;
        target.emailEt = null;
        target.peselEt = null;
        target.cancelBtn = null;
    }
}
