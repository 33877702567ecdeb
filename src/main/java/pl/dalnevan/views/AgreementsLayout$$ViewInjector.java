/*
 * Binds the progress bar and the row container of an AgreementsLayout. ButterKnife.inject supplies
 * a Finder and a source; each id is looked up in the source and cast onto the target's field. If a
 * view is missing, binding stops with an IllegalStateException before any later field is set.
 * reset clears both fields again.
 */
package pl.dalnevan.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class AgreementsLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.views.AgreementsLayout target, Object source) {
    View view;
    view = finder.findById(source, R.id.agreements_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296320' for field 'progress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (ProgressBar) view;

    view = finder.findById(source, R.id.agreements_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296314' for field 'container' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.container = (LinearLayout) view;

  }

  /**
   * Nulls exactly the two fields that inject assigns, so the layout no longer holds its bound
   * views.
   */
  public static void reset(pl.dalnevan.views.AgreementsLayout target) {
    target.progressBar = null;
    target.container = null;
  }
}
