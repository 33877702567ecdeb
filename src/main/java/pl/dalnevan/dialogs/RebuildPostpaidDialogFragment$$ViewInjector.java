/*
 * Binds the views of RebuildPostpaidDialogFragment's inflated layout to its fields and connects
 * its three buttons to its onClick method. inject looks up each id through the ButterKnife finder
 * in a fixed order. It casts four views into the fragment's textBody, title, okButton and
 * defaultButtons fields, and throws an IllegalStateException naming the field or method whose view
 * is absent. The left, right and OK buttons are not stored; each only gets a listener that passes
 * the clicked view to target.onClick, which tells them apart by id. reset nulls the four stored
 * fields and leaves the listeners on the views as they are.
 */
package pl.dalnevan.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class RebuildPostpaidDialogFragment$$ViewInjector {
  /**
   * source is the object the finder searches, here the root view passed by ButterKnife.inject. The
   * fragment's package-private fields are written directly, so target must already exist.
   */
  public static void inject(ButterKnife.Finder finder, final RebuildPostpaidDialogFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.dialog_text_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296556' for field 'textBody' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.textBody = (CustomFontTextView) view;
    view = finder.findById(source, R.id.dialog_title_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296557' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (CustomFontTextView) view;
    view = finder.findById(source, R.id.dialog_button_ok_container_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296542' for field 'okButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.okButton = (LinearLayout) view;
    view = finder.findById(source, R.id.dialog_button_container_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296540' for field 'defaultButtons' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.defaultButtons = (LinearLayout) view;
    view = finder.findById(source, R.id.dialog_button_left);
    if (view == null)     {
      throw new IllegalStateException("Required view with id '2131296544' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      // The anonymous listener captures the final target, so every click on this view goes to the
      // same fragment instance that was injected.
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.onClick(p0);
          }
        }
        );
    }
    view = finder.findById(source, R.id.dialog_button_right);
    if (view == null)     {
      throw new IllegalStateException("Required view with id '2131296552' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.onClick(p0);
          }
        }
        );
    }
    view = finder.findById(source, R.id.dialog_button_ok);
    if (view == null)     {
      throw new IllegalStateException("Required view with id '2131296541' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    } else {
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.onClick(p0);
          }
        }
        );
    }
  }

  public static void reset(RebuildPostpaidDialogFragment target) {
    target.textBody = null;
    target.title = null;
    target.okButton = null;
    target.defaultButtons = null;
  }
}
