package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.internal.FacebookInitProvider;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.activities.LoginActivity;
import pl.dalnevan.stubserver.StubServer;

/**
 * Job: log out from Settings. The server ends the session and the log-in screen comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    private static StubServer server;

    /**
     * Before the application is made, which reads the server's address.
     */
    @BeforeClass
    public static void resetServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void logoutEndsSessionAndOpensLogin() throws Exception {
        // Android starts the manifest's providers with the app, the Facebook SDK's among them;
        // Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "pl.dalnevan.FacebookInitProvider");
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        String session = sessionId();
        assertEquals(200, userCall(session));

        main.findViewById(R.id.settings_ll).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof SettingsFragment);
        main.findViewById(R.id.settings_logout).performClick();

        JobTests.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        JobTests.waitFor(() -> userCall(session) == 401);
        assertEquals("", sessionId());
    }

    @Test
    public void addNumberShowsAgreementsAfterLoggingInAgain() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "pl.dalnevan.FacebookInitProvider");
        DalneVanActivity main = JobTests.logIn("ola.bez.numeru@example.com", "Start789");
        openAddNumberByPuk(main);
        main.findViewById(R.id.settings_ll).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof SettingsFragment);
        main.findViewById(R.id.settings_logout).performClick();
        JobTests.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        openAddNumberByPuk(JobTests.logIn("ola.bez.numeru@example.com", "Start789"));
    }

    /** From the no-number screen: add number, by PUK; the form shows the add-number agreements. */
    private static void openAddNumberByPuk(DalneVanActivity main) throws Exception {
        JobTests.waitFor(() -> JobTests.screen(main) instanceof NoNumberFragment);
        main.findViewById(R.id.no_number_add_number_btn_fl).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof AddNumberFragment);
        ((ViewGroup) JobTests.screen(main).getView().findViewById(R.id.container)).getChildAt(1).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof VerifyAddByPukSimFragment
                && JobTests.screen(main).getView().findViewById(R.id.agreement_item_chll) != null);
    }

    /** The session the app keeps for its calls. */
    private static String sessionId() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pl.dalnevan", Context.MODE_PRIVATE)
                .getString("session id", null);
    }

    /** The status the server answers a call made in that session. */
    private static int userCall(String session) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(server.baseUrl() + "/user").openConnection();
        get.setRequestProperty("Cookie", "JSESSIONID=" + session);
        return get.getResponseCode();
    }
}
