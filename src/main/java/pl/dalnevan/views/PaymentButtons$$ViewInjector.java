/*
 * Binds the payment views of PaymentButtons and wires two click handlers. inject looks up each id
 * in source and throws IllegalStateException if a required view is missing. Otherwise it casts and
 * stores each view, and for the migrate and subscription rows it also attaches a listener that
 * calls back into the target. reset nulls every bound field but leaves the listeners on the views.
 */
package pl.dalnevan.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class PaymentButtons$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PaymentButtons target, Object source) {
    View view;
    view = finder.findById(source, R.id.dialog_buy_bundle_migrate_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296543' for field 'migrateLL' and method 'migrateClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.migrateLayout = (pl.dalnevan.views.CheckableLinearLayout) view;
    // Clicks on the migrate row call onMigrateClicked; the final target parameter is what lets the
    // anonymous listener reach it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onMigrateClicked();
        }
      });
    view = finder.findById(source, R.id.activate_subscription_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296301' for field 'activateSubscriptionLL' and method 'activatePaypalSubscription' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.activateSubscriptionLayout = (pl.dalnevan.views.CheckableLinearLayout) view;
    // The subscription row forwards its clicks to onActivatePaypalClicked in the same way.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onActivatePaypalClicked();
        }
      });
    view = finder.findById(source, R.id.pay_with_balance_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296810' for field 'balanceBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.balanceButton = (TextView) view;
    view = finder.findById(source, R.id.pay_with_payu_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296812' for field 'payuBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The PayU and PayPal buttons are kept as plain View, so only View methods apply to them.
    target.payuButton = view;
    view = finder.findById(source, R.id.pay_with_paypal_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296811' for field 'paypalBtn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.paypalButton = view;
  }

  /**
   * After reset, PaymentButtons methods that touch these fields throw NullPointerException.
   */
  public static void reset(PaymentButtons target) {
    target.migrateLayout = null;
    target.activateSubscriptionLayout = null;
    target.balanceButton = null;
    target.payuButton = null;
    target.paypalButton = null;
  }
}
