/*
 * Looks up the name, paid status and paid status value views of an invoice row by resource id and
 * stores them in InvoicesAdapter.InvoiceViewHolder, so bind can fill them without searching the
 * layout. inject throws IllegalStateException as soon as a required view is absent, which leaves
 * the later fields unset. reset sets all three fields back to null.
 */
package pl.dalnevan.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class InvoicesAdapter$InvoiceViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.adapters.InvoicesAdapter.InvoiceViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.nameTv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296735' for field 'nameTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nameText = (TextView) view;
    view = finder.findById(source, R.id.paidStatusTv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296804' for field 'paidStatusTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.paidStatusText = (TextView) view;
    view = finder.findById(source, R.id.paidStatusValue);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296805' for field 'paidStatusValue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.paidStatusValueText = (TextView) view;
  }

  public static void reset(pl.dalnevan.adapters.InvoicesAdapter.InvoiceViewHolder target) {
    target.nameText = null;
    target.paidStatusText = null;
    target.paidStatusValueText = null;
  }
}
