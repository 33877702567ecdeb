/*
 * Binds BaseMenuView's container and loggedUserEmail from a ButterKnife Finder source: inject
 * looks up each id and throws IllegalStateException when a required view is missing, and reset
 * nulls both fields.
 */
package pl.dalnevan.views.menu;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CheckableCustomFontTextView;

import pl.dalnevan.R;

public class BaseMenuView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseMenuView target, Object source) {
    View view;
    view = finder.findById(source, R.id.containerLl);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296488' for field 'container' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout declares containerLl as a LinearLayout; any other view type
    // fails here with ClassCastException.
    target.container = (LinearLayout) view;
    view = finder.findById(source, R.id.logged_user_email_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296680' for field 'loggedUserEmail' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.loggedUserEmail = (CheckableCustomFontTextView) view;
  }

  /**
   * Clears both references so the target no longer holds views from the source layout.
   */
  public static void reset(BaseMenuView target) {
    target.container = null;
    target.loggedUserEmail = null;
  }
}
