/*
 * Logs in a prepaid subscriber and compares the dashboard's balance, data, minutes and validity
 * texts with the stub server's data for the number.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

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
 * Job: the prepaid dashboard shows the selected number's balance, validity and remaining minutes
 * and data as the server holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepaidDashboardJobTest {

    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Kept so that the expected validity date is read from the server rather than written into
        // the test.
        server = TestServer.fresh();
    }

    @Test
    public void dashboardShowsServersBalances() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        JobTests.waitFor(() -> JobTests.screen(main) instanceof PrepaidDashboardFragment);
        // the balance counts up from zero
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The balance uses a comma decimal separator and the zł suffix, and is read only after the
        // three idle seconds let the count-up finish.
        assertEquals("50,00 zł", text(main, R.id.bundle_account_balance_tv));
        assertEquals("512 MB", text(main, R.id.data_new_pack_value_tv));
        assertEquals("30", text(main, R.id.minutes_new_pack_value_tv));
        String validDate = server.number("48600100200").get("accountValidDate").getAsString();
        // Rebuilds the server's date by fixed offsets, taking it as year-month-day: "YYYY-MM-DD"
        // becomes "DD.MM.YYYY".
        assertEquals(validDate.substring(8, 10) + "." + validDate.substring(5, 7) + "." + validDate.substring(0, 4),
                text(main, R.id.account_valid_value_tv));
    }

    /**
     * Looks the id up only inside the current screen's view.
     */
    private static String text(DalneVanActivity main, int id) {
        return ((TextView) JobTests.screen(main).getView().findViewById(id)).getText().toString();
    }
}
