/*
 * Opens the limits-and-blockades list for the logged-in account and flips the premium blockade's
 * switch. It then checks in the server's record for 48600100200 that the service became inactive
 * and that a service order was recorded.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.dto.SupplementaryCategory;
import pl.dalnevan.stubserver.StubServer;

/**
 * Job: turn a supplementary service on or off. The blockades list shows the number's services;
 * flipping a row's switch changes the service on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplementaryServiceJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void switchingBlockadeOffChangesItOnServer() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        // The screen is shown directly with its category and title, skipping the menu that would
        // lead to it.
        main.showFragment(SupplementaryServiceFragment.newInstance(SupplementaryCategory.CATEGORY_LIMITY_I_BLOKADY, "Limity"), true);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof SupplementaryServiceFragment);
        RecyclerView list = ((SupplementaryServiceFragment) JobTests.screen(main)).itemsRecycler;
        // The rows load after the fragment shows, so position 1 is awaited first. Reading
        // getChildAt(1) as adapter position 1 holds only while the list is scrolled to the top.
        JobTests.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Blokada usług premium", ((TextView) list.getChildAt(1).findViewById(R.id.nameTv)).getText().toString());

        list.getChildAt(1).findViewById(R.id.switchComp).performClick();
        // The switch only sends a request, so the test waits for the server's record to change.
        JobTests.waitFor(() -> !premiumBlockade().get("active").getAsBoolean());
        assertFalse(premiumBlockade().get("active").getAsBoolean());
        // Matches against the record's JSON text, so it relies on Gson writing it with no spaces
        // around the colon.
        assertTrue(server.number("48600100200").toString().contains("\"orderType\":\"SERVICE_ORDER\""));
    }

    /**
     * Reads the first service of the "Limity i blokady" group in the server's record for
     * 48600100200. The test takes it to be the row at list position 1 named in the assertion
     * above.
     */
    private com.google.gson.JsonObject premiumBlockade() {
        return server.number("48600100200").getAsJsonObject("_supplementary")
                .getAsJsonArray("Limity i blokady").get(0).getAsJsonObject();
    }
}
