/*
 * Drives sign-up end to end from the login screen against the StubServer. The first test fills the
 * form, ticks one agreement and follows the mailed link, checking over plain HTTP that login is
 * refused before confirmation and accepted after it. The second test enters mismatched passwords
 * and checks that the error lands on the repeat field and that no mail goes out. Both tests share
 * the one server made before the class, and they use different addresses, so the order they run in
 * does not matter.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.LoginActivity;
import pl.dalnevan.stubserver.StubServer;
import pl.dalnevan.views.HintLabelEditText;

/**
 * Job: create a web account. The sign-up form sends e-mail, password and the ticked agreements;
 * the app then asks to confirm through the e-mail link, and only a confirmed account logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {

    /**
     * Made once per class in resetServer, then read by both tests and by logIn, so its state
     * carries over from one test to the other.
     */
    private static StubServer server;

    /**
     * Before the application is made, which reads the server's address.
     */
    @BeforeClass
    public static void resetServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void signUpSendsConfirmationLink() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login_sign_up_tv).performClick();
        // The fragment changes after the click is handled, so the new screen is awaited instead of
        // being asserted straight away.
        JobTests.waitFor(() -> JobTests.screen(activity) instanceof SignUpFragment);
        assertEquals("Rejestracja", ((SignUpFragment) JobTests.screen(activity)).getTitle());
        ListView agreements = (ListView) activity.findViewById(R.id.agreements_lv);
        // The agreements come from the server after the fragment shows; filling the form before
        // both rows exist would leave nothing to tick.
        JobTests.waitFor(() -> agreements.getAdapter() != null && agreements.getAdapter().getCount() == 2);

        ((HintLabelEditText) activity.findViewById(R.id.register_email_et)).setText("nowy@example.com");
        ((HintLabelEditText) activity.findViewById(R.id.register_password_et)).setText("Nowe12345");
        ((HintLabelEditText) activity.findViewById(R.id.register_re_password_et)).setText("Nowe12345");
        // Clicks a row view that the adapter builds for position 0, which ticks only the first of
        // the two agreements.
        agreements.getAdapter().getView(0, null, agreements).performClick();
        activity.findViewById(R.id.register_next_button_tv).performClick();

        JobTests.waitFor(() -> JobTests.screen(activity) instanceof ConfirmEmailFragment);
        assertTrue(((TextView) activity.findViewById(R.id.click_email_link_msg_tv)).getText().toString()
                .contains("nowy@example.com"));
        // A 401 here shows that the account exists but stays locked until the link is opened.
        assertEquals("an unconfirmed account does not log in", 401, logIn("nowy@example.com", "Nowe12345"));

        // The server keeps the last mail for each address, and its code field holds the
        // confirmation URL, which a plain GET opens.
        String link = server.lastMessageTo("nowy@example.com").code;
        assertEquals(200, ((HttpURLConnection) new URL(link).openConnection()).getResponseCode());
        assertEquals(200, logIn("nowy@example.com", "Nowe12345"));

        // The confirmation screen's login link must lead back to the login form.
        activity.findViewById(R.id.click_email_link_login_tv).performClick();
        JobTests.waitFor(() -> JobTests.screen(activity) instanceof LoginFragment);
    }

    @Test
    public void serverFieldErrorShowsOnItsInput() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login_sign_up_tv).performClick();
        JobTests.waitFor(() -> JobTests.screen(activity) instanceof SignUpFragment);
        ((HintLabelEditText) activity.findViewById(R.id.register_email_et)).setText("inny@example.com");
        ((HintLabelEditText) activity.findViewById(R.id.register_password_et)).setText("Nowe12345");
        HintLabelEditText repeat = (HintLabelEditText) activity.findViewById(R.id.register_re_password_et);
        repeat.setText("Inne12345");
        activity.findViewById(R.id.register_next_button_tv).performClick();

        // The error appears only after the click is handled, so it is awaited before it is read.
        JobTests.waitFor(() -> repeat.getEditText().getError() != null);
        assertEquals("Hasła nie są takie same", repeat.getEditText().getError().toString());
        // A null result means the server recorded no mail for this address, so the mismatch
        // stopped sign-up.
        assertNull(server.lastMessageTo("inny@example.com"));
    }

    /**
     * Posts the credentials as query parameters and returns only the HTTP status, for example 401
     * or 200 as above. The values go in without URL encoding, and the test's addresses and
     * passwords need none.
     */
    private static int logIn(String login, String password) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl()
                + "/authentication/login?username=" + login + "&password=" + password).openConnection();
        post.setRequestMethod("POST");
        return post.getResponseCode();
    }
}
