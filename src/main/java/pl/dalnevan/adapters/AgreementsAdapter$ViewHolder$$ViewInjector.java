/*
 * Binds the three views of an agreement row into the holder's fields by resource id. inject looks
 * each id up in turn from the given source and casts it to the field's type. It throws
 * IllegalStateException at the first id that is missing, so a missing view is never passed over
 * silently. reset sets the same three fields back to null so the holder stops referencing the
 * row's views.
 */
package pl.dalnevan.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.R;
import pl.dalnevan.views.CheckableLinearLayout;

public class AgreementsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.adapters.AgreementsAdapter.ViewHolder target, Object source) {
    View view;
    // The order of the lookups decides which missing view is reported first.
    view = finder.findById(source, R.id.agreement_item_chll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296312' for field 'mLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.agreementLayout = (CheckableLinearLayout) view;
    view = finder.findById(source, R.id.agreement_item_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296313' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.agreementText = (TextView) view;
    view = finder.findById(source, R.id.agreement_checkbox);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296311' for field 'agreementCheckbox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.agreementCheckbox = (CheckBox) view;
  }

  /**
   * Clears exactly the fields that inject sets.
   */
  public static void reset(pl.dalnevan.adapters.AgreementsAdapter.ViewHolder target) {
    target.agreementLayout = null;
    target.agreementText = null;
    target.agreementCheckbox = null;
  }
}
