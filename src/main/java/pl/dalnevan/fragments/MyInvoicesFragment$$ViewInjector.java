/*
 * Binds six fields of MyInvoicesFragment from views found in source by id, casting each to its
 * field type. The lookups run in a fixed order and the first missing view throws
 * IllegalStateException, so fields bound before it stay set while later ones stay untouched. reset
 * nulls all six references.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class MyInvoicesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.MyInvoicesFragment target, Object source) {
    View view;
    // finder resolves ids against source, which for this fragment is the inflated view passed to
    // ButterKnife.inject.
    view = finder.findById(source, R.id.arrears_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296330' for field 'arrearsTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.arrearsTitle = (android.widget.TextView) view;
    view = finder.findById(source, R.id.arrears_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296331' for field 'arrearsValue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.arrearsValue = (android.widget.TextView) view;
    view = finder.findById(source, R.id.swipe_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131297015' for field 'swipeContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.swipeContainer = (android.support.v4.widget.SwipeRefreshLayout) view;
    view = finder.findById(source, R.id.invoicesRv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296660' for field 'invoicesRv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.invoicesRv = (android.support.v7.widget.RecyclerView) view;
    view = finder.findById(source, R.id.topArrearsLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131297065' for field 'topArrearsLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // topArrearsLayout is declared as a plain View, so no cast is needed; the fragment only
    // toggles its visibility.
    target.topArrearsLayout = view;
    view = finder.findById(source, R.id.ghostsView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296632' for field 'ghostsView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // A layout with a different view class at ghostsView would throw ClassCastException here
    // rather than the missing-view error.
    target.ghostsView = (pl.dalnevan.views.GhostsView) view;
  }

  /**
   * After reset the fragment holds no view references; inject must run again before the fields are
   * used.
   */
  public static void reset(pl.dalnevan.fragments.MyInvoicesFragment target) {
    target.arrearsTitle = null;
    target.arrearsValue = null;
    target.swipeContainer = null;
    target.invoicesRv = null;
    target.topArrearsLayout = null;
    target.ghostsView = null;
  }
}
