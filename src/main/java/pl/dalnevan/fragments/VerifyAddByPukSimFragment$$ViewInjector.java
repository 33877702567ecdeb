/*
 * Binds a VerifyAddByPukSimFragment to its layout. inject looks up three input fields and the
 * agreements layout and stores them in fields. It then finds four clickable views and gives each a
 * listener that passes the clicked view to target.handleClick. Any missing id throws
 * IllegalStateException and ends the binding at that point. reset nulls only the four fields; the
 * click listeners stay on their views.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class VerifyAddByPukSimFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.VerifyAddByPukSimFragment target, Object source) {
    View view;
    // There is no parent injector call here, so only this class's views are bound.
    view = finder.findById(source, pl.dalnevan.R.id.verify_phone_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131297100" + "' for field 'phoneNumberEt' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout holds a different view type under this id.
    target.phoneNumberEt = (pl.dalnevan.views.HintLabelEditText) view;
    view = finder.findById(source, pl.dalnevan.R.id.verify_puk_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131297102" + "' for field 'pukNumberEt' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pukNumberEt = (pl.dalnevan.views.HintLabelEditText) view;
    view = finder.findById(source, pl.dalnevan.R.id.verify_sim_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131297103" + "' for field 'simNumberEt' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    target.simNumberEt = (pl.dalnevan.views.HintLabelEditText) view;
    view = finder.findById(source, pl.dalnevan.R.id.agreements_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131296316" + "' for field 'agreementsLayout' "
          + "was not found. If this view is optional add '@Optional' annotation.");
    }
    // After this line all four stored fields are set; the lookups below are only used for clicks.
    target.agreementsLayout = (pl.dalnevan.views.AgreementsLayout) view;
    // This view is not stored in a field. That is why the message names the method 'onClick'
    // rather than a field.
    view = finder.findById(source, pl.dalnevan.R.id.number_popup_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131296761" + "' for method 'onClick' was not found. "
          + "If this view is optional add '@Optional' annotation.");
    }
    // The listener captures target, the fragment, and passes the clicked view on, so handleClick
    // can choose its action by the view's id.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
          android.view.View clickedView) {
        target.handleClick(
          clickedView
        );
      }
    });
    view = finder.findById(source, pl.dalnevan.R.id.puk_popup_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131296875" + "' for method 'onClick' was not found. "
          + "If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
          android.view.View clickedView) {
        target.handleClick(
          clickedView
        );
      }
    });
    view = finder.findById(source, pl.dalnevan.R.id.sim_popup_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131296978" + "' for method 'onClick' was not found. "
          + "If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
          android.view.View clickedView) {
        target.handleClick(
          clickedView
        );
      }
    });
    // Tapping this view in handleClick sends the entered values to the presenter for verification.
    view = finder.findById(source, pl.dalnevan.R.id.accept_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131296264" + "' for method 'onClick' was not found. "
          + "If this view is optional add '@Optional' annotation.");
    }
    // All four listeners call the same handleClick, so a new clickable id needs a case there as
    // well as a lookup here.
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
          android.view.View clickedView) {
        target.handleClick(
          clickedView
        );
      }
    });
  }

  /**
   * The four click listeners are not removed here and keep their reference to target while their
   * views exist.
   */
  public static void reset(pl.dalnevan.fragments.VerifyAddByPukSimFragment target) {
    target.phoneNumberEt = null;
    target.pukNumberEt = null;
    target.simNumberEt = null;
    target.agreementsLayout = null;
  }
}
