/*
 * Loads a URL taken from the launching intent into a JavaScript-enabled WebView, as a POST when
 * form data is supplied and a GET otherwise, and watches each navigation. A page on either listed
 * host whose path holds a success marker finishes the activity with RESULT_OK, and one with a
 * failure marker finishes it with DalneVanActivity.RESULT_PAYMENT_FAILED. Back walks the WebView
 * history first. WebView state is saved across recreation, and the page is reloaded from the
 * intent only when nothing could be restored.
 */
package pl.dalnevan.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.activities.AbstractBaseActivityV4;
import com.byoutline.secretsauce.utils.LogUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;

import pl.dalnevan.R;
import pl.dalnevan.dto.PaymentResponseDTO;

/**
 * This activity navigates WebView through payment process and then finishes.
 */
public class PaymentActivity extends AbstractBaseActivityV4 {
    private static final String TAG = LogUtils.makeLogTag(PaymentActivity.class);

    WebView webView;

    /**
     * Turns the DTO's parameter map into a UTF-8 form-encoded string; e.g. {a=1, b="x y"} gives
     * "a=1&b=x+y", with pairs in the map's iteration order, and a null map gives "".
     */
    public static String encodeParameters(PaymentResponseDTO dto) {
        // Quick and dirty recreation of parameters string
        if (dto.parameters == null)
            return "";
        List<BasicNameValuePair> pairs = new ArrayList<>(dto.parameters.size());
        for (Map.Entry<String, String> p : dto.parameters.entrySet()) {
            pairs.add(new BasicNameValuePair(p.getKey(),p.getValue()));
        }
        return URLEncodedUtils.format(pairs, "UTF-8");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.inject(this);
        BaseActivity.findToolbarTitleView(this);
        setupWebView();
        // With saved state the WebView is restored in onRestoreInstanceState, so the page is not
        // loaded again.
        if (savedInstanceState == null) {
            loadContent();
        }
    }

    private void loadContent() {
        final Intent intent = getIntent();
        if (intent == null) {
            LogUtils.error(TAG, "Null intent");
            return;
        }
        final Bundle args = intent.getExtras();
        if (args == null) {
            LogUtils.error(TAG, "Null args");
            return;
        }
        String url = args.getString("bundle_url");
        String postData = args.getString("bundle_post_data");
        
        boolean invalidArguments = TextUtils.isEmpty(url) || postData == null;       
        if (invalidArguments) {
            logInvalidArguments(args);
        }
        
        // Null post data becomes an empty array; post data "" also yields 0 bytes, so the page is
        // fetched with loadUrl, while "x=1" yields 3 bytes sent as a POST body.
        byte[] byteArrray = postData == null ? new byte[0] : EncodingUtils.getBytes(postData, "UTF-8");
        webView.getSettings().setUseWideViewPort(false);
        if (byteArrray.length == 0) {
            webView.loadUrl(url);
        } else {
            webView.postUrl(url, byteArrray);
        }
    }

    private void logInvalidArguments(final Bundle args) {
        LogUtils.error(TAG, "Created with invalid arguments: " + args);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    URL parsedUrl = new URL(url);
                    String host = parsedUrl.getHost();
                    String path = parsedUrl.getPath();
                    if (host.equalsIgnoreCase("payment-staging.example") || host.equalsIgnoreCase("operator.example")) {
                        // Markers are matched by substring, so a path containing one anywhere
                        // counts.
                        if (path.contains("payu-sukces") || path.contains("paypal-sukces")) {
                            setResult(RESULT_OK);
                            finish();
                            return true;
                        } else if (path.contains("payu-blad") || path.contains("paypal-blad")) {
                            // A failure path returns RESULT_PAYMENT_FAILED, which the caller must check
                            // for separately from RESULT_OK and a cancel.
                            setResult(DalneVanActivity.RESULT_PAYMENT_FAILED);
                            finish();
                            return true;
                        }

                    }
                } catch (MalformedURLException ex) {
                    return false;
                }
                return false;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // If onBackPressed throws IllegalStateException, the item falls back to the default
            // handling instead of propagating the exception.
            try {
                onBackPressed();
                return true;
            } catch (IllegalStateException ex) {
                return super.onOptionsItemSelected(item);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates within the WebView while it has history; only with none does the activity
        // handle Back itself, finishing with whatever result is set, RESULT_CANCELED by default.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the WebView's history so onRestoreInstanceState can bring the page back.
        webView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // restoreState returns null when the bundle holds no usable WebView state; the page is
        // then loaded afresh from the intent extras, since onCreate skipped that step.
        if (webView.restoreState(savedInstanceState) == null) {
            loadContent();
        }
    }
}
