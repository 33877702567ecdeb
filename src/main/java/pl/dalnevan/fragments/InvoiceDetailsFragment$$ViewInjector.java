/*
 * Finds the invoice details views in an inflated layout, stores them in InvoiceDetailsFragment's
 * fields and wires the copy button. reset releases them again. Each of the eight ids is required:
 * a missing view throws IllegalStateException with the field name, and a view of the wrong type
 * fails on the cast. No parent injector is called, so only this class's fields are handled. reset
 * sets all eight fields back to null, so the fragment drops its view references once its layout is
 * destroyed.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.R;

/**
 * Knows how to inject views specified by annotations into InvoiceDetailsFragment
 */
public class InvoiceDetailsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InvoiceDetailsFragment target, Object source) {
    View view;
    // This container is hidden by the fragment when an invoice is paid.
    view = finder.findById(source, R.id.paidStatusGroup);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296803' for field 'paidStatusGroup' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.paidStatusGroup = (LinearLayout) view;

    view = finder.findById(source, R.id.paidStatusValue);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296805' for field 'paidStatusValue' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This field holds the outstanding-amount text that showInvoice fills.
    target.paidAmountText = (TextView) view;

    view = finder.findById(source, R.id.invoiceNr);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296657' for field 'invoiceNr' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.invoiceNrText = (TextView) view;

    view = finder.findById(source, R.id.invoiceStatus);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296659' for field 'invoiceStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.invoiceStatusText = (TextView) view;

    view = finder.findById(source, R.id.invoiceCreated);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296656' for field 'invoiceCreated' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.invoiceCreatedText = (TextView) view;

    view = finder.findById(source, R.id.invoicePaidDue);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296658' for field 'invoicePaidDue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.invoicePaidDueText = (TextView) view;

    view = finder.findById(source, R.id.accountNumber);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296265' for field 'accountNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    // showInvoiceUrl later fills this view with the text the presenter supplies.
    target.accountNumberText = (TextView) view;

    view = finder.findById(source, R.id.copyBtn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296493' for field 'copyBtn' and method 'onCopyClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.copyBtn = (TextView) view;
    // The click calls copyAccountNumber without the view, which puts the presenter's account
    // number on the clipboard.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.copyAccountNumber();
        }
      });
  }

  /**
   * Nulling the fields is needed because the fragment object can outlive its view hierarchy.
   */
  public static void reset(InvoiceDetailsFragment target) {
    target.paidStatusGroup = null;
    target.paidAmountText = null;
    target.invoiceNrText = null;
    target.invoiceStatusText = null;
    target.invoiceCreatedText = null;
    target.invoicePaidDueText = null;
    target.accountNumberText = null;
    target.copyBtn = null;
  }
}
