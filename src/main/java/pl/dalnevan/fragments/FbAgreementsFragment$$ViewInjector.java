/*
 * Binds FbAgreementsFragment's agreements list view and wires the confirm view's click to
 * confirmAgreementsClicked. Each lookup throws IllegalStateException when its id is missing, and
 * reset clears only the stored list field.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.views.AgreementsListLL;

public class FbAgreementsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.FbAgreementsFragment target, Object source) {
    View view;
    view = finder.findById(source, pl.dalnevan.R.id.agreements_list_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296317' for field 'agreementsListLl' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.agreementsListLl = (AgreementsListLL) view;
    // The confirm view is only given a listener and is never stored.
    view = finder.findById(source, pl.dalnevan.R.id.fb_agreements_login_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296611' for method 'confirmAgreementsClicked' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clickedView) {
          target.confirmAgreementsClicked();
        }
      });
  }

  /**
   * The click listener stays on the confirm view after reset.
   */
  public static void reset(pl.dalnevan.fragments.FbAgreementsFragment target) {
    target.agreementsListLl = null;
  }
}
