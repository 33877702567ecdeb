/*
 * Binds the fragment's two layout-backed fields through a ButterKnife finder, after first running
 * the parent class injector so inherited fields are bound as well. reset clears the same fields,
 * again parent first.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import pl.dalnevan.R;
import pl.dalnevan.views.GhostsView;

public class PrepaidDashboardFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PrepaidDashboardFragment target, Object source) {
    FragmentWithNumberSelectEventAndAccountBalance$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.ghostsView);
    // A missing required view aborts with IllegalStateException naming the id and field; fields
    // bound before the throw, parent ones included, stay set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.ghostsView + "' for field 'ghostsView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ghostsView = (GhostsView) view;
    view = finder.findById(source, R.id.dashboard_container_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.dashboard_container_ll + "' for field 'dashboardContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dashboardContainer = (LinearLayout) view;
  }

  public static void reset(PrepaidDashboardFragment target) {
    FragmentWithNumberSelectEventAndAccountBalance$$ViewInjector.reset(target);
    target.ghostsView = null;
    target.dashboardContainer = null;
  }
}
