/*
 * Binds the row's three text views into fields of GiganetBundlesOffersRowView and can clear them
 * again. inject looks each id up in source through the ButterKnife finder and casts it. reset sets
 * the same fields back to null, after which setBundleName and setAmount on the row would fail.
 */
package pl.dalnevan.views;

import android.view.View;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class GiganetBundlesOffersRowView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GiganetBundlesOffersRowView target, Object source) {
    View view;
    view = finder.findById(source, R.id.bundle_name);
    // Every view is required: a missing id aborts injection with IllegalStateException, and fields
    // after the failing one stay unassigned.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296392' for field 'bundleName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bundleNameView = (CustomFontTextView) view;
    view = finder.findById(source, R.id.amount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296327' for field 'amount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.amountView = (CustomFontTextView) view;
    view = finder.findById(source, R.id.sum);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131297012' for field 'sum' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.sumView = (CustomFontTextView) view;
  }

  public static void reset(GiganetBundlesOffersRowView target) {
    target.bundleNameView = null;
    target.amountView = null;
    target.sumView = null;
  }
}
