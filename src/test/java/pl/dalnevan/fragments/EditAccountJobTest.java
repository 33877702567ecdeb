/*
 * Edits the last name in the account form opened from settings, then checks the stored account in
 * two places: on the server, and in the form after it is reopened. accountOnServer logs in as the
 * same user over plain HTTP, keeps the session cookie and returns the raw JSON of /user. The test
 * first matches that JSON as text, then parses it to compare the first name and nested fields the
 * form does not hold. The second half waits for the login manager's cached details to change
 * before leaving, so that the reopened form reads the new name.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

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
 * Job: edit account details. The account form from the settings, changed and saved, changes the
 * account on the server; what the form does not hold keeps its value; once the app has fetched the
 * account again, the form opened again shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAccountJobTest {

    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void savedFormChangesTheAccount() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        main.openScreen(R.id.settings_ll);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof SettingsFragment);
        main.findViewById(R.id.settings_my_account_row).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof EditAccountFragment);

        HintLabelEditText lastName = (HintLabelEditText) main.findViewById(R.id.edit_account_last_name_tv);
        // The form starts filled with the last name the server fixture holds.
        assertEquals("Kowalski", lastName.getTextString());
        lastName.setText("Kowalczyk");
        main.findViewById(R.id.edit_account_save_tv).performClick();
        // Matched as raw text, since this exact substring appears only once the server holds the
        // new value.
        JobTests.waitFor(() -> accountOnServer().contains("\"lastName\":\"Kowalczyk\""));
        // A second fetch, so the other fields are read from the server's state after the save.
        JsonObject account = new JsonParser().parse(accountOnServer()).getAsJsonObject();
        assertEquals("Jan", account.get("firstName").getAsString());
        // what the form does not hold stays as it was
        assertEquals("ABC123456", account.get("documentNumber").getAsString());
        assertEquals("ul. Polna 1", account.getAsJsonObject("residenceAddress").get("addressLine1").getAsString());
        assertEquals("600100200", account.getAsJsonObject("invoiceData").get("primaryPhoneNumber").getAsString());
        assertEquals("Kowalski", account.getAsJsonObject("correspondenceAddress").get("lastName").getAsString());

        // Kept so the old form can be told apart from the new one after reopening.
        EditAccountFragment form = (EditAccountFragment) JobTests.screen(main);
        // Leaving before the app's own copy of the user updates would let the reopened form show
        // the old name.
        JobTests.waitFor(() -> "Kowalczyk".equals(form.loginManager.getUserDetails().getLastName()));
        main.popBackFragment();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof SettingsFragment);
        main.findViewById(R.id.settings_my_account_row).performClick();
        // The check that the screen is not form stops the old fragment, still current just after
        // the click, from satisfying the wait.
        JobTests.waitFor(() -> JobTests.screen(main) instanceof EditAccountFragment && JobTests.screen(main) != form);
        assertEquals("Kowalczyk", ((HintLabelEditText) main.findViewById(R.id.edit_account_last_name_tv)).getTextString());
    }

    /** The account as the server gives it to a new session of the same user. */
    private static String accountOnServer() throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL(server.baseUrl() + "/authentication/login").openConnection();
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = login.getOutputStream()) {
            out.write("username=jan.kowalski%40example.com&password=Haslo123".getBytes(StandardCharsets.UTF_8));
        }
        // Keeps only the name=value part, dropping the cookie's attributes.
        String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
        HttpURLConnection user = (HttpURLConnection) new URL(server.baseUrl() + "/user").openConnection();
        user.setRequestProperty("Cookie", cookie);
        // The \A delimiter matches only at the start of input, so one next() returns the whole
        // body; an empty body gives an empty string.
        try (InputStream in = user.getInputStream(); Scanner all = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return all.hasNext() ? all.next() : "";
        }
    }
}
