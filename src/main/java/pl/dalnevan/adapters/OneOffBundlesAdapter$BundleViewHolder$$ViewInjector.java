/*
 * Binds the five views of a one-off bundle row into the fields of
 * OneOffBundlesAdapter.BundleViewHolder, reached when that holder's constructor calls
 * ButterKnife.inject. Each lookup goes through the finder on the given source and throws
 * IllegalStateException at the first missing id, so fields before the failure are set and later
 * ones are not assigned. reset nulls all five fields again.
 */
package pl.dalnevan.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class OneOffBundlesAdapter$BundleViewHolder$$ViewInjector {
  /**
   * Each found view is cast straight to the field's type, so a layout that puts a different widget
   * class under one of these ids fails with ClassCastException rather than the missing-view error.
   */
  public static void inject(ButterKnife.Finder finder, final OneOffBundlesAdapter.BundleViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.bundle_msg_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296391' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nameTv = (TextView) view;
    view = finder.findById(source, R.id.bundle_valid_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296398' for field 'validity' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.validityTv = (TextView) view;
    view = finder.findById(source, R.id.bundle_price_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296395' for field 'price' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.priceTv = (TextView) view;
    view = finder.findById(source, R.id.buyBtn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296380' for field 'buyBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.buyButton = (FrameLayout) view;
    view = finder.findById(source, R.id.appsImage);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296329' for field 'appsImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.appsImage = (ImageView) view;
  }

  /**
   * Clears every field that inject sets, so the holder no longer references the row's views.
   */
  public static void reset(OneOffBundlesAdapter.BundleViewHolder target) {
    target.nameTv = null;
    target.validityTv = null;
    target.priceTv = null;
    target.buyButton = null;
    target.appsImage = null;
  }
}
