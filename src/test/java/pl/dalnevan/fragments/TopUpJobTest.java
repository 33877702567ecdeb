/*
 * Takes a top-up from the dashboard to the payment page and back. A too-small amount is refused
 * first, then 20 is sent through PayU, which starts PaymentActivity with the page URL. The test
 * recreates that activity as a rotation would, marks the order paid on the server, replays the
 * redirect the page then gives, and hands the result to the main activity. The selected number's
 * balance must then go from 50 to 70.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.activities.PaymentActivity;
import pl.dalnevan.stubserver.StubServer;

/**
 * Job: top up a prepaid number. The amount goes to the server as a pending payment and the payment
 * page opens; the balance rises only once billing reports the payment paid.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpJobTest {

    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void topUpIsPaidOnThePaymentPageThenRaisesTheBalance() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        main.openTopUp();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof TopUpFragment);
        TopUpFragment screen = (TopUpFragment) JobTests.screen(main);
        // Runs the main looper 3 seconds ahead so the count-up finishes and stops writing to the
        // field before the test types into it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the amount's count-up
        EditText amount = (EditText) main.findViewById(R.id.top_up_amount_value_et);
        amount.setText(","); // a lone separator gets through the field's filters
        main.findViewById(R.id.recharge_with_paypal_tv).performClick();
        // The comma reaches validation, which answers with the minimum-amount error on the field.
        assertEquals("Minimalna kwota to 5 zł", String.valueOf(amount.getError()));
        amount.setText("20");
        main.findViewById(R.id.recharge_with_payu_tv).performClick();

        // A one-element array lets the lambda store the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] payment = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept here for the result
        // delivered later.
        JobTests.waitFor(() -> (payment[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(PaymentActivity.class.getName(), payment[0].getComponent().getClassName());
        String page = payment[0].getStringExtra("bundle_url");
        // The order id is the URL's last path segment; a page ending in /17 gives 17.
        int orderId = Integer.parseInt(page.substring(page.lastIndexOf('/') + 1));

        ActivityController<PaymentActivity> payPage = Robolectric.buildActivity(PaymentActivity.class, payment[0]).setup();
        WebView webView = (WebView) payPage.get().findViewById(R.id.payment_webview);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        // Gives the shadow a history entry that stands for a finished load, so the saved state has
        // a page to carry over.
        shadowOf(webView).pushEntryToHistory(page); // the page has loaded

        // rotation: the new screen takes the page back from the saved state, without posting it again
        Bundle saved = new Bundle();
        payPage.pause().stop().saveInstanceState(saved).destroy();
        ActivityController<PaymentActivity> rotated = Robolectric.buildActivity(PaymentActivity.class, payment[0]).create(saved);
        webView = (WebView) rotated.get().findViewById(R.id.payment_webview);
        // Checked between create and restore: no URL loaded at this point means the activity did
        // not post the payment page again.
        assertNull("payment page posted again", shadowOf(webView).getLastLoadedUrl());
        PaymentActivity paymentActivity = rotated.start().restoreInstanceState(saved).postCreate(saved).resume().get();
        assertEquals(page, webView.getUrl());
        // Still unpaid, the page answers 200 without a redirect, and the balance stays at the
        // starting 50.
        assertEquals(200, open(page).getResponseCode());
        assertEquals(50f, screen.numbersManager.getSelectedNumber().getGeneralBalanceQuantity(), 0.001f);

        // A true result means the server knew the order id read from the URL.
        assertTrue(server.markPaid(orderId));
        // Once the order is paid, the page answers with a redirect. open() leaves it unfollowed so
        // the Location header can be read.
        String back = open(page).getHeaderField("Location");
        // Hands the redirect target to the activity's WebViewClient as if the web view had
        // navigated to it.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, back);
        assertTrue(paymentActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(paymentActivity).getResultCode());

        // The result is delivered to the main activity here, because PaymentActivity was built
        // separately from it.
        shadowOf(main).receiveResult(payment[0], Activity.RESULT_OK, null);
        // 70 is the 50 read before plus the 20 paid.
        JobTests.waitFor(() -> screen.numbersManager.getSelectedNumber().getGeneralBalanceQuantity() == 70f);
    }

    /**
     * Turns off redirect following, so callers see the status and the Location header that the
     * page itself sends.
     */
    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        return connection;
    }
}
