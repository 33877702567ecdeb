/*
 * Starts the app through its launcher and checks four things: the application is the instance
 * DalneVanApplication hands out, the launcher is LoginActivity, its container holds the
 * LoginFragment, and its window shows the app name and a visible log-in button.
 */
package pl.dalnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.dalnevan.activities.LoginActivity;
import pl.dalnevan.fragments.LoginFragment;

/** Job: start the app as the README does; the launcher shows the log-in screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherShowsLoginScreen() throws Exception {
        // Called before launching, so the application made then reads the server's address and
        // finds reset state.
        TestServer.fresh();
        Activity activity = StartApp.launch();

        assertSame(RuntimeEnvironment.getApplication(), DalneVanApplication.getInstance());
        assertEquals(LoginActivity.class, activity.getClass());
        assertTrue(JobTests.screen((LoginActivity) activity) instanceof LoginFragment);
        String shown = StartApp.screenText(activity.getWindow().getDecorView());
        // The collected screen text is the failure message, so a miss prints everything shown.
        assertTrue(shown, shown.contains(activity.getString(R.string.app_name)));
        assertTrue(shown, activity.findViewById(R.id.login_button).isShown());
    }
}
