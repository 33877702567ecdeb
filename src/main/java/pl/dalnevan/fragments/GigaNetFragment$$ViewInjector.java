/*
 * Looks up the views of a GigaNetFragment layout, stores them in the fragment's fields and clears
 * them again in reset. inject first delegates to the parent type's injector so inherited view
 * fields are set, then resolves five required ids in turn. A missing id throws
 * IllegalStateException naming the field, and a view of another type fails on the cast. The
 * activate text view also gets a click listener that calls onActivateClick. reset mirrors inject,
 * parent first, and drops every reference so the fragment no longer holds views after its layout
 * is gone.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

/**
 * Knows how to inject views specified by annotations into GigaNetFragment
 */
public class GigaNetFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GigaNetFragment target, Object source) {
    // Inherited view fields are filled first, by the parent type's injector, before this class's
    // own fields.
    FragmentWithNumberSelectEventAndAccountBalance$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.giganet_progress_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296638' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (ProgressBar) view;

    view = finder.findById(source, R.id.giganet_content_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296636' for field 'contentContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contentContainer = (LinearLayout) view;

    view = finder.findById(source, R.id.giganet_price_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296637' for field 'price' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.priceTv = (CustomFontTextView) view;

    view = finder.findById(source, R.id.giganet_activate_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296634' for field 'activateTv' and method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.activateTv = (CustomFontTextView) view;
    // The listener captures the final target and passes the clicked view through. onActivateClick
    // then checks its id before acting.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onActivateClick(p0);
        }
      });

    view = finder.findById(source, R.id.giganet_buy_active_btn_fl);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296635' for field 'activateContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The fragment's status handling later switches this container between visible and invisible
    // and changes its background.
    target.activateContainer = (FrameLayout) view;
  }

  public static void reset(GigaNetFragment target) {
    FragmentWithNumberSelectEventAndAccountBalance$$ViewInjector.reset(target);
    target.progressBar = null;
    target.contentContainer = null;
    target.priceTv = null;
    target.activateTv = null;
    target.activateContainer = null;
  }
}
