/*
 * Binds the view with id payment_webview from the source to PaymentActivity.webView, throwing
 * IllegalStateException when it is absent; reset sets the field back to null.
 */
package pl.dalnevan.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class PaymentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.activities.PaymentActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.payment_webview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296816' for field 'mWebview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.webView = (WebView) view;
  }

  public static void reset(pl.dalnevan.activities.PaymentActivity target) {
    target.webView = null;
  }
}
