/*
 * Drives the change-password form through a logged-in activity and judges the result by what the
 * stub server accepts over plain HTTP. The one test opens settings and then the form. It tries a
 * password that is too short and then a repeat that does not match, and each of these must leave
 * the form in place. It then saves a matching pair. logInCode posts form-encoded credentials to
 * the server's login endpoint and returns the status code, so success depends on which password
 * the server accepts, not on the app's own state.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.stubserver.StubServer;
import pl.dalnevan.views.HintLabelEditText;

/**
 * Job: change the password from the settings. A repeat that differs sends nothing; a valid change
 * is saved on the server, so the new password logs in and the old one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest {

    /**
     * Set once per class by startServer and read by logInCode for the server's base URL.
     */
    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void newPasswordLogsInAndOldIsRefused() throws Exception {
        DalneVanActivity main = JobTests.logIn("anna.nowak@example.com", "Tajne456");
        main.openScreen(R.id.settings_ll);
        // Waiting here keeps the row lookup below from running before the settings fragment is the
        // current screen.
        JobTests.waitFor(() -> JobTests.screen(main) instanceof SettingsFragment);
        // the drawer item closes the drawer, at once here (its animation needs frames)
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        main.findViewById(R.id.settings_change_password_row).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ChangePasswordFragment);

        ((HintLabelEditText) main.findViewById(R.id.change_pass_current_pass_et)).setText("Tajne456");
        HintLabelEditText newPassword = (HintLabelEditText) main.findViewById(R.id.change_pass_new_pass_et);
        newPassword.setText("Nowe");
        main.findViewById(R.id.change_pass_save_btn_tv).performClick();
        // "Nowe" has four characters, one short of the five in the message, so this save stops at
        // the length check and puts the error on the new-password field.
        assertEquals("Hasło musi mieć co najmniej 5 znaków", newPassword.getEditText().getError().toString());
        newPassword.setText("Nowe789");
        HintLabelEditText repeat = (HintLabelEditText) main.findViewById(R.id.change_pass_renter_new_pass_et);
        // Differs from the new password only in its last digit, so the save must flag the repeat
        // field and leave the form as the current screen.
        repeat.setText("Nowe780");
        main.findViewById(R.id.change_pass_save_btn_tv).performClick();
        assertNotNull(repeat.getEditText().getError());
        assertTrue(JobTests.screen(main) instanceof ChangePasswordFragment);

        repeat.setText("Nowe789");
        main.findViewById(R.id.change_pass_save_btn_tv).performClick();
        // Polled, so the check does not depend on when the save reaches the server; once the new
        // password gets 200, the old one must get 401.
        JobTests.waitFor(() -> logInCode("Nowe789") == 200);
        assertEquals(401, logInCode("Tajne456"));
        // After a successful save the app goes back to settings.
        JobTests.waitFor(() -> JobTests.screen(main) instanceof SettingsFragment);
    }

    private static int logInCode(String password) throws Exception {
        // The @ in the user name is sent percent-encoded as %40 in the body, while the password is
        // appended unencoded, which works for the letters and digits used here.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/authentication/login").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("username=anna.nowak%40example.com&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and returns 401 as a plain status rather than
        // throwing, so the caller can compare codes directly.
        return connection.getResponseCode();
    }
}
