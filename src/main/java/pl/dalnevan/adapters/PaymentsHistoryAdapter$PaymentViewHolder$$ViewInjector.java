/*
 * Fills the date, invoice counter and amount views of a PaymentsHistoryAdapter.PaymentViewHolder,
 * reached when ButterKnife.inject runs in the holder's constructor. The lookups run in order and
 * stop with IllegalStateException at the first missing id. reset clears all three fields.
 */
package pl.dalnevan.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class PaymentsHistoryAdapter$PaymentViewHolder$$ViewInjector {
  /**
   * Each found view is cast to CustomFontTextView, so a different widget under one of these ids
   * fails with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final PaymentsHistoryAdapter.PaymentViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.payment_date_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296814' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dateText = (CustomFontTextView) view;
    view = finder.findById(source, R.id.payment_paid_invoices_counter_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296815' for field 'counter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.counterText = (CustomFontTextView) view;
    view = finder.findById(source, R.id.payment_amount_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296813' for field 'amount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.amountText = (CustomFontTextView) view;
  }

  public static void reset(PaymentsHistoryAdapter.PaymentViewHolder target) {
    target.dateText = null;
    target.counterText = null;
    target.amountText = null;
  }
}
