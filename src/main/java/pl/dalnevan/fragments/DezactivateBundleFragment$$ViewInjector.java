/*
 * Binds DezactivateBundleFragment's views from an inflated layout. inject looks up each required
 * id through the finder, throws IllegalStateException naming the field or method when a view is
 * missing, and casts each found view into its fragment field. It also wires the pay-with-balance
 * view's click to dezactivateClicked. reset clears the three view fields, while the click listener
 * stays on the view itself.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.views.PaymentButtons;

public class DezactivateBundleFragment$$ViewInjector {
  /**
   * source is the object the finder searches, such as the fragment's root view; target is final so
   * the anonymous listener can call it.
   */
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.DezactivateBundleFragment target, Object source) {
    View view;
    view = finder.findById(source, pl.dalnevan.R.id.dezactivate_bundle_msg_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296537' for field 'titleTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.titleTv = (CustomFontTextView) view;
    view = finder.findById(source, pl.dalnevan.R.id.dezactivate_bundle_msg_below);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296536' for field 'messageTxt' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.messageTxt = (CustomFontTextView) view;
    view = finder.findById(source, pl.dalnevan.R.id.dezactivate_bundle_payment_buttons);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296538' for field 'paymentButtons' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.paymentButtons = (PaymentButtons) view;
    // This view is never stored in a field; it only gets a listener, so the fragment reaches it
    // solely through dezactivateClicked.
    view = finder.findById(source, pl.dalnevan.R.id.pay_with_balance_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296810' for method 'dezactivateClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clickedView) {
          // The clicked view is passed through unchanged.
          target.dezactivateClicked(clickedView);
        }
      });
  }

  public static void reset(pl.dalnevan.fragments.DezactivateBundleFragment target) {
    target.titleTv = null;
    target.messageTxt = null;
    target.paymentButtons = null;
  }
}
