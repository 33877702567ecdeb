/*
 * Binds the change-password layout to its fragment. inject looks up the three password fields and
 * the save button in the given source, stores the fields and wires the button's click to
 * saveChangedPassword. reset clears the stored field references. ChangePasswordFragment reaches
 * inject through ButterKnife.inject right after inflating its layout, so every view must already
 * exist in that layout.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.views.HintLabelEditText;

public class ChangePasswordFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ChangePasswordFragment target, Object source) {
        View view;
        view = finder.findById(source, pl.dalnevan.R.id.change_pass_current_pass_et);
        // A missing view throws at once rather than leaving the field null, so later calls such as
        // setTransformationMethod in onCreateView never run on an unbound field.
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296437" + "' for field 'currentPassEt' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.currentPassEt = (HintLabelEditText) view;
        view = finder.findById(source, pl.dalnevan.R.id.change_pass_new_pass_et);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296438" + "' for field 'newPassEt' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.newPassEt = (HintLabelEditText) view;
        view = finder.findById(source, pl.dalnevan.R.id.change_pass_renter_new_pass_et);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296439" + "' for field 'newRepeatPassEt' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.newRepeatPassEt = (HintLabelEditText) view;
        // The save button is looked up only to attach the listener and is never stored, which is
        // why reset has nothing to clear for it.
        view = finder.findById(source, pl.dalnevan.R.id.change_pass_save_btn_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296440" + "' for method 'saveChangedPassword' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.saveChangedPassword();

                    }
                });
    }

    /**
     * Only the stored references are dropped; the click listener stays on the button view itself.
     */
    public static void reset(ChangePasswordFragment target) {
        target.currentPassEt = null;
        target.newPassEt = null;
        target.newRepeatPassEt = null;

    }
}
