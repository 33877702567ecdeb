/*
 * Binds four views of the inflated agreements layout to the fragment's package-private fields, and
 * clears them again. inject looks up each id through the finder in source, casts the result to the
 * field's type and fails fast when a view is missing. reset sets the same fields back to null, so
 * after the call the fragment holds no references to these views.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.R;
import pl.dalnevan.views.AgreementsLayout;

/**
 * a butterknife generated class that binds the views
 * of the {@link BillingsAgreementsFragment} class to its fields.
 */
public class BillingsAgreementsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BillingsAgreementsFragment target, Object source) {
    View view;
    // Every lookup is required: a null result throws IllegalStateException naming both the id and
    // the field. A layout without this id therefore fails here at injection, not later on a null
    // field.
    view = finder.findById(source, R.id.billing_agreements_rg);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.billing_agreements_rg
        + "' for field 'radioGroup' was not found. If this view is optional add '@Optional'"
      + " annotation.");
    }
    target.radioGroup = (RadioGroup) view;
    view = finder.findById(source, R.id.top_label_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.top_label_text
        + "' for field 'topLabelTxt' was not found. If this view is optional add '@Optional'"
      + " annotation.");
    }
    target.topLabelTxt = (TextView) view;
    view = finder.findById(source, R.id.top_label_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.top_label_value
        + "' for field 'topLabelValue' was not found. If this view is optional add '@Optional'"
      + " annotation.");
    }
    target.topLabelValue = (TextView) view;
    view = finder.findById(source, R.id.agreements_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.agreements_layout
        + "' for field 'agreementsLayout' was not found. If this view is optional add '@Optional'"
      + " annotation.");
    }
    target.agreementsLayout = (AgreementsLayout) view;
  }

  /**
   * Only these four view fields are nulled; the presenter and the other fragment state are left
   * untouched.
   */
  public static void reset(BillingsAgreementsFragment target) {
    target.radioGroup = null;
    target.topLabelTxt = null;
    target.topLabelValue = null;
    target.agreementsLayout = null;
  }
}
