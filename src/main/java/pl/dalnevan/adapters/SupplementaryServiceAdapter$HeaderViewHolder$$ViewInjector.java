/*
 * Binds titleTv of SupplementaryServiceAdapter.HeaderViewHolder by finding the titleTv id in the
 * source through ButterKnife's Finder, throwing IllegalStateException if the layout lacks it;
 * reset sets the field back to null.
 */
package pl.dalnevan.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class SupplementaryServiceAdapter$HeaderViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SupplementaryServiceAdapter.HeaderViewHolder target, Object source)
  {
    View view;
    view = finder.findById(source, R.id.titleTv);
    if (view == null)
    {
      throw new IllegalStateException("Required view with id '2131297062' for field 'monthTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The found view must be a TextView or the cast fails.
    target.titleTv = (TextView) view;
  }
  public static void reset(SupplementaryServiceAdapter.HeaderViewHolder target)
  {
    target.titleTv = null;
  }
}
