/*
 * Binds the views of the billings layout to BillingsFragment's fields. inject first runs the
 * AbstractTopArrearsFragment injector on the same target and source, so inherited view fields are
 * bound before the seven fields this class declares; reset keeps the same order. Each lookup is
 * required, and a missing id throws IllegalStateException naming both the id and the field.
 */
package pl.dalnevan.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;
import pl.dalnevan.views.GhostsView;

/**
 * a butterknife generated class that binds the views
 * of the {@link BillingsFragment} class to its fields.
 */
public class BillingsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BillingsFragment target, Object source) {
    // Delegating to the superclass injector binds the inherited view fields too; without this call
    // they would not be set by this injector.
    AbstractTopArrearsFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.billings_swipe_to_refresh);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.billings_swipe_to_refresh
        + "' for field 'swipeRefreshLayout' was not found. If this view is optional add '@Optional'"
      + " annotation.");
    }
    target.swipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findById(source, R.id.billings_rv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.billings_rv
        + "' for field 'billingsRv' was not found. If this view is optional add '@Optional'"
      + " annotation.");
    }
    target.billingsRv = (RecyclerView) view;
    view = finder.findById(source, R.id.billings_progress_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.billings_progress_bar
        + "' for field 'progressBar' was not found. If this view is optional add '@Optional'"
      + " annotation.");
    }
    target.progressBar = (ProgressBar) view;
    // arrearsValue and topArrearsLayout are assigned to the fields declared in BillingsFragment,
    // which showTotalArrears reads.
    view = finder.findById(source, R.id.arrears_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.arrears_value
        + "' for field 'arrearsValue' was not found. If this view is optional add '@Optional'"
      + " annotation.");
    }
    target.arrearsValue = (CustomFontTextView) view;
    view = finder.findById(source, R.id.topArrearsLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.topArrearsLayout
        + "' for field 'topArrearsLayout' was not found. If this view is optional add '@Optional'"
      + " annotation.");
    }
    // The cast to View accepts any view class for this id, so the layout only has to contain the
    // id.
    target.topArrearsLayout = (View) view;
    view = finder.findById(source, R.id.separator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.separator
        + "' for field 'separator' was not found. If this view is optional add '@Optional'"
      + " annotation.");
    }
    target.separator = (View) view;
    view = finder.findById(source, R.id.ghostsView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.ghostsView
        + "' for field 'ghostsView' was not found. If this view is optional add '@Optional'"
      + " annotation.");
    }
    target.ghostsView = (GhostsView) view;
  }

  public static void reset(BillingsFragment target) {
    // Clears the superclass fields first, then the seven fields declared by this class, leaving no
    // view references from either level on the fragment.
    AbstractTopArrearsFragment$$ViewInjector.reset(target);

    target.swipeRefreshLayout = null;
    target.billingsRv = null;
    target.progressBar = null;
    target.arrearsValue = null;
    target.topArrearsLayout = null;
    target.separator = null;
    target.ghostsView = null;
  }
}
