/*
 * Binds the options container of LimitsAndBlockadesFragment and sends clicks on its two fixed rows
 * to onItemClick. Parent view fields are injected first through the number-select injector. Each
 * id is required, and a missing one throws IllegalStateException. The two rows are kept only as
 * click targets, so reset clears just the container field after the parent reset.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import pl.dalnevan.R;

/**
 * Knows how to inject views specified by annotations into LimitsAndBlockadesFragment
 */
public class LimitsAndBlockadesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LimitsAndBlockadesFragment target, Object source) {
    FragmentWithNumberSelectEvent$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.options_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296782' for field 'optionsContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.optionsContainer = (LinearLayout) view;

    view = finder.findById(source, R.id.antybillshockItem);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296328' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Both rows share onItemClick, which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });

    view = finder.findById(source, R.id.limitsPremiumItem);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296673' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onItemClick(p0);
        }
      });
  }

  public static void reset(LimitsAndBlockadesFragment target) {
    FragmentWithNumberSelectEvent$$ViewInjector.reset(target);
    target.optionsContainer = null;
  }
}
