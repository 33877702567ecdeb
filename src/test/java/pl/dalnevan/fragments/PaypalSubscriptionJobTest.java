package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.activities.PaymentActivity;
import pl.dalnevan.stubserver.StubServer;

/**
 * Job: PayPal subscription. Without an agreement the PayPal item offers to attach PayPal, which
 * opens PayPal's page; once PayPal confirms it, the item opens the subscription's numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class PaypalSubscriptionJobTest {

    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void attachedPaypalOpensTheSubscription() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        main.openScreen(R.id.menu_item_paypal_subscription_tv);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof NoPaypalSubscriptionFragment);

        main.findViewById(R.id.attach_paypal_btn).performClick();
        Intent[] payment = new Intent[1];
        JobTests.waitFor(() -> (payment[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(PaymentActivity.class.getName(), payment[0].getComponent().getClassName());
        String page = payment[0].getStringExtra("bundle_url");
        assertTrue(server.markPaid(Integer.parseInt(page.substring(page.lastIndexOf('/') + 1))));

        shadowOf(main).receiveResult(payment[0], Activity.RESULT_OK, null);
        // the refreshed user data tell the menu that the agreement is there
        JobTests.waitFor(() -> {
            main.openScreen(R.id.menu_item_paypal_subscription_tv);
            JobTests.idle();
            return JobTests.screen(main) instanceof PaypalSubscription;
        });
    }
}
