/*
 * Binds the two text fields of ServicesAdapter.ViewHolder by finding their ids in the source
 * through ButterKnife's Finder, and reset sets them back to null. A missing view throws
 * IllegalStateException at once, so the inflated layout must contain both the name view and the
 * state view.
 */
package pl.dalnevan.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class ServicesAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final ServicesAdapter.ViewHolder target, Object source)
  {
    View view;
    view = finder.findById(source, R.id.service_name_tv);
    if (view == null)
    {
      throw new IllegalStateException("Required view with id '2131296963' for field 'mServiceNameTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast expects a CustomFontTextView at this id; any other view type throws
    // ClassCastException.
    target.serviceNameTv = (CustomFontTextView) view;
    view = finder.findById(source, R.id.service_state_tv);
    if (view == null)
    {
      throw new IllegalStateException("Required view with id '2131296964' for field 'mServiceStateTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.serviceStateTv = (CustomFontTextView) view;
  }
  public static void reset(ServicesAdapter.ViewHolder target)
  {
    target.serviceNameTv = null;
    target.serviceStateTv = null;
  }
}
