/*
 * Binds views from the fragment's layout to its fields and wires its payment click handlers for
 * ButterKnife's inject and reset calls. inject looks up each view by id in source through finder.
 * It stores the message text view and the payment buttons in target, and routes clicks on both
 * pay-with views to target.onPaymentClick, which tells them apart by id. reset nulls the two
 * stored fields.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.view.View;

import butterknife.ButterKnife;

public class ActivateOneOffFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.ActivateOneOffFragment target, Object source) {
        // One local is reused for every lookup, and each result is null-checked before it is used.
        View view;
        view = finder.findById(source, R.id.one_off_message_tv);
        // A missing required view throws at once instead of leaving a null field to fail later.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296777' for field 'message' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast must match the field type; a view of another class under this id throws
        // ClassCastException.
        target.messageView = (com.byoutline.secretsauce.views.CustomFontTextView) view;
        view = finder.findById(source, R.id.one_off_payment_buttons);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296778' for field 'paymentButtons' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.paymentButtons = (pl.dalnevan.views.PaymentButtons) view;
        view = finder.findById(source, R.id.pay_with_balance_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296810' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Both pay views get a listener that calls the same method, so the clicked view's id alone
        // decides the payment provider.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View clickedView
                    ) {
                        target.onPaymentClick(clickedView);
                    }
                });
        view = finder.findById(source, R.id.pay_with_payu_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296812' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View clickedView
                    ) {
                        target.onPaymentClick(clickedView);
                    }
                });
    }

    /**
     * Only the fields are cleared; the click listeners were set on the views themselves and stay
     * with them.
     */
    public static void reset(pl.dalnevan.fragments.ActivateOneOffFragment target) {
        target.messageView = null;
        target.paymentButtons = null;
    }
}
