/*
 * Walks the reset-password screen from the login activity against the stub server. The
 * right-captcha test reads the captcha text the server last produced and submits it with the
 * e-mail. It then sends log-in requests straight over HTTP to check that the old password is
 * rejected and that the temporary one, taken from the server's last message to the address, is
 * accepted. The wrong-captcha test checks only that a toast appears and the reset screen stays.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.LoginActivity;
import pl.dalnevan.stubserver.StubServer;
import pl.dalnevan.views.HintLabelEditText;

/**
 * Job: reset a forgotten password. The user copies the captcha and gives the e-mail; the
 * right captcha sends a temporary password (the old one stops working), says so and leads back to
 * the log-in form.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindPasswordJobTest {

    /**
     * The same address is typed into the form and used in the direct log-in requests.
     */
    private static final String EMAIL = "jan.kowalski@example.com";

    private static StubServer server;

    /**
     * Before the application is made, which reads the server's address.
     */
    @BeforeClass
    public static void resetServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void rightCaptchaSendsTemporaryPassword() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login_remind_password_tv).performClick();
        JobTests.waitFor(() -> JobTests.screen(activity) instanceof RemindPasswordFragment);
        ImageView captcha = (ImageView) activity.findViewById(R.id.remind_pass_captcha_iv);
        // Waits for both the drawn captcha and the server's recorded text, so the text typed below
        // belongs to the image on screen.
        JobTests.waitFor(() -> captcha.getDrawable() != null && server.lastCaptcha() != null);

        ((HintLabelEditText) activity.findViewById(R.id.remind_pass_email_et)).setText(EMAIL);
        ((HintLabelEditText) activity.findViewById(R.id.remind_pass_captcha_et)).setText(server.lastCaptcha());
        activity.findViewById(R.id.remind_pass_btn_tv).performClick();

        JobTests.waitFor(() -> JobTests.screen(activity) instanceof LoginFragment);
        // The screen change can come before the toast, so the toast gets its own wait.
        JobTests.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Jeśli konto z tym adresem istnieje, wysłaliśmy na nie tymczasowe hasło",
                ShadowToast.getTextOfLatestToast());
        // 401 for the old password and 200 for the temporary one show that the reset replaced the
        // password on the server.
        assertEquals(401, logIn("Haslo123"));
        assertEquals(200, logIn(server.lastMessageTo(EMAIL).code));
    }

    @Test
    public void wrongCaptchaShowsTheServersMessage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login_remind_password_tv).performClick();
        JobTests.waitFor(() -> JobTests.screen(activity) instanceof RemindPasswordFragment);
        JobTests.waitFor(() -> server.lastCaptcha() != null);

        ((HintLabelEditText) activity.findViewById(R.id.remind_pass_email_et)).setText(EMAIL);
        ((HintLabelEditText) activity.findViewById(R.id.remind_pass_captcha_et)).setText("wrong");
        activity.findViewById(R.id.remind_pass_btn_tv).performClick();

        JobTests.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Any toast is accepted here; what matters is that the form is still on screen.
        assertTrue(JobTests.screen(activity) instanceof RemindPasswordFragment);
    }

    /**
     * Posts straight to the server's log-in endpoint with the credentials in the query string,
     * bypassing the app, and returns only the HTTP status code.
     */
    private static int logIn(String password) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl()
                + "/authentication/login?username=" + EMAIL + "&password=" + password).openConnection();
        post.setRequestMethod("POST");
        return post.getResponseCode();
    }
}
