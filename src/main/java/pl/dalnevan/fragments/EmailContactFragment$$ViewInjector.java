/*
 * Binds EmailContactFragment's four HintLabelEditText fields from an inflated layout and wires the
 * send view's click to sendContact. Each lookup goes through the finder and throws
 * IllegalStateException when its id is missing, so the layout must contain all five views. Found
 * views are cast to the field type, so a view of another class there fails with
 * ClassCastException. reset nulls the four fields but leaves the send listener in place.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.views.HintLabelEditText;

public class EmailContactFragment$$ViewInjector {
  /**
   * target is final so the anonymous listener can call sendContact on it later.
   */
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.EmailContactFragment target, Object source) {
    View view;
    view = finder.findById(source, pl.dalnevan.R.id.contact_email_et);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296482' for field 'email_et' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emailEt = (HintLabelEditText) view;
    view = finder.findById(source, pl.dalnevan.R.id.contact_title_et);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296486' for field 'title_et' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.titleEt = (HintLabelEditText) view;
    view = finder.findById(source, pl.dalnevan.R.id.contact_phone_et);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296484' for field 'phone_et' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phoneEt = (HintLabelEditText) view;
    view = finder.findById(source, pl.dalnevan.R.id.contact_content_et);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296481' for field 'content_et' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contentEt = (HintLabelEditText) view;
    // The send view is only given a listener and is never stored.
    view = finder.findById(source, pl.dalnevan.R.id.contact_send);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296485' for method 'sendContact' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clickedView) {
          // sendContact takes no argument, so the clicked view is dropped.
          target.sendContact();
        }
      });
  }

  /**
   * Only the stored fields are cleared; the listener stays on the send view.
   */
  public static void reset(pl.dalnevan.fragments.EmailContactFragment target) {
    target.emailEt = null;
    target.titleEt = null;
    target.phoneEt = null;
    target.contentEt = null;
  }
}
