/*
 * Checks that the GigaNet screen's toggle switches the number's status on the stub server both
 * ways. After logging in, the test opens the screen straight through the activity and waits for
 * the toggle to carry a label. It taps twice, and after each tap waits first for the server's
 * "_giganet" field and then for the label to change. The label read before the first tap is kept,
 * so the second tap can be shown to bring it back.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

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
 * Job: GigaNet opt-in and opt-out. The screen reads the status from the server; one tap opts in,
 * the next opts out again.
 */
@RunWith(RobolectricTestRunner.class)
public class GigaNetJobTest {

    /**
     * Set by startServer and read by giganet(), so the test can see the server-side state the app
     * changed.
     */
    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void optInThenOut() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        main.resolveFragmentClass(GigaNetFragment.class, GigaNetFragment.class, false);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof GigaNetFragment);
        TextView toggle = (TextView) JobTests.screen(main).getView().findViewById(R.id.giganet_activate_tv);
        // The label is read only once the toggle is enabled and not blank, so optInText holds the
        // label for the loaded status.
        JobTests.waitFor(() -> toggle.isEnabled() && toggle.getText().length() > 0);
        String optInText = toggle.getText().toString();

        toggle.performClick();
        JobTests.waitFor(() -> "OPTED_IN".equals(giganet()));
        // The toggle must be enabled again before the second click, and its text must no longer
        // match the opt-in label.
        JobTests.waitFor(() -> toggle.isEnabled() && !optInText.equals(toggle.getText().toString()));

        toggle.performClick();
        JobTests.waitFor(() -> "DEACTIVATED".equals(giganet()));
        JobTests.waitFor(() -> optInText.equals(toggle.getText().toString()));
        assertEquals("DEACTIVATED", giganet());
    }

    /**
     * Gson's get returns null for a missing "_giganet" field, so this throws instead of returning
     * null.
     */
    private static String giganet() {
        return server.number("48600100200").get("_giganet").getAsString();
    }
}
