/*
 * Opens the bonus details from the postpaid dashboard's button and presses activate. It then polls
 * number 48600200300's bonus record on the stub server until its status is Active, and checks the
 * current bonus is 5.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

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
 * Job: view the loyalty bonus from the postpaid dashboard and activate it; the server then holds
 * the bonus as active.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusJobTest {

    /**
     * Kept so bonusStatus and the final check can read the number's _bonus object from the stub
     * server.
     */
    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void activatingBonusFromItsDetails() throws Exception {
        DalneVanActivity main = JobTests.logIn("anna.nowak@example.com", "Tajne456");
        JobTests.waitFor(() -> JobTests.screen(main) instanceof PostpaidDashboardFragment);
        // isShown needs the view and all its ancestors visible, so the click happens only once the
        // dashboard displays the bonus button.
        JobTests.waitFor(() -> main.findViewById(R.id.bonus_details_button).isShown());
        main.findViewById(R.id.bonus_details_button).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof BonusDetailsFragment);

        JobTests.screen(main).getView().findViewById(R.id.bonus_active_button).performClick();
        // The status is read from the server on every poll, since activation finishes
        // asynchronously.
        JobTests.waitFor(() -> "Active".equals(bonusStatus()));
        assertEquals(5, server.number("48600200300").getAsJsonObject("_bonus").get("currentBonus").getAsInt());
    }

    private static String bonusStatus() {
        return server.number("48600200300").getAsJsonObject("_bonus").get("status").getAsString();
    }
}
