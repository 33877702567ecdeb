/*
 * Binds each widget field of CompanyAccountViewProvider to its view in an inflated layout, and
 * clears those fields again. inject looks up each id through the ButterKnife Finder in a fixed
 * order. It throws as soon as an id is absent, and otherwise casts the found view to the field's
 * type. reset sets the same sixteen fields back to null, so the provider stops holding references
 * to the views.
 */
package pl.dalnevan.managers.accountproviders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;
import pl.dalnevan.views.CheckableLinearLayout;
import pl.dalnevan.views.HintLabelEditText;

/**
 * Has only static methods and keeps no state of its own; every result lands in the target's
 * package-private fields.
 */
public class CompanyAccountViewProvider$$ViewInjector {
  /**
   * source is what the Finder resolves ids against; CompanyAccountViewProvider.getView passes the
   * freshly inflated root view. Lookups run in field order, and each failure throws before its
   * assignment. So a missing id leaves the earlier fields set and the later ones still null.
   */
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.managers.accountproviders.CompanyAccountViewProvider target, Object source) {
    // One local is reused for every lookup and overwritten before each null check, so each check
    // tests only the latest result.
    View view;
    view = finder.findById(source, R.id.edit_account_type_tv);
    // A null result means the layout has no view with this id; the exception text names the Java
    // field so the mismatch can be traced to it.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296596' for field 'accountTypeTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast comes after the null check. If the layout declares a different widget class under
    // this id, the cast throws ClassCastException instead of IllegalStateException.
    target.accountTypeTv = (HintLabelEditText) view;
    view = finder.findById(source, R.id.edit_account_first_name_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296580' for field 'firstName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.firstName = (HintLabelEditText) view;
    view = finder.findById(source, R.id.edit_account_middle_name_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296584' for field 'middleName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.middleName = (HintLabelEditText) view;
    view = finder.findById(source, R.id.edit_account_last_name_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296581' for field 'lastName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.lastName = (HintLabelEditText) view;
    view = finder.findById(source, R.id.edit_account_pesel_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296592' for field 'pesel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pesel = (HintLabelEditText) view;
    view = finder.findById(source, R.id.edit_account_email);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296578' for field 'email' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.email = (HintLabelEditText) view;
    view = finder.findById(source, R.id.edit_account_company_name_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296575' for field 'companyName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.companyName = (HintLabelEditText) view;
    view = finder.findById(source, R.id.edit_account_company_nip_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296576' for field 'nip' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nip = (HintLabelEditText) view;
    view = finder.findById(source, R.id.edit_account_mailing_other_chll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296582' for field 'otherAddressLl' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This toggle's checked state decides whether the provider shows the correspondence address
    // container and builds an address from it.
    target.otherAddressLl = (CheckableLinearLayout) view;
    view = finder.findById(source, R.id.edit_account_save_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296595' for field 'saveTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.saveTv = (CustomFontTextView) view;
    view = finder.findById(source, R.id.edit_account_other_container_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296587' for field 'otherAddressContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.otherAddressContainer = (LinearLayout) view;
    view = finder.findById(source, R.id.edit_account_other_address_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296585' for field 'otherAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.otherAddress = (HintLabelEditText) view;
    view = finder.findById(source, R.id.edit_account_other_post_code_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296588' for field 'otherPostCode' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.otherPostCode = (HintLabelEditText) view;
    view = finder.findById(source, R.id.edit_account_other_city_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296586' for field 'otherCity' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.otherCity = (HintLabelEditText) view;
    view = finder.findById(source, R.id.edit_account_extra_information_about_term_plan);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296579' for field 'extraInformationAboutTermPlan' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Kept as a plain View with no cast, so any widget type under this id is accepted; the
    // provider only changes its visibility.
    target.extraInformationAboutTermPlan = view;
    view = finder.findById(source, R.id.my_data_hyperlink_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296734' for field 'myDataLink' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.myDataLink = (TextView) view;
  }

  /**
   * Nulls exactly the fields inject fills, in the same order. After this, any provider method that
   * touches a widget throws NullPointerException until inject runs again.
   */
  public static void reset(CompanyAccountViewProvider target) {
    target.accountTypeTv = null;
    target.firstName = null;
    target.middleName = null;
    target.lastName = null;
    target.pesel = null;
    target.email = null;
    target.companyName = null;
    target.nip = null;
    target.otherAddressLl = null;
    target.saveTv = null;
    target.otherAddressContainer = null;
    target.otherAddress = null;
    target.otherPostCode = null;
    target.otherCity = null;
    target.extraInformationAboutTermPlan = null;
    target.myDataLink = null;
  }
}
