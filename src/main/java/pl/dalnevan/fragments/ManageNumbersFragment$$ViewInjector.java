/*
 * Binds the fragment's list and progress bar fields from views found in source by id, casting each
 * to its field type. A missing view throws IllegalStateException at once, so a failure on the
 * second lookup leaves the first field already set; reset clears both references.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class ManageNumbersFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.ManageNumbersFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.numbers_rv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296770' for field 'mPhoneNumbersRv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phoneNumbersRv = (android.support.v7.widget.RecyclerView) view;
    view = finder.findById(source, R.id.loading);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296678' for field 'loading' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.loading = (android.widget.ProgressBar) view;
  }

  public static void reset(pl.dalnevan.fragments.ManageNumbersFragment target) {
    target.phoneNumbersRv = null;
    target.loading = null;
  }
}
