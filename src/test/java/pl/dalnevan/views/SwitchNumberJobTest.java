/*
 * Logs in, finds the tablet among the four numbers in the drawer's SlideMenuView and taps it. It
 * waits for the dashboard to show the tablet's bundle, then checks that the drawer header shows
 * the tablet's name and number.
 */
package pl.dalnevan.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.fragments.PrepaidDashboardFragment;

/**
 * Job: list the numbers and switch the active one. The drawer lists the account's numbers; tapping
 * the other one selects it and the dashboard reloads for it.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchNumberJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The tests read everything from the screen, so the fresh server is not kept in a field.
        TestServer.fresh();
    }


    @Test
    public void tappingNumberInDrawerSwitchesDashboard() throws Exception {
        final DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        // The drawer fragment's root view is the SlideMenuView, which holds the number list and
        // the header.
        final SlideMenuView menu = (SlideMenuView) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
        JobTests.waitFor(() -> menu.numbersContainer.getChildCount() == 4);
        PhoneView tablet = (PhoneView) menu.numbersContainer.getChildAt(2);
        // Spaces are stripped and only the tail is compared, because the shown number is grouped
        // and may lack the country prefix.
        assertTrue(tablet.phoneValue.getText().toString().replace(" ", "").endsWith("600100201"));

        tablet.performClick();

        // Waiting on the bundle name shows that the dashboard has reloaded for the new number.
        JobTests.waitFor(() -> "Pakiet 3w1 S".equals(packName(main)));
        assertTrue(JobTests.screen(main) instanceof PrepaidDashboardFragment);
        assertEquals("Tablet", menu.phoneName.getText().toString());
        assertEquals(tablet.phoneValue.getText().toString(), menu.phoneValue.getText().toString());
    }

    /**
     * Returns null while the dashboard's view is absent, so the wait above can poll before that
     * view is inflated.
     */
    private static String packName(DalneVanActivity main) {
        TextView name = (TextView) main.findViewById(R.id.pack_name_tv);
        return name == null ? null : name.getText().toString();
    }
}
