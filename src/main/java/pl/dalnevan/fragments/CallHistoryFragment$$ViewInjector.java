/*
 * Binds the list view of CallHistoryFragment after the superclass views and forwards item clicks
 * to the fragment; reset clears the superclass fields first and then listView.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import pl.dalnevan.R;
import pl.dalnevan.views.EndlessListView;

public class CallHistoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CallHistoryFragment target, Object source) {
    // Superclass views are bound first, so the base fragment's fields are already set even if the
    // list lookup below throws.
    FragmentWithNumberSelectEvent$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.call_history_lv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296426' for field 'mComplexBundleListView' and method 'callHistoryItemClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.listView = (EndlessListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // The raw position counts the header row, so onHistoryItemClick subtracts one before
          // looking up the adapter entry.
          target.onHistoryItemClick(position);
        }
      });
  }

  public static void reset(CallHistoryFragment target) {
    FragmentWithNumberSelectEvent$$ViewInjector.reset(target);

    target.listView = null;
  }
}
