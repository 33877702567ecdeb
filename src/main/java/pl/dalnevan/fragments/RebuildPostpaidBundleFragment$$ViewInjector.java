/*
 * Binds the swipe-refresh layout and the bundle list of a RebuildPostpaidBundleFragment to views
 * found under a root, and clears them again. inject looks each id up through the Finder and throws
 * IllegalStateException when a view is absent, so the layout must contain both ids.
 */
package pl.dalnevan.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class RebuildPostpaidBundleFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.RebuildPostpaidBundleFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.swipe_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131297015' for field 'swipeContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view under this id is not a SwipeRefreshLayout.
    target.swipeContainer = (SwipeRefreshLayout) view;
    view = finder.findById(source, R.id.bundlesListRv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296399' for field 'bundlesListRv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bundlesListRv = (RecyclerView) view;
  }

  public static void reset(pl.dalnevan.fragments.RebuildPostpaidBundleFragment target) {
    target.swipeContainer = null;
    target.bundlesListRv = null;
  }
}
