/*
 * Binds MigrationConfirmationDialog's text view and routes both of its buttons to the dialog's
 * single onClick. That method tells the buttons apart by view id. inject throws
 * IllegalStateException when any of the three ids is missing from the inflated layout.
 */
package pl.dalnevan.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class MigrationConfirmationDialog$$ViewInjector {
  /**
   * Views that are missing stop binding at that point, so a failure on a later button leaves the
   * earlier wiring already in place.
   */
  public static void inject(final ButterKnife.Finder finder, final pl.dalnevan.dialogs.MigrationConfirmationDialog target, Object source) {
    View view;
    view = finder.findById(source, R.id.dialog_text_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296556' for field 'text' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.text = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, R.id.dialog_negative_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296544' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Both listeners pass the clicked view on unchanged, so the dialog's switch on getId decides
    // the action.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findById(source, R.id.dialog_positive_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296552' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only text is a field. The button listeners stay on their views after reset.
   */
  public static void reset(pl.dalnevan.dialogs.MigrationConfirmationDialog target) {
    target.text = null;
  }
}
