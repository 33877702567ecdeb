/*
 * Binds the number label, the SIM and PUK inputs and the five owner-detail fields of a
 * RegisterSimPukFragment to views under a root, and wires three clickable views to the fragment's
 * onClick. Each lookup goes through the Finder and throws IllegalStateException when the id is
 * absent, so the layout must contain all eleven ids. The cast after each lookup throws
 * ClassCastException if a view has another type. reset clears the eight field references once the
 * views are destroyed.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontEditText;
import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;
import pl.dalnevan.views.HintLabelEditText;

public class RegisterSimPukFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.RegisterSimPukFragment target, Object source) {
    View view;
    // A missing view stops injection at the first failing id, so the fields after it stay unset.
    view = finder.findById(source, R.id.number_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296765' for field 'number' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.number = (CustomFontTextView) view;
    // pukEt binds to write_puk_et and simEt to write_sim_et; swapping these ids would submit the
    // PUK as the SIM value.
    view = finder.findById(source, R.id.write_puk_et);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131297114' for field 'pukEt' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pukEt = (CustomFontEditText) view;
    view = finder.findById(source, R.id.write_sim_et);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131297115' for field 'simEt' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.simEt = (CustomFontEditText) view;
    // The five owner fields are filled later by the fragment's showSimOwner.
    view = finder.findById(source, R.id.register_first_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296895' for field 'firstName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.firstName = (HintLabelEditText) view;
    view = finder.findById(source, R.id.register_middle_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296903' for field 'middleName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.middleName = (HintLabelEditText) view;
    view = finder.findById(source, R.id.register_last_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296899' for field 'lastName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lastName = (HintLabelEditText) view;
    view = finder.findById(source, R.id.register_email);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296892' for field 'email' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.email = (HintLabelEditText) view;
    view = finder.findById(source, R.id.register_pesel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296912' for field 'pesel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pesel = (HintLabelEditText) view;
    view = finder.findById(source, R.id.puk_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296874' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener captures the final target and forwards the clicked view, whose id the
    // fragment's onClick switches on to choose the action.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findById(source, R.id.sim_info);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296977' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Same forwarding as for puk_info; the fragment tells the two info views apart only by view
    // id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findById(source, R.id.register_btn);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296885' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The register button forwards to the same onClick, where its id triggers submission.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the eight fields are cleared; the three listeners set in inject are not removed here and
   * keep their captured target.
   */
  public static void reset(pl.dalnevan.fragments.RegisterSimPukFragment target) {
    target.number = null;
    target.pukEt = null;
    target.simEt = null;
    target.firstName = null;
    target.middleName = null;
    target.lastName = null;
    target.email = null;
    target.pesel = null;
  }
}
