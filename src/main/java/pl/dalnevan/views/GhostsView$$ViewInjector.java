/*
 * Binds the label and refresh button of a GhostsView by id from the given source and makes a click
 * on the refresh button call target.refresh. A missing view throws IllegalStateException; the
 * label is bound first. reset nulls both fields but leaves the click listener on the button.
 */
package pl.dalnevan.views;

import android.view.View;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class GhostsView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.views.GhostsView target, Object source) {
    View view;
    view = finder.findById(source, R.id.ghostLabel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296630' for field 'ghostsLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.label = (CustomFontTextView) view;

    view = finder.findById(source, R.id.refreshB);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296883' for field 'refreshB' and method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.refreshButton = (CustomFontTextView) view;
    // The listener captures the final target, so clicks go to that view's refresh method.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.refresh();
        }
      }
    );
  }

  public static void reset(pl.dalnevan.views.GhostsView target) {
    target.label = null;
    target.refreshButton = null;
  }
}
