/*
 * Wires RateAppDialog's cancel and save buttons to its onClick, which tells them apart by view id.
 * Either id missing from the layout raises IllegalStateException. No fields are bound.
 */
package pl.dalnevan.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class RateAppDialog$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final pl.dalnevan.dialogs.RateAppDialog target, Object source) {
    View view;
    view = finder.findById(source, R.id.dialog_rate_cancel_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296548' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findById(source, R.id.dialog_rate_save_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296549' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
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
   * Nothing to clear, because inject binds no fields, only listeners.
   */
  public static void reset(pl.dalnevan.dialogs.RateAppDialog target) {
  }
}
