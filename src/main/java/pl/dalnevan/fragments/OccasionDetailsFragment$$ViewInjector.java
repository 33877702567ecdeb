/*
 * Binds the eleven views used by OccasionDetailsFragment by looking each one up by resource id in
 * a source and casting it into the matching field of the target, and clears the same fields again
 * in reset. inject runs on an inflated layout before the target touches any of these fields, so
 * every field is non-null afterwards or the call has thrown.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class OccasionDetailsFragment$$ViewInjector {
  /**
   * The finder abstracts where lookups happen, and source is the object it searches, here the
   * fragment's inflated root view; lookups run in field order, so the first absent id aborts the
   * call and the fields after it stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.OccasionDetailsFragment target, Object source) {
    View view;
    // Each view is required: a missing id throws IllegalStateException instead of leaving a null
    // field that would only fail later.
    view = finder.findById(source, R.id.benefit_description_text_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296341' for field 'benefitDescriptionTextTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is unchecked at compile time, so a layout that puts a different widget type under
    // this id fails here with ClassCastException.
    target.benefitDescriptionTv = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, R.id.promotion_partner_site_btn_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296872' for field 'promotionTermBtnTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.promotionTermBtnTv = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, R.id.benefit_details_get_code_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296343' for field 'benefitDetailsGetCodeBtnTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.getCodeBtnTv = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, R.id.benefit_details_code_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296342' for field 'benefitDetailsCodeTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.codeTv = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, R.id.header_benefit_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296641' for field 'benefitsDetailsHeaderTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.headerTv = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, R.id.benefit_main_background_iv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296347' for field 'benefitMainBackgroundIv' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The only two non-text views are this ImageView and the LinearLayout below, so changing their
    // types in the layout requires changing these casts and the fragment's field types together.
    target.mainBackgroundIv = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.benefit_item_name_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296346' for field 'benefitItemNameTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.itemNameTv = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, R.id.code_top_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296458' for field 'codeTopText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.codeTopTv = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, R.id.benefit_item_description_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296345' for field 'benefitItemDescriptionTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.benefitItemDescriptionTv = (com.byoutline.secretsauce.views.CustomFontTextView) view;
    view = finder.findById(source, R.id.benefit_fetched_ll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296344' for field 'benefitsFetchedLL' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.benefitsFetchedLayout = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.paralax_scroll);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296806' for field 'paralaxScroll' was not found. If this view is optional add '@Optional' annotation.");
    }
    // ParallaxScrollView is the app's own view type, and the fragment later hands it the
    // background ImageView bound above.
    target.parallaxScroll = (pl.dalnevan.views.ParallaxScrollView) view;
  }

  /**
   * Sets every field that inject assigned back to null, in the same order, so the target holds no
   * references to a torn-down view hierarchy.
   */
  public static void reset(pl.dalnevan.fragments.OccasionDetailsFragment target) {
    target.benefitDescriptionTv = null;
    target.promotionTermBtnTv = null;
    target.getCodeBtnTv = null;
    target.codeTv = null;
    target.headerTv = null;
    target.mainBackgroundIv = null;
    target.itemNameTv = null;
    target.codeTopTv = null;
    target.benefitItemDescriptionTv = null;
    target.benefitsFetchedLayout = null;
    target.parallaxScroll = null;
  }
}
