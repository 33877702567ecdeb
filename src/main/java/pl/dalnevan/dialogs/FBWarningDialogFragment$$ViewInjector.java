/*
 * Binds the views of an inflated FBWarningDialogFragment layout to the fragment's fields and wires
 * its click handlers. inject looks up each id through the Finder and throws IllegalStateException
 * when a view is absent. It then casts the view to the field's type and, for clickable views,
 * installs a listener that calls back into the fragment. reset clears the fields again. The
 * fragment's loadArguments writes to these fields, so inject has to run before it.
 */
package pl.dalnevan.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class FBWarningDialogFragment$$ViewInjector {
  /**
   * A missing id stops binding at that view, leaving the later fields unset. A view of another
   * class fails the cast with ClassCastException instead.
   */
  public static void inject(final ButterKnife.Finder finder, final pl.dalnevan.dialogs.FBWarningDialogFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.dialog_title_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296557' for field 'dialogTitleTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogTitleTv = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, R.id.dialog_text_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296556' for field 'dialogTextTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogTextTv = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, R.id.dialog_negative_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296544' for field 'dialogNegativeButtonTv' and method 'onNegativeButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogNegativeButtonTv = (android.widget.TextView) view;
    // The negative button is the only view routed to onNegativeButtonClicked, which sends the user
    // to login and logs out.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onNegativeButtonClicked();
        }
      });
    // The neutral button, the second button and the save frame all call onPositiveButtonClicked,
    // so tapping any of them only closes the dialog.
    view = finder.findById(source, R.id.dialog_ok_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296547' for field 'dialogNeutralButtonTv' and method 'onPositiveButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogNeutralButtonTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onPositiveButtonClicked();
        }
      });
    view = finder.findById(source, R.id.dialog_positive_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296552' for field 'dialogPositiveButtonTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This field is bound so its label can be set; no listener is attached to it here.
    target.dialogPositiveButtonTv = (android.widget.TextView) view;
    view = finder.findById(source, R.id.dialog_button_container_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296540' for field 'dialogButtonContainerLl' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogButtonContainerLl = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.dialog_second_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296553' for field 'dialogSecondButtonTV' and method 'onPositiveButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogSecondButtonTV = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onPositiveButtonClicked();
        }
      });
    view = finder.findById(source, R.id.dialog_save_button_fl);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296551' for field 'dialogSaveButtonFl' and method 'onPositiveButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogSaveButtonFl = (android.widget.FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onPositiveButtonClicked();
        }
      });
  }

  /**
   * Only the field references are cleared. The listeners set in inject stay on the views and still
   * refer to the fragment.
   */
  public static void reset(pl.dalnevan.dialogs.FBWarningDialogFragment target) {
    target.dialogTitleTv = null;
    target.dialogTextTv = null;
    target.dialogNegativeButtonTv = null;
    target.dialogNeutralButtonTv = null;
    target.dialogPositiveButtonTv = null;
    target.dialogButtonContainerLl = null;
    target.dialogSecondButtonTV = null;
    target.dialogSaveButtonFl = null;
  }
}
