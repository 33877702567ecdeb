/*
 * Binds the name text and switch of SupplementaryServiceAdapter.SupplementaryServiceViewHolder
 * through ButterKnife's Finder, one after the other. It throws IllegalStateException as soon as an
 * id is missing, so a failure on switchComp leaves nameTv already set. reset sets both fields back
 * to null.
 */
package pl.dalnevan.adapters;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class SupplementaryServiceAdapter$SupplementaryServiceViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SupplementaryServiceAdapter.SupplementaryServiceViewHolder target, Object source)
  {
    View view;
    view = finder.findById(source, R.id.nameTv);
    if (view == null)
    {
      throw new IllegalStateException("Required view with id '2131296735' for field 'nameTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nameTv = (TextView) view;
    view = finder.findById(source, R.id.switchComp);
    if (view == null)
    {
      throw new IllegalStateException("Required view with id '2131297018' for field 'switchComp' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The view at switchComp must be a SwitchCompat or the cast throws ClassCastException.
    target.switchComp = (SwitchCompat) view;
  }
  public static void reset(SupplementaryServiceAdapter.SupplementaryServiceViewHolder target)
  {
    target.nameTv = null;
    target.switchComp = null;
  }
}
