/*
 * Binds the ListView and the loading ProgressBar of an AgreementsListLL by id from the given
 * source. The list is bound first, then the progress bar, and a missing view throws
 * IllegalStateException naming its field. reset nulls both fields.
 */
package pl.dalnevan.views;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class AgreementsListLL$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.views.AgreementsListLL target, Object source) {
    View view;
    view = finder.findById(source, R.id.agreements_lv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296318' for field 'agreementsLv' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Cast to ListView; a different widget under this id fails with ClassCastException.
    target.agreementsListView = (ListView) view;

    view = finder.findById(source, R.id.agreements_progress_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296321' for field 'mLoadingBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.loadingBar = (ProgressBar) view;

  }

  public static void reset(pl.dalnevan.views.AgreementsListLL target) {
    target.agreementsListView = null;
    target.loadingBar = null;
  }
}
