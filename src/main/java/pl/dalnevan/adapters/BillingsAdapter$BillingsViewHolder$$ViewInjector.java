/*
 * Binds the four views of a billing row into the holder's fields by resource id. inject looks each
 * id up in turn from the given source and casts it to the field's type. It throws
 * IllegalStateException at the first id that is missing, so a layout without one of these views
 * fails when the holder is created and not later during binding. reset sets the same four fields
 * back to null.
 */
package pl.dalnevan.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class BillingsAdapter$BillingsViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.adapters.BillingsAdapter.BillingsViewHolder target, Object source) {
    View view;
    // The lookup order decides which missing view is reported first.
    view = finder.findById(source, R.id.billing_item_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296351' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (CustomFontTextView) view;
    view = finder.findById(source, R.id.billing_item_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296352' for field 'status' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.status = (CustomFontTextView) view;
    view = finder.findById(source, R.id.billing_item_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296353' for field 'value' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.value = (CustomFontTextView) view;
    view = finder.findById(source, R.id.billing_item_arrow);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296350' for field 'arrow' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.arrow = (ImageView) view;
  }

  /**
   * Clears exactly the fields that inject sets, so the holder stops referencing the row's views.
   */
  public static void reset(pl.dalnevan.adapters.BillingsAdapter.BillingsViewHolder target) {
    target.name = null;
    target.status = null;
    target.value = null;
    target.arrow = null;
  }
}
