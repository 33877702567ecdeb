/*
 * Checks that two entries of the services hub each open the supplementary services screen with the
 * expected category, read from that screen's presenter. Between the two checks, popping the back
 * stack returns to the hub so the second entry can be clicked.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.dto.SupplementaryCategory;

/**
 * Job: the services hub. For a prepaid number "Limits" opens the blockades list and "Your phone"
 * the phone features list.
 */
@RunWith(RobolectricTestRunner.class)
public class AdditionalServicesJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void prepaidLimitsAndPhoneOpenSupplementaryLists() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        click(main, R.id.manage_services_name);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof AdditionalServicesFragment);

        click(main, R.id.limitsItem);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof SupplementaryServiceFragment);
        assertEquals(SupplementaryCategory.CATEGORY_LIMITY_I_BLOKADY, ((SupplementaryServiceFragment) JobTests.screen(main)).presenter.getCategory());

        // popBackStackImmediate pops synchronously, so the hub is shown again before click waits
        // for the next item.
        main.getSupportFragmentManager().popBackStackImmediate();
        click(main, R.id.yourPhoneItem);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof SupplementaryServiceFragment);
        assertEquals(SupplementaryCategory.CATEGORY_TWOJ_TELEFON, ((SupplementaryServiceFragment) JobTests.screen(main)).presenter.getCategory());
    }

    /**
     * Waits until the view exists before clicking, since each screen adds its views after the
     * fragment switch; clicking at once could hit a null view.
     */
    private static void click(DalneVanActivity main, int id) throws Exception {
        JobTests.waitFor(() -> main.findViewById(id) != null);
        main.findViewById(id).performClick();
    }
}
