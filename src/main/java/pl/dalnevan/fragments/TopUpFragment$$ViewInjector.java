/*
 * Binds the top-up screen's views into a TopUpFragment. inject first lets the parent class's
 * injector bind its own views. It then looks up eight ids in source through the finder, throws
 * IllegalStateException as soon as one is missing, and casts each view found into its field. reset
 * clears the parent's fields and then nulls the same eight fields, so a field added to inject also
 * needs a line in reset.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class TopUpFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.TopUpFragment target, Object source) {
    // The parent's views are bound first, so a missing parent view throws before any field of this
    // class is set.
    FragmentWithNumberSelectEventAndAccountBalance$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, pl.dalnevan.R.id.top_up_amount_value_et);
    // A missing view stops inject at once. Fields assigned earlier in this method keep their
    // values and later ones stay unset. The message gives the field's name and its numeric id.
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131297072" + "' for field 'topUpAmountValueEt' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout holds a different view type under this id.
    target.amountEditText = (pl.dalnevan.views.CustomFontEditText) view;
    view = finder.findById(source, pl.dalnevan.R.id.top_up_amount_seekbar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131297071" + "' for field 'topUpAmountSeekbar' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    target.amountSeekBar = (pl.dalnevan.views.TopUpSeekBar) view;
    view = finder.findById(source, pl.dalnevan.R.id.top_up_promo_code_et);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131297075" + "' for field 'topUpPromoCodeEt' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    target.promoCodeEditText = (pl.dalnevan.views.CustomFontEditText) view;
    view = finder.findById(source, pl.dalnevan.R.id.top_up_got_code_btn_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131297074" + "' for field 'topUpGotCodeBtnTv' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    // Unlike the two edit fields, this text view comes from the com.byoutline.secretsauce library
    // rather than pl.dalnevan.views.
    target.gotCodeButton = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, pl.dalnevan.R.id.top_up_got_code_btn_rl_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131297073" + "' for field 'topUpGotCodeBtnContainerFl' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    target.gotCodeContainer = (android.widget.RelativeLayout) view;
    view = finder.findById(source, pl.dalnevan.R.id.top_up_scrollview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131297076" + "' for field 'mScrollView' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    // The error message names 'mScrollView' while the view is stored in mainScrollView, so search
    // for both names when tracing this failure.
    target.mainScrollView = (android.widget.ScrollView) view;
    view = finder.findById(source, pl.dalnevan.R.id.recharge_with_paypal_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131296880" + "' for field 'rechargeWalletWithPaypal' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    // The two payment text views are looked up the same way as the input fields; their click
    // handling is set by the fragment, not here.
    target.paypalButton = (android.widget.TextView) view;
    view = finder.findById(source, pl.dalnevan.R.id.recharge_with_payu_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131296881" + "' for field 'rechargeWalletWithPayU' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    // This is the last lookup, so if this view is missing, every other field has already been
    // assigned when the exception is thrown.
    target.payUButton = (android.widget.TextView) view;
  }

  /**
   * Clears the parent's fields first, mirroring the order in inject. This drops the fragment's
   * references to these views.
   */
  public static void reset(pl.dalnevan.fragments.TopUpFragment target) {
    FragmentWithNumberSelectEventAndAccountBalance$$ViewInjector.reset(target);
    target.amountEditText = null;
    target.amountSeekBar = null;
    target.promoCodeEditText = null;
    target.gotCodeButton = null;
    target.gotCodeContainer = null;
    target.mainScrollView = null;
    target.paypalButton = null;
    target.payUButton = null;
  }
}
