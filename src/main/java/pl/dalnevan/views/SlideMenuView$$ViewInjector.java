package pl.dalnevan.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class SlideMenuView$$ViewInjector {
  /**
   * finder decides how ids are searched for inside source. target is final so the anonymous
   * listeners below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.views.SlideMenuView target, Object source) {
    View view;
    view = finder.findById(source, R.id.loading);
    // Lookups run in order and stop at the first missing id. Fields assigned earlier in this
    // method stay set when the exception is thrown, so the target can be left partly bound.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.loading + "' for field 'loading' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout puts a different widget type under this id.
    target.loading = (ProgressBar) view;

    view = finder.findById(source, R.id.top_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.top_view + "' for field 'topLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.topLayout = (ViewGroup) view;

    view = finder.findById(source, R.id.pending_loading);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pending_loading + "' for field 'pendingLoading' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pendingLoading = (ProgressBar) view;

    view = finder.findById(source, R.id.bottom_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.bottom_view + "' for field 'bottomLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bottomLayout = (ViewGroup) view;

    view = finder.findById(source, R.id.number_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.number_name + "' for field 'phoneName' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Id and field names differ here (number_name into phoneName), so renaming either side has to
    // keep this pairing.
    target.phoneName = (CustomFontTextView) view;

    view = finder.findById(source, R.id.separator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.separator + "' for field 'separator' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The separator is kept as a plain View with no cast, so any widget type works for this id.
    target.separator = view;

    view = finder.findById(source, R.id.number_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.number_value + "' for field 'phoneValue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.phoneValue = (CustomFontTextView) view;

    view = finder.findById(source, R.id.number_type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.number_type + "' for field 'numberType' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.numberType = (CustomFontTextView) view;

    view = finder.findById(source, R.id.numbers_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.numbers_container + "' for field 'numbersContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.numbersContainer = (LinearLayout) view;

    view = finder.findById(source, R.id.numbers_picker);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.numbers_picker + "' for field 'numbersPicker' and method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.numbersPicker = (RelativeLayout) view;
    // Tapping the number picker row opens or closes the number list. The listener keeps a
    // reference to the target for as long as the view keeps the listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.toggleMenu();
        }
      });

    view = finder.findById(source, R.id.spinner_item_ico_iv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.spinner_item_ico_iv + "' for field 'spinnerArrow' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.spinnerArrow = (ImageView) view;

    view = finder.findById(source, R.id.virginIco);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.virginIco + "' for field 'virginIco' and method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.virginIco = (ImageView) view;
    // The icon gets its own listener with the same toggleMenu action, so either tap area opens or
    // closes the list.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.toggleMenu();
        }
      });
  }

  /**
   * Only the field references are cleared. The click listeners set in inject stay attached to the
   * views.
   */
  public static void reset(pl.dalnevan.views.SlideMenuView target) {
    target.loading = null;
    target.topLayout = null;
    target.pendingLoading = null;
    target.bottomLayout = null;
    target.phoneName = null;
    target.separator = null;
    target.phoneValue = null;
    target.numberType = null;
    target.numbersContainer = null;
    target.numbersPicker = null;
    target.spinnerArrow = null;
    target.virginIco = null;
  }
}
