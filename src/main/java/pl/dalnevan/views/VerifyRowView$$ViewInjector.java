/*
 * Assigns VerifyRowView's title, secondary text and arrow fields from views found by id under
 * source, for ButterKnife. Lookups run in order and throw IllegalStateException at the first
 * missing id, so fields assigned earlier stay set when it fails. reset nulls all three fields.
 */
package pl.dalnevan.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class VerifyRowView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.views.VerifyRowView target, Object source) {
    View view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.title + "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout uses another widget type for this id.
    target.title = (CustomFontTextView) view;

    view = finder.findById(source, R.id.secondary_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.secondary_text + "' for field 'secondaryText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.secondaryText = (CustomFontTextView) view;

    view = finder.findById(source, R.id.right_arrow);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.right_arrow + "' for field 'rightArrow' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rightArrow = (ImageView) view;
  }

  /**
   * Clears only the references; the views themselves are not touched.
   */
  public static void reset(pl.dalnevan.views.VerifyRowView target) {
    target.title = null;
    target.secondaryText = null;
    target.rightArrow = null;
  }
}
