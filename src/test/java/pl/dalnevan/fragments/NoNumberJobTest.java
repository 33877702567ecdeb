package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.activities.WebviewActivity;

/**
 * Job: no number yet. A user without numbers lands on the no-number screen, which opens the
 * add-number form, the offer of a new number, or (skip) the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NoNumberJobTest {

    /**
     * Before the application is made, which reads the server's address.
     */
    @BeforeClass
    public static void resetServer() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void noNumberScreenLeadsOn() throws Exception {
        DalneVanActivity main = JobTests.logIn("ola.bez.numeru@example.com", "Start789");
        JobTests.waitFor(() -> JobTests.screen(main) instanceof NoNumberFragment);

        main.findViewById(R.id.no_number_add_number_btn_fl).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof AddNumberFragment);
        main.popBackFragment();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof NoNumberFragment);

        main.findViewById(R.id.no_numbers_freemium_tv).performClick();
        Intent offer = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("https://mobile-operator.example/oferty/nowy-numer#", offer.getStringExtra("bundle_url"));

        main.findViewById(R.id.no_number_skip_btn_tv).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof OccasionsListFragment);
    }
}
