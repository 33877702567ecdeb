/*
 * Binds ServiceActivationDialogFragment's title, message and activate views and connects its two
 * buttons. inject looks up each id through the ButterKnife finder, casts the view to TextView, and
 * throws an IllegalStateException naming the missing field or method. The right button view is
 * both stored as activateTv and given a listener for saveButtonClicked. The cancel view only gets
 * a listener for cancelButtonClicked. reset nulls the three stored fields.
 */
package pl.dalnevan.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class ServiceActivationDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ServiceActivationDialogFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.dialog_service_title_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296555' for field 'dialogTitleTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogTitleTv = (TextView) view;
    view = finder.findById(source, R.id.dialog_service_msg_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296554' for field 'messageTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.messageTv = (TextView) view;
    // The stored activateTv and the save listener share this one view, so disabling activateTv
    // also stops saveButtonClicked from being triggered by taps.
    view = finder.findById(source, R.id.dialog_button_right);
    if (view == null)     {
      throw new IllegalStateException("Required view with id '2131296552' for field 'activateTv' and method 'saveButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.activateTv = (TextView) view;
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.saveButtonClicked();
          }
        }
        );
    }
    view = finder.findById(source, R.id.dialog_cancel_button_tv);
    if (view == null)     {
      throw new IllegalStateException("Required view with id '2131296544' for method 'cancelButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.cancelButtonClicked();
          }
        }
        );
    }
  }

  public static void reset(ServiceActivationDialogFragment target) {
    target.dialogTitleTv = null;
    target.messageTv = null;
    target.activateTv = null;
  }
}
