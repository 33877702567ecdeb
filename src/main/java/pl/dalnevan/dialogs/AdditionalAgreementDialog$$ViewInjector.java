/*
 * Binds the additional-agreement dialog's views and wires its buttons. The save frame and the text
 * inside it both call onAcceptClick, so a tap on either one saves. The cancel view calls
 * onCancelClick and is not kept in any field. reset clears the three stored views but does not
 * remove the listeners.
 */
package pl.dalnevan.dialogs;

import pl.dalnevan.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.views.AgreementsLayout;

public class AdditionalAgreementDialog$$ViewInjector {
  /**
   * source is the inflated dialog view that the dialog passes to ButterKnife.inject.
   */
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.dialogs.AdditionalAgreementDialog target, Object source) {
    View view;
    view = finder.findById(source, R.id.agreements_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296316' for field 'agreementsLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.agreementsLayout = (AgreementsLayout) view;
    view = finder.findById(source, R.id.dialog_save_button_fl);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296551' for field 'saveFrameLayout' and method 'onAcceptClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.saveFrameLayout = (FrameLayout) view;
    // The listener calls back into the target, so these views hold a reference to the dialog.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onAcceptClick();
        }
      });
    view = finder.findById(source, R.id.dialog_button_right);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296552' for field 'saveTv' and method 'onAcceptClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.saveTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onAcceptClick();
        }
      });
    // The lookup is still required even though no field keeps the view, because the cancel handler
    // would otherwise never be attached.
    view = finder.findById(source, R.id.dialog_cancel_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296544' for method 'onCancelClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View clicked
        ) {
          target.onCancelClick();
        }
      });
  }

  public static void reset(pl.dalnevan.dialogs.AdditionalAgreementDialog target) {
    target.agreementsLayout = null;
    target.saveFrameLayout = null;
    target.saveTv = null;
  }
}
