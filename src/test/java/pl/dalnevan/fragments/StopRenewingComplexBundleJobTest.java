/*
 * Logs in, selects the tablet number from the drawer, opens its complex bundle list and cancels
 * the bundle through the deactivation screen. Success is checked on both sides: the server's
 * record of the number must reach NON_RENEWABLE, and the list opened again must show its button
 * with the no-longer-renewed text.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.stubserver.StubServer;

/**
 * Job: stop renewing the complex bundle. On a number with an activated complex bundle, "cancel" in
 * the complex list opens the deactivation screen; confirming it stops the renewal on the server, and
 * the list opened again shows the bundle as no longer renewed.
 */
@RunWith(RobolectricTestRunner.class)
public class StopRenewingComplexBundleJobTest {

    /**
     * Read at the end by the lambda that polls the number's stored record.
     */
    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void cancelStopsRenewingTheActiveBundle() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        ViewGroup numbers = (ViewGroup) main.findViewById(R.id.numbers_container);
        // The drawer fills in asynchronously, and index 2 below only means the tablet once all
        // four numbers are listed.
        JobTests.waitFor(() -> numbers.getChildCount() == 4);
        numbers.getChildAt(2).performClick(); // the tablet, 48600100201
        TextView name = (TextView) main.findViewById(R.id.number_name);
        JobTests.waitFor(() -> "Tablet".equals(name.getText().toString()));
        TextView bundle = (TextView) main.findViewById(R.id.pack_name_tv);
        JobTests.waitFor(() -> "Pakiet 3w1 S".equals(bundle.getText().toString()));
        assertEquals("Minuty", ((TextView) main.findViewById(R.id.third_row_label)).getText().toString());
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);

        // The wait needs both the fragment and its cancel button, because the button belongs to a
        // list that fills in after the screen shows.
        main.openBundles();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ComplexBundlesFragment
                && main.findViewById(R.id.bundle_disable_active_btn_fl) != null);
        JobTests.idle();
        main.findViewById(R.id.bundle_disable_active_btn_fl).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof DezactivateBundleFragment);
        TextView button = (TextView) main.findViewById(R.id.pay_with_balance_tv);
        assertEquals("Wyłącz", button.getText().toString());
        button.performClick();

        // Waits on the server's stored state rather than the UI, so a screen that changed without
        // sending the request would not pass.
        JobTests.waitFor(() -> "NON_RENEWABLE".equals(server.number("48600100201").get("complexBundleState").getAsString()));
        // After the change the app returns to the dashboard on its own, so the list is opened
        // again to read it fresh.
        JobTests.waitFor(() -> JobTests.screen(main) instanceof PrepaidDashboardFragment);
        main.openBundles();
        // The button text is compared with the string resource, so a change of wording in the
        // resources keeps the test passing.
        String expiring = main.getString(R.string.abstract_bundles_bundle_no_longer_exist_btn_2);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ComplexBundlesFragment
                && expiring.equals(((TextView) main.findViewById(R.id.bundle_disable_active_btn_cftv)).getText().toString()));
    }
}
