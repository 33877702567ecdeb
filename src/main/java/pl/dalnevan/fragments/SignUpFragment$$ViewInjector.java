/*
 * Binds the five views of the sign-up layout to SignUpFragment's fields by id, and clears them
 * again. inject looks up each id through the given finder in source and casts the view to the
 * field's type. It throws IllegalStateException at the first missing view, so fields bound before
 * it stay set and later ones stay untouched. reset nulls the same five fields.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.view.View;

import butterknife.ButterKnife;

public class SignUpFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.SignUpFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.register_email_et);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296893' for field 'registerEmailEt' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is not checked when compiling: a view of another class under this id fails with
    // ClassCastException, not the IllegalStateException above.
    target.emailField = (pl.dalnevan.views.HintLabelEditText) view;
    view = finder.findById(source, R.id.register_password_et);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296911' for field 'registerPasswordNumberEt' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.passwordField = (pl.dalnevan.views.HintLabelEditText) view;
    view = finder.findById(source, R.id.register_re_password_et);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296915' for field 'registerRePasswordNumberEt' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.confirmPasswordField = (pl.dalnevan.views.HintLabelEditText) view;
    view = finder.findById(source, R.id.register_next_button_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296906' for field 'registerNextButtonTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nextButton = (android.widget.TextView) view;
    view = finder.findById(source, R.id.agreements_list_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296317' for field 'agreementsListLl' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.agreementsList = (pl.dalnevan.views.AgreementsListLL) view;
  }

  /**
   * This must name every field that inject sets; a field left out here keeps its view reachable
   * after reset.
   */
  public static void reset(pl.dalnevan.fragments.SignUpFragment target) {
    target.emailField = null;
    target.passwordField = null;
    target.confirmPasswordField = null;
    target.nextButton = null;
    target.agreementsList = null;
  }
}
