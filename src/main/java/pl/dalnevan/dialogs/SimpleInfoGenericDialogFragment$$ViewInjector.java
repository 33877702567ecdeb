/*
 * Binds the views of an info dialog's layout to the fragment's fields and wires up their click
 * handlers. inject resolves each view from the given source through the ButterKnife finder and
 * throws IllegalStateException when one is absent. It then casts the view into the matching field
 * and, for the clickable ones, installs a listener that forwards to the fragment. reset clears the
 * same eight fields. inject needs the layout to already exist in source, and the fields stay set
 * only until reset.
 */
package pl.dalnevan.dialogs;

import android.view.View;

import butterknife.ButterKnife;

public class SimpleInfoGenericDialogFragment$$ViewInjector {
  /**
   * Views are resolved in a fixed order, so a missing view aborts after the earlier fields have
   * already been assigned. A view of another type fails at its cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.dialogs.SimpleInfoGenericDialogFragment target, Object source) {
    View view;
    view = finder.findById(source, pl.dalnevan.R.id.dialog_title_tv);
    // Every lookup here is required: a null result throws instead of leaving the field null, so
    // the fragment can use these fields without null checks.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296557" + "' for field 'dialogTitleTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogTitleTv = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, pl.dalnevan.R.id.dialog_text_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296556" + "' for field 'dialogTextTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogTextTv = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, pl.dalnevan.R.id.dialog_cancel_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296544" + "' for field 'dialogNegativeButtonTv' and method 'onNegativeButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogNegativeButtonTv = (android.widget.TextView) view;
    // Each listener captures the final target, so a click keeps calling into that fragment
    // instance for as long as the view holds the listener.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onNegativeButtonClicked();
        }
      });
    // The ok, delete, second and save views all forward to onPositiveButtonClicked. Only the
    // cancel view reaches onNegativeButtonClicked.
    view = finder.findById(source, pl.dalnevan.R.id.dialog_ok_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296547" + "' for field 'dialogNeutralButtonTv' and method 'onPositiveButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogNeutralButtonTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onPositiveButtonClicked();
        }
      });
    view = finder.findById(source, pl.dalnevan.R.id.dialog_delete_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296552" + "' for field 'dialogPositiveButtonTv' and method 'onPositiveButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogPositiveButtonTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onPositiveButtonClicked();
        }
      });
    // The button container gets no listener; it is bound only so its visibility can be toggled.
    view = finder.findById(source, pl.dalnevan.R.id.dialog_button_container_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296540" + "' for field 'dialogButtonContainerLl' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogButtonContainerLl = (android.widget.LinearLayout) view;
    view = finder.findById(source, pl.dalnevan.R.id.dialog_second_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296553" + "' for field 'dialogSecondButtonTV' and method 'onPositiveButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogSecondButtonTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onPositiveButtonClicked();
        }
      });
    view = finder.findById(source, pl.dalnevan.R.id.dialog_save_button_fl);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296551" + "' for field 'dialogSaveButtonFl' and method 'onPositiveButtonClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dialogSaveButtonFl = (android.widget.FrameLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onPositiveButtonClicked();
        }
      });
  }

  /**
   * Nulls all eight bound fields. The listeners set by inject stay on the views and still
   * reference the target.
   */
  public static void reset(pl.dalnevan.dialogs.SimpleInfoGenericDialogFragment target) {
    target.dialogTitleTv = null;
    target.dialogTextTv = null;
    target.dialogNegativeButtonTv = null;
    target.dialogNeutralButtonTv = null;
    target.dialogPositiveButtonTv = null;
    target.dialogButtonContainerLl = null;
    target.dialogSecondButtonTv = null;
    target.dialogSaveButtonFl = null;
  }
}
