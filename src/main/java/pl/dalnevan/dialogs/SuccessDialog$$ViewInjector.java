/*
 * Binds the success dialog's message text view and routes taps on its ok button to the fragment.
 * inject throws IllegalStateException if either view is missing. reset clears only the text field,
 * since the button has no field.
 */
package pl.dalnevan.dialogs;

import android.view.View;

import butterknife.ButterKnife;

public class SuccessDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.dialogs.SuccessDialog target, Object source) {
    View view;
    view = finder.findById(source, pl.dalnevan.R.id.dialog_text_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296556" + "' for field 'textBody' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.textBody = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, pl.dalnevan.R.id.dialog_button_ok);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296541" + "' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The clicked view is passed along so onOkButtonClicked can check its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onOkButtonClicked(p0);
        }
      });
  }

  public static void reset(pl.dalnevan.dialogs.SuccessDialog target) {
    target.textBody = null;
  }
}
