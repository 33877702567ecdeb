/*
 * Builds an OSNotificationOpenResult by hand, in the shape OneSignal passes for an opened push,
 * and gives it to the app's opened-notification handler while the user is logged in. The test then
 * idles until the container shows a TopUpFragment carrying the pushed amount. Finally it checks
 * that no PushMatcher.MatchingResult is left as a sticky EventBus event, so the push is not acted
 * on a second time.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.dalnevan.R;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.oneSignal.OneSignalNotificationOpenedHandler;
import pl.dalnevan.oneSignal.PushMatcher;
import pl.dalnevan.JobTests;
import pl.dalnevan.TestServer;

/**
 * Job: open a screen from a push. A top-up push opened on the device (as OneSignal hands it to the
 * handler) opens the top-up screen with the pushed amount, and acts once.
 */
@RunWith(RobolectricTestRunner.class)
public class PushOpensScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void topUpPushOpensTopUpWithItsAmount() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        OSNotificationOpenResult opened = new OSNotificationOpenResult();
        opened.notification = new OSNotification();
        opened.notification.payload = new OSNotificationPayload();
        // additionalData is the only part of the payload filled in; appAction and amount are the
        // keys under test.
        opened.notification.payload.additionalData = new JSONObject("{\"appAction\":\"topup\",\"amount\":50}");

        new OneSignalNotificationOpenedHandler(RuntimeEnvironment.getApplication()).notificationOpened(opened);
        // Polls for up to 200 idle rounds; the assertion below fails if the top-up screen has not
        // appeared by then.
        for (int i = 0; i < 200 && !(currentScreen(main) instanceof TopUpFragment); i++) {
            JobTests.idle();
        }

        assertTrue(currentScreen(main) instanceof TopUpFragment);
        // The pushed 50 must arrive as an int under the argument key the fragment uses, spelled as
        // it stands.
        assertEquals(50, currentScreen(main).getArguments().getInt("arg_amonut_from_psh"));
        assertNull(EventBus.getDefault().getStickyEvent(PushMatcher.MatchingResult.class));
    }

    private static Fragment currentScreen(DalneVanActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
