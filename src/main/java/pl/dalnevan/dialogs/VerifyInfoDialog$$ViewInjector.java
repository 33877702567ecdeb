/*
 * Binds the verification dialog's title text and info image to the fragment and forwards ok button
 * taps to onOkButtonClicked. All three views are required, so inject throws IllegalStateException
 * when any is missing. reset clears the two fields.
 */
package pl.dalnevan.dialogs;

import android.view.View;

import butterknife.ButterKnife;

public class VerifyInfoDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.dialogs.VerifyInfoDialog target, Object source) {
    View view;
    view = finder.findById(source, pl.dalnevan.R.id.dialog_title_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296557" + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.titleTv = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, pl.dalnevan.R.id.info_img);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296650" + "' for field 'infoIv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.infoImage = (android.widget.ImageView) view;
    // The ok button is not kept in a field; only its listener holds the target, and reset leaves
    // that listener in place.
    view = finder.findById(source, pl.dalnevan.R.id.dialog_ok_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296547" + "' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onOkButtonClicked();
        }
      });
  }

  public static void reset(pl.dalnevan.dialogs.VerifyInfoDialog target) {
    target.titleTv = null;
    target.infoImage = null;
  }
}
