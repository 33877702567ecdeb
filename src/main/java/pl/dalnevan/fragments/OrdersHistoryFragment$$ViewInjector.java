/*
 * ButterKnife view binder for OrdersHistoryFragment: inject binds the inherited views through the
 * FragmentWithNumberSelectEvent binder and then the expandable list, and reset undoes both in the
 * same order.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class OrdersHistoryFragment$$ViewInjector {
  public static void inject(
      ButterKnife.Finder finder,
      final pl.dalnevan.fragments.OrdersHistoryFragment target,
      Object source) {
    FragmentWithNumberSelectEvent$$ViewInjector.inject(finder, target, source);
    View view = finder.findById(source, R.id.orders_history_lv);
    // The list view is required, so a layout without it fails at once instead of leaving the field
    // null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296788' for field 'ordersHistoryLv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ordersHistoryLv = (ExpandableListView) view;
  }

  public static void reset(
      pl.dalnevan.fragments.OrdersHistoryFragment target) {
    FragmentWithNumberSelectEvent$$ViewInjector.reset(target);
    target.ordersHistoryLv = null;
  }
}
