/*
 * Fills the three view fields of one agreement row from the row view passed as source, in a fixed
 * order: the checkable layout, the text view, then the checkbox. Any lookup that returns null
 * throws IllegalStateException at once. So if a row layout lacks a later id, the earlier fields
 * are already set and the later ones stay null. reset nulls all three.
 */
package pl.dalnevan.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class AgreementsLayout$AgreementsRowWrapper$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.views.AgreementsLayout.AgreementsRowWrapper target, Object source) {
    View view;
    view = finder.findById(source, R.id.agreement_item_chll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296312' for field 'mLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The view under this id must be a CheckableLinearLayout, because the row's click handler
    // reads its checked state; any other widget type fails this cast with ClassCastException.
    target.layout = (CheckableLinearLayout) view;

    view = finder.findById(source, R.id.agreement_item_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296313' for field 'mTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.textView = (TextView) view;

    view = finder.findById(source, R.id.agreement_checkbox);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296311' for field 'agreementCheckbox' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.agreementCheckbox = (CheckBox) view;

  }

  public static void reset(pl.dalnevan.views.AgreementsLayout.AgreementsRowWrapper target) {
    target.layout = null;
    target.textView = null;
    target.agreementCheckbox = null;
  }
}
