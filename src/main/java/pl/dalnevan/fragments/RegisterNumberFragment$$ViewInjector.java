/*
 * Binds the rowsContainer field of a RegisterNumberFragment to the view with id container under a
 * root, and throws IllegalStateException if that view is missing. reset clears the reference when
 * the views are destroyed.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class RegisterNumberFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.RegisterNumberFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296487' for field 'rowsContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rowsContainer = (LinearLayout) view;
  }

  public static void reset(pl.dalnevan.fragments.RegisterNumberFragment target) {
    target.rowsContainer = null;
  }
}
