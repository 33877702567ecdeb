/*
 * Binds the views of the freemium activation layout to the fields of an ActivateFreemiumFragment
 * and wires its balance payment button to the fragment's click handler. inject looks up each id in
 * turn through the ButterKnife finder, so it can only run once the layout has been inflated; the
 * fragment calls it from onCreateView right after inflating. The first id that cannot be found
 * aborts binding with an IllegalStateException naming the field. reset undoes the field
 * assignments so the fragment no longer holds references to the views.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;
import pl.dalnevan.views.AgreementsListLL;
import pl.dalnevan.views.CheckableLinearLayout;
import pl.dalnevan.views.PaymentButtons;

public class ActivateFreemiumFragment$$ViewInjector {
  /**
   * Source is the root the finder searches, here the inflated fragment view. Because lookups run
   * in sequence and throw on the first missing id, a failure leaves the fields bound before it set
   * and all later fields untouched.
   */
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.ActivateFreemiumFragment target, Object source) {
    // One local is reused for every lookup, so each null check and cast applies only to the view
    // found just above it.
    View view;
    view = finder.findById(source, R.id.activate_bundle_msg_tv);
    // A null result means the layout has no view with this id; binding stops here with a message
    // naming the field instead of leaving a null for later code to trip over.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296298' for field 'titleTV' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This cast throws ClassCastException if the layout declares a different widget type under
    // this id; fields typed as plain View skip the cast and accept any widget.
    target.titleTV = (TextView) view;
    view = finder.findById(source, R.id.dialog_buy_bundle_migrate_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296543' for field 'migrateLL' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.migrateLL = (CheckableLinearLayout) view;
    view = finder.findById(source, R.id.pay_with_payu_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296812' for field 'payWithPayUButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.payWithPayUButton = view;
    view = finder.findById(source, R.id.pay_with_paypal_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296811' for field 'payWithPayPallButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.payWithPayPallButton = view;
    view = finder.findById(source, R.id.pay_with_balance_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296810' for field 'payWithBalanceButton', field 'payWithBalanceTv', and method 'activateClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The balance view is stored twice, once as a generic View and once as a CustomFontTextView,
    // so the fragment can both disable it and change its background through the typed field.
    target.payWithBalanceButton = view;
    target.payWithBalanceTv = (CustomFontTextView) view;
    // Only this view gets a listener. The anonymous class captures the final target, and every
    // click passes the clicked view to activateClicked, which uses its id to pick the payment
    // provider.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.activateClicked(clicked);
        }
      });
    view = finder.findById(source, R.id.circle_bundle_internet_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296447' for field 'mCircleBundleInternetTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCircleBundleInternetTv = (CustomFontTextView) view;
    view = finder.findById(source, R.id.circle_bundle_sms_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296451' for field 'mCircleBundleSmsTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCircleBundleSmsTv = (CustomFontTextView) view;
    view = finder.findById(source, R.id.circle_bundle_minutes_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296449' for field 'mCircleBundleMinutesTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCircleBundleMinutesTv = (CustomFontTextView) view;
    view = finder.findById(source, R.id.circle_bundle_price_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296450' for field 'mCircleBundlePriceTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCircleBundlePriceTv = (CustomFontTextView) view;
    view = finder.findById(source, R.id.circle_bundle_fl);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296446' for field 'circleContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.circleContainer = view;
    view = finder.findById(source, R.id.circle_container_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296452' for field 'smallCircleContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.smallCircleContainer = view;
    view = finder.findById(source, R.id.circle_bundle_minutes_inside_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296448' for field 'mCircleBundleMinutesInside' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCircleBundleMinutesInside = (CustomFontTextView) view;
    view = finder.findById(source, R.id.circle_minutes_inside_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296453' for field 'mCircleMinutesInsideLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCircleMinutesInsideLabel = (CustomFontTextView) view;
    view = finder.findById(source, R.id.activate_bundle_payment_buttons_pb);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296299' for field 'paymentButtons' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.paymentButtons = (PaymentButtons) view;
    view = finder.findById(source, R.id.opaque);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296780' for field 'priceContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.priceContainer = (RelativeLayout) view;
    view = finder.findById(source, R.id.freemium_agreements_lv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296628' for field 'agreementsListLL' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.agreementsListLL = (AgreementsListLL) view;
    view = finder.findById(source, R.id.activate_freemium_minutes_inside_virgin_row);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296300' for field 'minutesInsideRow' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.minutesInsideRow = (TableRow) view;
    view = finder.findById(source, R.id.dezactivate_freemium_msg);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296539' for field 'dezactivate_msg_tv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dezactivateMsgTv = (CustomFontTextView) view;
  }

  /**
   * Sets to null every field that inject assigns, the same nineteen fields. The click listener
   * attached to the balance view is left on the view itself.
   */
  public static void reset(pl.dalnevan.fragments.ActivateFreemiumFragment target) {
    target.titleTV = null;
    target.migrateLL = null;
    target.payWithPayUButton = null;
    target.payWithPayPallButton = null;
    target.payWithBalanceButton = null;
    target.payWithBalanceTv = null;
    target.mCircleBundleInternetTv = null;
    target.mCircleBundleSmsTv = null;
    target.mCircleBundleMinutesTv = null;
    target.mCircleBundlePriceTv = null;
    target.circleContainer = null;
    target.smallCircleContainer = null;
    target.mCircleBundleMinutesInside = null;
    target.mCircleMinutesInsideLabel = null;
    target.paymentButtons = null;
    target.priceContainer = null;
    target.agreementsListLL = null;
    target.minutesInsideRow = null;
    target.dezactivateMsgTv = null;
  }
}
