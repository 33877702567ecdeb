/*
 * Logs in a user whose account lacks first and last name and expects the app to open the account
 * form at once. The test checks which fields take input, fills in both names and saves. It then
 * reads the user back through userOnServer, which opens its own session with a login POST and
 * sends that session's cookie on a GET of /user.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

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
 * Job: complete the profile after the first login. A user without first and last name gets the
 * account form at once; saving it puts the names on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileJobTest {

    /**
     * Used both by the app login and by userOnServer, which must read the same account.
     */
    private static final String LOGIN = "marek.bezimienny@example.com";

    private static StubServer server;

    /**
     * Before the application is made, which reads the server's address.
     */
    @BeforeClass
    public static void resetServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void firstLoginWithoutNamesOpensAccountFormThatSaves() throws Exception {
        // The password must match the one userOnServer puts in its query string.
        DalneVanActivity main = JobTests.logIn(LOGIN, "Start789");
        JobTests.waitFor(() -> JobTests.screen(main) instanceof EditAccountFragment);
        HintLabelEditText firstName = (HintLabelEditText) main.findViewById(R.id.edit_account_first_name_tv);
        assertTrue("an empty field takes input", firstName.getEditText().isEnabled());
        assertFalse("a filled field stays read-only",
                ((HintLabelEditText) main.findViewById(R.id.edit_account_email)).getEditText().isEnabled());

        firstName.setText("Marek");
        ((HintLabelEditText) main.findViewById(R.id.edit_account_last_name_tv)).setText("Zieliński");
        main.findViewById(R.id.edit_account_save_tv).performClick();

        // The wait is on the last name and the first name is asserted after it, so both are read
        // once the save has reached the server.
        JobTests.waitFor(() -> "Zieliński".equals(userOnServer("lastName")));
        assertEquals("Marek", userOnServer("firstName"));
    }

    /** A field of the user as the server holds it, or null. */
    private static String userOnServer(String field) throws Exception {
        // The credentials go in the query string rather than a body, and the user name is appended
        // unencoded.
        HttpURLConnection logIn = (HttpURLConnection) new URL(server.baseUrl()
                + "/authentication/login?username=" + LOGIN + "&password=Start789").openConnection();
        // No body is written; the request goes out when getHeaderField is called below.
        logIn.setRequestMethod("POST");
        HttpURLConnection get = (HttpURLConnection) new URL(server.baseUrl() + "/user").openConnection();
        // Only the name=value part before the first semicolon is forwarded as the session cookie.
        get.setRequestProperty("Cookie", logIn.getHeaderField("Set-Cookie").split(";")[0]);
        try (Reader in = new InputStreamReader(get.getInputStream(), "UTF-8")) {
            JsonElement value = new JsonParser().parse(in).getAsJsonObject().get(field);
            // An absent field and a JSON null both give null, which the waitFor condition treats
            // as not saved yet.
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }
}
