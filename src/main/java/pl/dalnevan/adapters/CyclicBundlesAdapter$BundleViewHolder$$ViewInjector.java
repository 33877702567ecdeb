/*
 * Binds the child views of one cyclic bundle row to the fields of a
 * CyclicBundlesAdapter.BundleViewHolder and releases them again. inject looks up each of seven
 * views by resource id through ButterKnife's Finder, casts it to the field's type and stores it.
 * It fails with an IllegalStateException naming the field as soon as any view is absent. reset
 * sets the same seven fields back to null.
 */
package pl.dalnevan.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.R;
import pl.dalnevan.views.CheckableLinearLayout;

public class CyclicBundlesAdapter$BundleViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.adapters.CyclicBundlesAdapter.BundleViewHolder target, Object source) {
    View view;
    // Each lookup below follows this pattern. A layout missing one id stops injection at that
    // view, so the fields after it stay unset.
    view = finder.findById(source, R.id.activeTv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296302' for field 'activeTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.activeLabel = (TextView) view;
    view = finder.findById(source, R.id.nameTv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296735' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nameText = (TextView) view;
    view = finder.findById(source, R.id.priceTv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296867' for field 'price' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.priceText = (TextView) view;
    view = finder.findById(source, R.id.bundleDescription);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296377' for field 'bundleDescription' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.descriptionText = (TextView) view;
    view = finder.findById(source, R.id.radioButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296878' for field 'radioButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.radio = (RadioButton) view;
    view = finder.findById(source, R.id.appsImage);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296329' for field 'appsImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.appsIcon = (ImageView) view;
    view = finder.findById(source, R.id.groupLl);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296639' for field 'groupLl' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The row group is a CheckableLinearLayout, which the holder checks and unchecks together with
    // the radio button.
    target.group = (CheckableLinearLayout) view;
  }

  /**
   * Clears every view reference that inject set, so the holder no longer refers to the row's
   * views.
   */
  public static void reset(pl.dalnevan.adapters.CyclicBundlesAdapter.BundleViewHolder target) {
    target.activeLabel = null;
    target.nameText = null;
    target.priceText = null;
    target.descriptionText = null;
    target.radio = null;
    target.appsIcon = null;
    target.group = null;
  }
}
