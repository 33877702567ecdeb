package pl.dalnevan.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.byoutline.secretsauce.activities.AbstractBaseActivityV4;

import pl.dalnevan.R;

/**
 * Shows the web page whose address comes under "bundle_url", e.g. the offer of a new number.
 */
public class WebviewActivity extends AbstractBaseActivityV4 {

    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        BaseActivity.findToolbarTitleView(this);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in another browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("bundle_url");
        // A restored view keeps the page it had.
        if (savedInstanceState == null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
