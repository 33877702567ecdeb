/*
 * Binds the title view of a PaymentsHistoryAdapter.HeaderViewHolder when ButterKnife.inject runs
 * in that holder's constructor, and throws IllegalStateException if the layout lacks the id. reset
 * nulls the field again.
 */
package pl.dalnevan.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class PaymentsHistoryAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PaymentsHistoryAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.titleTv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131297062' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.titleText = (CustomFontTextView) view;
  }

  public static void reset(PaymentsHistoryAdapter.HeaderViewHolder target) {
    target.titleText = null;
  }
}
