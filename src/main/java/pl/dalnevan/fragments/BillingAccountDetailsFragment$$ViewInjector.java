/*
 * Binds the views of the billing account details layout into the fragment and wires its three
 * billing option rows to one click handler; reset clears the bound fields again. inject first
 * hands the same fragment to the superclass injector, so inherited fields are bound before this
 * class's own. It then looks up each id in source through the finder. A missing required view ends
 * the binding with IllegalStateException, and views bound before the failure stay set. reset
 * follows the same order: it clears the superclass fields first, then the four layout fields of
 * this class.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import pl.dalnevan.R;

/**
 * Injects views into {@link pl.dalnevan.fragments.BillingAccountDetailsFragment}.
 */
public class BillingAccountDetailsFragment$$ViewInjector {
  /**
   * Injects Butter Knife views into the fields of {@code pl.dalnevan.fragments.BillingAccountDetailsFragment}.
   */
  public static void inject(final ButterKnife.Finder finder, final pl.dalnevan.fragments.BillingAccountDetailsFragment fragment, Object source) {
    // The cast only selects the superclass injector's method; the object is the same fragment, so
    // both injectors write into one instance.
    pl.dalnevan.fragments.AbstractTopArrearsFragment$$ViewInjector.inject(finder, (pl.dalnevan.fragments.AbstractTopArrearsFragment) fragment, source);

    // One variable is reused for every lookup; each result is checked for null before it is cast,
    // assigned or given a listener.
    View view;
    view = finder.findById(source, R.id.options_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.options_container + "' for field 'optionsContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the view with this id is a LinearLayout; a view of another type makes it
    // throw ClassCastException.
    fragment.optionsContainer = (LinearLayout) view;
    view = finder.findById(source, R.id.number_group_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.number_group_layout + "' for field 'numbeGroupLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    fragment.numberGroupLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.main_number_group_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.main_number_group_layout + "' for field 'mainNumberGroupLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    fragment.mainNumberGroupLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.topArrearsLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.topArrearsLayout + "' for field 'topArrearsLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Kept as a plain View because the fragment only toggles its visibility.
    fragment.topArrearsLayout = view;
    view = finder.findById(source, R.id.billings_my_invoices);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.billings_my_invoices + "' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // All three option rows share onItemClick, which tells them apart by the clicked view's id, so
    // each row must keep the id it is looked up by here.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          fragment.onItemClick(p0);
        }
      });
    view = finder.findById(source, R.id.billings_payments_history);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.billings_payments_history + "' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          fragment.onItemClick(p0);
        }
      });
    view = finder.findById(source, R.id.billings_agreements);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.billings_agreements + "' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          fragment.onItemClick(p0);
        }
      });
  }

  /**
   * Resets all fields which are initialized by {@link ButterKnife} in {@code fragment} to null.
   */
  public static void reset(pl.dalnevan.fragments.BillingAccountDetailsFragment fragment) {
    // Superclass fields are cleared first, mirroring the order used in inject.
    pl.dalnevan.fragments.AbstractTopArrearsFragment$$ViewInjector.reset((pl.dalnevan.fragments.AbstractTopArrearsFragment) fragment);
    fragment.optionsContainer = null;
    fragment.numberGroupLayout = null;
    fragment.mainNumberGroupLayout = null;
    fragment.topArrearsLayout = null;
  }
}
