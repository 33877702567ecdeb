/*
 * Binds the twelve views of the add-number dialog layout to the fragment's fields, and clears them
 * again. inject looks up each id in the given source with the Finder, casts the view to the
 * field's type and stores it. reset nulls the same twelve fields. The fragment reaches inject
 * through ButterKnife.inject(this, rootView), so source is the inflated dialog layout.
 */
package pl.dalnevan.dialogs;

import pl.dalnevan.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.views.AgreementsListLL;
import pl.dalnevan.views.CustomFontEditText;

public class AddNumberDialogFragment$$ViewInjector {
  /**
   * The target's fields are protected or package-private, which is what lets this class in the
   * same package assign them directly.
   */
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.dialogs.AddNumberDialogFragment target, Object source) {
    // One local is reused for every lookup, and each result is checked and stored before the next
    // lookup overwrites it.
    View view;
    view = finder.findById(source, R.id.add_phone_number_ll);
    // Every binding here is required. A missing id fails at once with IllegalStateException naming
    // the field, instead of leaving a null that would only fail later in the fragment's listener
    // or text setup.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296308' for field 'addPhoneNumberLl' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is unchecked at compile time. If the layout puts a view of another class under this
    // id, it throws ClassCastException here.
    target.addPhoneNumberLl = (LinearLayout) view;
    view = finder.findById(source, R.id.verify_number_text_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131297099' for field 'verifyNumberTextTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.verifyNumberTextTv = (CustomFontTextView) view;
    // The two edit fields are cast to the custom edit text type, so the layout must declare that
    // class for these ids, not a plain EditText.
    view = finder.findById(source, R.id.verify_code_et);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131297098' for field 'verifyCodeEt' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.verifyCodeEt = (CustomFontEditText) view;
    view = finder.findById(source, R.id.verify_phone_number_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131297101' for field 'verifyPhoneNumberLl' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.verifyPhoneNumberLl = (LinearLayout) view;
    // This is the resend layout the fragment gives its click listener and switches on in onClick.
    view = finder.findById(source, R.id.add_number_resend_verify_cod_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296307' for field 'addNumberResendVerifyCodeLl' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.addNumberResendVerifyCodeLl = (LinearLayout) view;
    view = finder.findById(source, R.id.phone_number_et);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296825' for field 'phoneNumberEt' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phoneNumberEt = (CustomFontEditText) view;
    view = finder.findById(source, R.id.dialog_cancel_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296544' for field 'dialogCancelButtonTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogCancelButtonTv = (TextView) view;
    view = finder.findById(source, R.id.dialog_get_code_button_fl);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296546' for field 'dialogGetCodeButtonTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogGetCodeButtonFl = (FrameLayout) view;
    view = finder.findById(source, R.id.dialog_verify_cancel_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296559' for field 'dialogVerifyCancelButtonTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogVerifyCancelButtonTv = (TextView) view;
    view = finder.findById(source, R.id.dialog_verify_button_fl);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296558' for field 'dialogVerifyButtonTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogVerifyButtonFl = (FrameLayout) view;
    // This is the agreements list the fragment reads when it requests a code and fills when
    // agreements are available.
    view = finder.findById(source, R.id.agreements_list_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296317' for field 'agreementsListLl' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.agreementsListLl = (AgreementsListLL) view;
    // The resend text view is bound only so its styled text can be set. Clicks go to the resend
    // layout above.
    view = finder.findById(source, R.id.add_number_resend_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296306' for field 'resendTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.resendTv = (CustomFontTextView) view;
  }

  /**
   * Only references are cleared. Any listeners the fragment set on these views are left in place.
   */
  public static void reset(pl.dalnevan.dialogs.AddNumberDialogFragment target) {
    target.addPhoneNumberLl = null;
    target.verifyNumberTextTv = null;
    target.verifyCodeEt = null;
    target.verifyPhoneNumberLl = null;
    target.addNumberResendVerifyCodeLl = null;
    target.phoneNumberEt = null;
    target.dialogCancelButtonTv = null;
    target.dialogGetCodeButtonFl = null;
    target.dialogVerifyCancelButtonTv = null;
    target.dialogVerifyButtonFl = null;
    target.agreementsListLl = null;
    target.resendTv = null;
  }
}
