/*
 * Binds RegisterSmsDialog's views and click handlers from its inflated layout. inject resolves
 * five ids in a fixed order and stores the title, text, number and two button views in the
 * dialog's fields. If any required view is absent, it throws an IllegalStateException naming the
 * field or method. Two separate views, the right button and the save container, both forward to
 * onPositiveButtonClicked, so either one confirms. The cancel view forwards to
 * onNegativeButtonClicked. reset nulls the five stored fields and leaves the listeners on the
 * views untouched.
 */
package pl.dalnevan.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class RegisterSmsDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisterSmsDialog target, Object source) {
    View view;
    view = finder.findById(source, R.id.dialog_title_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296557' for field 'dialogTitleTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogTitleTv = (CustomFontTextView) view;
    view = finder.findById(source, R.id.dialog_text_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296556' for field 'dialogTextTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogTextTv = (CustomFontTextView) view;
    // One lookup both stores the view and attaches the listener, so the field and the click
    // handler always refer to the same view.
    view = finder.findById(source, R.id.dialog_cancel_button_tv);
    if (view == null)     {
      throw new IllegalStateException("Required view with id '2131296544' for field 'dialogNegativeButtonTv' and method 'onNegativeButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      // The cast throws a ClassCastException if the view at this id is not a TextView, just as a
      // missing view throws above.
      target.dialogNegativeButtonTv = (TextView) view;
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.onNegativeButtonClicked();
          }
        }
        );
    }
    view = finder.findById(source, R.id.dialog_button_right);
    if (view == null)     {
      throw new IllegalStateException("Required view with id '2131296552' for field 'dialogPositiveButtonTv' and method 'onPositiveButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      target.dialogPositiveButtonTv = (TextView) view;
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.onPositiveButtonClicked();
          }
        }
        );
    }
    view = finder.findById(source, R.id.dialog_register_sms_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296550' for field 'dialogNumberTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogNumberTv = (CustomFontTextView) view;
    // The save container is bound only for its click listener and has no field, so reset has
    // nothing to clear for it.
    view = finder.findById(source, R.id.dialog_save_button_fl);
    if (view == null)     {
      throw new IllegalStateException("Required view with id '2131296551' for method 'onPositiveButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.onPositiveButtonClicked();
          }
        }
        );
    }
  }

  public static void reset(RegisterSmsDialog target) {
    target.dialogTitleTv = null;
    target.dialogTextTv = null;
    target.dialogNegativeButtonTv = null;
    target.dialogPositiveButtonTv = null;
    target.dialogNumberTv = null;
  }
}
