/*
 * Binds the payments history layout's list, swipe-refresh container and empty-state view into the
 * fragment; reset sets the same three fields back to null. Each id is looked up in source through
 * the finder. A missing view ends the binding with IllegalStateException, and fields bound before
 * it stay set. No superclass injector is called, so only these three fields are handled.
 */
package pl.dalnevan.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.R;
import pl.dalnevan.views.GhostsView;

/**
 * Injects views into {@link pl.dalnevan.fragments.BillingPaymentsHistoryFragment}.
 */
public class BillingPaymentsHistoryFragment$$ViewInjector {
  /**
   * Injects Butter Knife views into the fields of {@code pl.dalnevan.fragments.BillingPaymentsHistoryFragment}.
   */
  public static void inject(final ButterKnife.Finder finder, final pl.dalnevan.fragments.BillingPaymentsHistoryFragment fragment, Object source) {
    View view;
    view = finder.findById(source, R.id.payments_history_rv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.payments_history_rv + "' for field 'paymentsRv' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the view with this id is a RecyclerView; a view of another type makes it
    // throw ClassCastException.
    fragment.paymentsRv = (RecyclerView) view;
    view = finder.findById(source, R.id.swipe_to_refresh_payments);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.swipe_to_refresh_payments + "' for field 'swipeRefreshLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    fragment.swipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findById(source, R.id.ghostsView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.ghostsView + "' for field 'ghostsView' was not found. If this view is optional add '@Optional' annotation.");
    }
    fragment.ghostsView = (GhostsView) view;
  }

  /**
   * Resets all fields which are initialized by {@link ButterKnife} in {@code fragment} to null.
   */
  public static void reset(pl.dalnevan.fragments.BillingPaymentsHistoryFragment fragment) {
    fragment.paymentsRv = null;
    fragment.swipeRefreshLayout = null;
    fragment.ghostsView = null;
  }
}
