/*
 * Drives the login screen's own views: fills both fields, clicks the button, then polls the main
 * looper until the REST answers arrive. The first test catches the intent the login activity
 * started, builds the main activity from it and waits until its container holds the prepaid
 * dashboard. The second test checks that a refused password re-enables the button without starting
 * anything. Both share one replacement server started before the class, and both wait through
 * idle().
 */
package pl.dalnevan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.fragments.LoginFragment;
import pl.dalnevan.fragments.PrepaidDashboardFragment;
import pl.dalnevan.views.HintLabelEditText;

/**
 * Job: log in with e-mail and password from the launcher screen and land on the dashboard of the
 * selected number, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * Before the application is made, which reads the server's address.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // Called before the application is made, so the application reads the replacement server's
        // address.
        TestServer.fresh();
    }

    @Test
    public void logInOpensDashboardOfSelectedNumber() throws Exception {
        // setup() runs create, start and resume, so the login fragment is already in the
        // container.
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(currentScreen(loginActivity) instanceof LoginFragment);

        ((HintLabelEditText) loginActivity.findViewById(R.id.login_name_et)).setText("jan.kowalski@example.com");
        ((HintLabelEditText) loginActivity.findViewById(R.id.login_password_et)).setText("Haslo123");
        loginActivity.findViewById(R.id.login_button).performClick();

        Intent mainIntent = null;
        // Up to 200 rounds of idle(), at least five seconds in all. getNextStartedActivity stays
        // null until the click has led to a started activity.
        for (int i = 0; i < 200 && mainIntent == null; i++) {
            idle();
            mainIntent = shadowOf(loginActivity).getNextStartedActivity();
        }
        assertNotNull("log-in did not start the main screen", mainIntent);
        assertEquals(DalneVanActivity.class.getName(), mainIntent.getComponent().getClassName());

        // Robolectric records started activities without launching them, so the main screen is
        // built here from the captured intent.
        DalneVanActivity mainActivity = Robolectric.buildActivity(DalneVanActivity.class, mainIntent).setup().get();
        // The dashboard arrives only after the main activity's own calls answer, so this polls the
        // same way.
        for (int i = 0; i < 200 && !(currentScreen(mainActivity) instanceof PrepaidDashboardFragment); i++) {
            idle();
        }
        assertTrue(currentScreen(mainActivity) instanceof PrepaidDashboardFragment);
        // The expected number is the one the replacement server gives this user.
        assertEquals("48600100200", mainActivity.numbersManager.getSelectedNumber().getMsisdn());
    }

    @Test
    public void wrongPasswordUnlocksLogInButtons() throws Exception {
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((HintLabelEditText) loginActivity.findViewById(R.id.login_name_et)).setText("jan.kowalski@example.com");
        ((HintLabelEditText) loginActivity.findViewById(R.id.login_password_et)).setText("wrong-password");
        View loginButton = loginActivity.findViewById(R.id.login_button);
        loginButton.performClick();
        // Checked straight after the click, before any idling, so the click itself must disable
        // the button.
        assertFalse(loginButton.isEnabled());

        for (int i = 0; i < 200 && !loginButton.isEnabled(); i++) {
            idle();
        }
        assertTrue(loginButton.isEnabled());
        // A null here means the failed attempt started no activity at all.
        assertNull(shadowOf(loginActivity).getNextStartedActivity());
        assertTrue(currentScreen(loginActivity) instanceof LoginFragment);
    }

    private static Fragment currentScreen(BaseActivity activity) {
        // The current screen is whichever fragment occupies R.id.container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Lets the REST calls answer on their threads, then runs what they posted to the main thread.
     */
    private static void idle() throws InterruptedException {
        // The sleep gives the network threads time to answer; idling then runs the callbacks they
        // posted to the main looper.
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
