/*
 * Attaches the title view of an invoice list header row to InvoicesAdapter.HeaderViewHolder
 * through ButterKnife's Finder, and reset clears it again. inject throws IllegalStateException
 * when the layout has no titleTv view.
 */
package pl.dalnevan.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class InvoicesAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.adapters.InvoicesAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.titleTv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131297062' for field 'monthTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.titleText = (TextView) view;
  }

  public static void reset(pl.dalnevan.adapters.InvoicesAdapter.HeaderViewHolder target) {
    target.titleText = null;
  }
}
