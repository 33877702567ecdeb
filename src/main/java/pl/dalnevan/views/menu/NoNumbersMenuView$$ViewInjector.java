/*
 * Binds NoNumbersMenuView to its inflated layout: it first runs the base injector for container
 * and the base email field, then fills the subclass's own loggedUserEmail and routes clicks on the
 * four menu items to target.onClick. A missing id throws IllegalStateException.
 */
package pl.dalnevan.views.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CheckableCustomFontTextView;

import pl.dalnevan.R;

public class NoNumbersMenuView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NoNumbersMenuView target, Object source) {
    // Runs first so BaseMenuView's container and email field, which bindNumber and selectFragment
    // use, are set even though NoNumbersMenuView redeclares loggedUserEmail.
    BaseMenuView$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.logged_user_email_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296680' for field 'loggedUserEmail' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.loggedUserEmail = (CheckableCustomFontTextView) view;
    view = finder.findById(source, R.id.menu_occasions);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296709' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each listener forwards to onClick, which maps the view id back to a Fragment class through
    // the ids registered in initItems.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findById(source, R.id.menu_my_numbers);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296707' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findById(source, R.id.settings_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296968' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findById(source, R.id.menu_contact);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296703' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the base fields through the base reset, then the subclass's own field.
   */
  public static void reset(NoNumbersMenuView target) {
    BaseMenuView$$ViewInjector.reset(target);
    target.loggedUserEmail = null;
  }
}
