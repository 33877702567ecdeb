package pl.dalnevan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.dialogs.RateAppDialog;

/**
 * Job: rate the app. After five starts over three days the main screen offers the rating; going to
 * the store from it ends the offers.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAppJobTest {

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void fifthStartOffersRatingUntilTheUserRates() throws Exception {
        // four earlier starts, the first of them four days ago
        RuntimeEnvironment.getApplication().getSharedPreferences("app_rater", Context.MODE_PRIVATE).edit()
                .putLong("first_launch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4))
                .putInt("launch_count", 4).commit();
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        Fragment offer = main.getSupportFragmentManager().findFragmentByTag(DalneVanActivity.RATE_APP_DIALOG_TAG);
        assertTrue(offer instanceof RateAppDialog);

        ((DialogFragment) offer).getDialog().findViewById(R.id.dialog_rate_save_button_tv).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());

        for (int start = 0; start < 6; start++) {
            DalneVanActivity again = Robolectric.buildActivity(DalneVanActivity.class, main.getIntent()).setup().get();
            assertNull(again.getSupportFragmentManager().findFragmentByTag(DalneVanActivity.RATE_APP_DIALOG_TAG));
        }
    }
}
