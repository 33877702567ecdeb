/*
 * Butter Knife view binder for LimitsOnPremiumFragment. inject looks up three required views in
 * the given source and stores them in the fragment's fields, and reset clears them again. Both
 * methods first delegate to the superclass binder, so inherited view fields are bound and released
 * together with these.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.R;

/**
 * Binds and releases the views of {@link LimitsOnPremiumFragment}.
 */
public class LimitsOnPremiumFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.LimitsOnPremiumFragment target, Object source) {
    pl.dalnevan.fragments.FragmentWithNumberSelectEvent$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.itemsContainer);
    // A missing view stops binding with an exception rather than leaving the field null, and the
    // views after it in this method are then not bound either.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
        "2131296663" + "' for field 'itemsContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.itemsContainer = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.premium_limits_progress_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
        "2131296865" + "' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (android.widget.ProgressBar) view;
    view = finder.findById(source, R.id.swipeContainer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
        "2131297014" + "' for field 'swipeRefreshLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) view;
  }

  /**
   * Meant for teardown of the view, so the fragment keeps no references to views that are being
   * discarded.
   */
  public static void reset(pl.dalnevan.fragments.LimitsOnPremiumFragment target) {
    pl.dalnevan.fragments.FragmentWithNumberSelectEvent$$ViewInjector.reset(target);
    target.itemsContainer = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
  }
}
