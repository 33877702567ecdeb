/*
 * Buys the first one-off data bundle of a postpaid number and checks the server's balance. From
 * the dashboard, "buy more internet" opens the bundle list, which the test lays out itself so that
 * rows exist. The row's buy button opens a confirmation dialog, found by dialogView. After
 * confirming, the test waits until the server's "splitBalancesDto" for the number holds
 * "oneOffDataBalance", then checks its quantity.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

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
 * Job: buy a postpaid one-off bundle. "Buy more internet" on the dashboard lists the one-off data
 * bundles; buying one and confirming adds its data on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OneOffBundleJobTest {

    /**
     * Set by startServer and used only to read the number's balances after the purchase.
     */
    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    /**
     * Returns the view from the first DialogFragment that has a dialog. If that dialog lacks the
     * id, it returns null without trying later dialogs, and it also returns null when no dialog is
     * showing.
     */
    private static View dialogView(DalneVanActivity main, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().findViewById(id);
            }
        }
        return null;
    }

    @Test
    public void buyingOneOffDataAddsIt() throws Exception {
        DalneVanActivity main = JobTests.logIn("anna.nowak@example.com", "Tajne456");
        JobTests.waitFor(() -> JobTests.screen(main) instanceof PostpaidDashboardFragment);
        main.findViewById(R.id.buyMoreBundleInternet).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof OneOffBundlesFragment);
        RecyclerView list = (RecyclerView) JobTests.screen(main).getView().findViewById(R.id.bundles_rv);
        JobTests.waitFor(() -> {
            // Measuring with spec 0 (unspecified) and laying out in a 1000×2000 box makes the
            // RecyclerView attach child views. This is repeated on each check because items may
            // arrive after an earlier pass.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() > 0;
        });

        assertEquals("Ważny 30 dni", ((TextView) list.getChildAt(0).findViewById(R.id.bundle_valid_tv)).getText().toString());
        list.getChildAt(0).findViewById(R.id.buyBtn).performClick();
        // A lambda can capture only effectively final locals, so this one-element array carries
        // the found view out of the wait condition.
        View[] confirm = new View[1];
        JobTests.waitFor(() -> (confirm[0] = dialogView(main, R.id.dialog_positive_button_tv)) != null);
        confirm[0].performClick();

        JobTests.waitFor(() -> server.number("48600200300").getAsJsonObject("splitBalancesDto").has("oneOffDataBalance"));
        JsonObject oneOff = server.number("48600200300").getAsJsonObject("splitBalancesDto").getAsJsonObject("oneOffDataBalance");
        // 2 × 1024 × 1024 = 2 097 152, compared as a double within 0.001.
        assertEquals(2 * 1024 * 1024, oneOff.get("quantity").getAsDouble(), 0.001); // 2 GB in KB
    }
}
