/*
 * Logs in, shows the premium-limits fragment directly and polls its itemsContainer. The test
 * clicks another radio button in the second group and expects a rebuilt group with that button
 * checked, which shows the saved level came back from the server.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.R;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.activities.LoginActivity;
import pl.dalnevan.JobTests;
import pl.dalnevan.TestServer;
import pl.dalnevan.views.HintLabelEditText;

/**
 * Job: set premium-rate limits. Choosing a monthly level on the limits screen saves it on the
 * server; the screen then shows the levels the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumLimitsSaveTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void choosingMonthlyLevelSavesIt() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        LimitsOnPremiumFragment screen = LimitsOnPremiumFragment.newInstance();
        main.showFragment(screen, false);
        // Up to 200 idle rounds: the container is null before the view exists and stays empty
        // until the limits load.
        for (int i = 0; i < 200 && (screen.itemsContainer == null || screen.itemsContainer.getChildCount() == 0); i++) {
            JobTests.idle();
        }
        // Child 1 is taken as the monthly group; before the change it must have the button with id
        // 100 checked.
        RadioGroup monthly = (RadioGroup) screen.itemsContainer.getChildAt(1);
        assertEquals(100, monthly.getCheckedRadioButtonId());

        monthly.findViewById(200).performClick();
        // The loop ends once child 1 is a different view, meaning the group was rebuilt after the
        // save; assertNotSame below fails if 200 rounds pass first.
        for (int i = 0; i < 200 && screen.itemsContainer.getChildAt(1) == monthly; i++) {
            JobTests.idle();
        }

        RadioGroup reloaded = (RadioGroup) screen.itemsContainer.getChildAt(1);
        assertNotSame(monthly, reloaded);
        assertEquals(200, reloaded.getCheckedRadioButtonId());
    }
}
