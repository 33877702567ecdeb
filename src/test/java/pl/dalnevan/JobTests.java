package pl.dalnevan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.activities.LoginActivity;
import pl.dalnevan.views.HintLabelEditText;

/** What the job tests share: log-in through the real screens, and waiting for the REST answers. */
public final class JobTests {

    private JobTests() {
    }

    /** Logs in on the launcher screen and returns the main activity once it shows a screen. */
    public static DalneVanActivity logIn(String login, String password) throws Exception {
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((HintLabelEditText) loginActivity.findViewById(R.id.login_name_et)).setText(login);
        ((HintLabelEditText) loginActivity.findViewById(R.id.login_password_et)).setText(password);
        loginActivity.findViewById(R.id.login_button).performClick();
        final Intent[] mainIntent = new Intent[1];
        waitFor(() -> (mainIntent[0] = shadowOf(loginActivity).getNextStartedActivity()) != null);
        assertNotNull("log-in did not start the main screen", mainIntent[0]);
        DalneVanActivity main = Robolectric.buildActivity(DalneVanActivity.class, mainIntent[0]).setup().get();
        waitFor(() -> screen(main) != null);
        return main;
    }

    /** The fragment the activity shows in its container. */
    public static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Lets the REST calls answer on their threads and runs what they post to the main thread,
     * until the condition holds (asserted), for at most about half a minute.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        boolean reached = condition.call();
        for (int i = 0; i < 1200 && !reached; i++) {
            idle();
            reached = condition.call();
        }
        assertTrue("condition not reached", reached);
    }

    /** One step: a short sleep for the network threads, then the main looper's queued work. */
    public static void idle() throws InterruptedException {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
