/*
 * Buys two bundles for number 48600100200 in one test, so the second part starts from the state
 * the first leaves. The data bundle is paid from the balance, and the server must then hold a
 * general balance of 40 and data of 512 + 1024. Picking the first bundle again raises a
 * ConfirmBuyBundleDialogOnTimestamp, which is dismissed before returning to the prepaid dashboard.
 * The minutes bundle is then paid by PayU. The payment activity must open the newest order's stub
 * payment page, the order stays PENDING, and the general balance is still 40 with voice at 30.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.activities.PaymentActivity;
import pl.dalnevan.dialogs.ConfirmBuyBundleDialogOnTimestamp;
import pl.dalnevan.stubserver.StubServer;

/**
 * Job: buy a prepaid bundle. From a bundle list the user opens the activation screen and pays from
 * the balance (the server takes the price and adds the data) or by PayU (the server's payment page
 * opens; while unpaid, nothing is added). Paid from the balance, the dashboard shows the new balance.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyPrepaidBundleJobTest {

    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void payFromBalanceThenByPayU() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        main.openDataPacks();
        openActivationOfFirstBundle(main, DataBundlesFragment.class);
        main.findViewById(R.id.pay_with_balance_tv).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof DataBundlesFragment);

        JsonObject balances = server.number("48600100200").getAsJsonObject("customerBalancesDto");
        assertEquals(40.0, balances.getAsJsonObject("generalBalance").get("quantity").getAsDouble(), 0.001);
        assertEquals(512 + 1024, balances.getAsJsonObject("dataBalance").get("quantity").getAsDouble(), 0.001);
        ListView list = (ListView) JobTests.screen(main).getView().findViewById(R.id.complex_bundle_lv);
        // The list and the balance are checked together, so the next click lands on a loaded list
        // whose screen has finished counting the balance up to 40,00 zł; the app shows a comma
        // where the server holds 40.0.
        JobTests.waitFor(() -> balanceShown(main, "40,00 zł") && list.isShown() && list.getAdapter().getCount() > 0);
        // getView(0, null, list) makes a new row from the adapter instead of reading a laid-out
        // child, so it works even before the ListView has children.
        list.getAdapter().getView(0, null, list).findViewById(R.id.selected_frame).performClick();
        DialogFragment[] repeatQuestion = new DialogFragment[1];
        // The dialog has no known tag, so it is found by scanning the fragment manager for the
        // first fragment of its class; the one-element array lets the lambda hand it out.
        JobTests.waitFor(() -> (repeatQuestion[0] = (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmBuyBundleDialogOnTimestamp).findFirst().orElse(null)) != null);
        repeatQuestion[0].dismiss();
        // After leaving the list, the dashboard must still show 40,00 zł, so the dismissed repeat
        // question bought nothing.
        main.popBackFragment();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof PrepaidDashboardFragment && balanceShown(main, "40,00 zł"));

        main.openMinutesPacks();
        openActivationOfFirstBundle(main, MinutesBundlesFragment.class);
        main.findViewById(R.id.pay_with_payu_tv).performClick();
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue, so it is read once and
        // kept in started.
        JobTests.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);

        assertEquals(PaymentActivity.class.getName(), started[0].getComponent().getClassName());
        JsonObject number = server.number("48600100200");
        JsonArray orders = number.getAsJsonArray("_orders");
        // The newest order is the last in _orders; its spitfireOrderId ends the payment URL, for
        // example id 7 gives a URL ending in /__stub/pay/7.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertTrue(started[0].getStringExtra("bundle_url").endsWith("/__stub/pay/" + order.get("spitfireOrderId").getAsInt()));
        assertEquals("PENDING", order.get("status").getAsString());
        balances = number.getAsJsonObject("customerBalancesDto");
        assertEquals(30, balances.getAsJsonObject("voiceBalance").get("quantity").getAsDouble(), 0.001);
        assertEquals(40.0, balances.getAsJsonObject("generalBalance").get("quantity").getAsDouble(), 0.001);
    }

    /** Whether the screen's balance, counted up, reads the text. */
    private static boolean balanceShown(DalneVanActivity main, String text) {
        // Each check lets the main looper run one simulated second, so the counting-up of the
        // balance moves on between polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return text.equals(((TextView) main.findViewById(R.id.bundle_account_balance_tv)).getText().toString());
    }

    private static void openActivationOfFirstBundle(DalneVanActivity main, Class<?> listScreen) throws Exception {
        JobTests.waitFor(() -> listScreen.isInstance(JobTests.screen(main)));
        ListView list = (ListView) JobTests.screen(main).getView().findViewById(R.id.complex_bundle_lv);
        JobTests.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.getAdapter().getView(0, null, list).findViewById(R.id.selected_frame).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ActivateBundleFragment);
    }
}
