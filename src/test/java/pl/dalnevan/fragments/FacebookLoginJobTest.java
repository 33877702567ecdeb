/*
 * Starts the login activity alone and hands its login manager a hand-built SDK access token,
 * skipping the SDK's own sign-in screen. The test waits for the agreements screen and checks that
 * no main activity has started yet. It ticks both agreements and confirms, then expects the main
 * activity to start and the user's first name to be loaded. agreementOnServer logs in to the stub
 * server with the same token and reads the registration agreements, so the test can check that one
 * was stored as accepted.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.facebook.AccessToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.activities.LoginActivity;
import pl.dalnevan.stubserver.StubServer;

/**
 * Job: log in with Facebook. The SDK's sign-in gives the app an access token; from there the app
 * logs in on the server, asks for the registration agreements and opens the main screen once the
 * user has confirmed them.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginJobTest {

    private static StubServer server;

    /**
     * Before the application is made, which reads the server's address.
     */
    @BeforeClass
    public static void resetServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void facebookTokenLeadsThroughAgreementsToMainScreen() throws Exception {
        // setup takes the activity through create, start and resume, so its first fragment is in
        // place for the next line.
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragment login = (LoginFragment) JobTests.screen(loginActivity);
        // The token expires one hour ahead (3 600 000 ms), so it is still valid when checked; the
        // permissions list is empty, and the declined permissions, source and refresh time are
        // null.
        login.loginManager.loginByFacebook(new AccessToken("fb-test-token-1", "app", "fb-user-1",
                Collections.<String>emptyList(), null, null, new Date(System.currentTimeMillis() + 3600_000L), null));

        JobTests.waitFor(() -> JobTests.screen(loginActivity) instanceof FbAgreementsFragment);
        ListView agreements = (ListView) loginActivity.findViewById(R.id.agreements_list_ll)
                .findViewById(R.id.agreements_lv);
        JobTests.waitFor(() -> agreements.getAdapter() != null && agreements.getAdapter().getCount() == 2);
        assertNull("no main screen before the agreements are confirmed", shadowOf(loginActivity).getNextStartedActivity());

        // Each row is built through the adapter with no recycled view and clicked directly, rather
        // than taken from the screen.
        agreements.getAdapter().getView(0, null, agreements).performClick();
        agreements.getAdapter().getView(1, null, agreements).performClick();
        loginActivity.findViewById(R.id.fb_agreements_login_tv).performClick();

        // peek leaves the recorded start in place, so the next line can take it with
        // getNextStartedActivity.
        JobTests.waitFor(() -> shadowOf(loginActivity).peekNextStartedActivity() != null);
        assertEquals(DalneVanActivity.class.getName(),
                shadowOf(loginActivity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Ewa", login.loginManager.getUserDetails().getFirstName());
        assertEquals("the ticked agreement is saved on the server", "ANSWER_OK", agreementOnServer(2));
    }

    /** The state the server holds for the Facebook user's registration agreement. */
    private static String agreementOnServer(int id) throws Exception {
        // Uses the same token as the app, so the server resolves the same user.
        HttpURLConnection logIn = (HttpURLConnection) new URL(server.baseUrl()
                + "/authentication/facebookLogin?token=fb-test-token-1&expiresIn=60").openConnection();
        logIn.setRequestMethod("POST");
        HttpURLConnection get = (HttpURLConnection) new URL(server.baseUrl() + "/user/agreements?role=REGISTRATION").openConnection();
        // Only the cookie's name=value part is sent.
        get.setRequestProperty("Cookie", logIn.getHeaderField("Set-Cookie").split(";")[0]);
        try (Reader in = new InputStreamReader(get.getInputStream(), "UTF-8")) {
            for (JsonElement agreement : new JsonParser().parse(in).getAsJsonArray()) {
                if (agreement.getAsJsonObject().get("agreementId").getAsInt() == id) {
                    return agreement.getAsJsonObject().get("actualState").getAsString();
                }
            }
        }
        // Null when no agreement has the id.
        return null;
    }
}
