/*
 * Logs in a postpaid subscriber against a freshly started stub server and reads the dashboard
 * fragment's text views to check what it shows. Each test logs in anew and waits until the current
 * screen is a PostpaidDashboardFragment before reading anything. The text helper looks views up
 * inside that current screen's view, so it only works while the expected fragment is on screen.
 * The third test skips the server: it edits the selected number's in-memory data, including a
 * private field reached by reflection, and pushes it to the view through the presenter.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.dto.BalanceUnit;
import pl.dalnevan.dto.MsisdnDetailDTO;
import pl.dalnevan.dto.SplitBalanceDTO;
import pl.dalnevan.model.PhoneNumber;

/**
 * Job: the postpaid dashboard shows the plan, the data of the plan (value and label) and the
 * cheapest one-off bundles ("from X zł") as the server offers them; its drawer opens the services list.
 */
@RunWith(RobolectricTestRunner.class)
public class PostpaidDashboardJobTest {

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        // The returned server is not kept because no test here reads the server's state directly.
        TestServer.fresh();
    }

    @Test
    public void dashboardShowsPlanAndCheapestOneOffs() throws Exception {
        DalneVanActivity main = JobTests.logIn("anna.nowak@example.com", "Tajne456");
        JobTests.waitFor(() -> JobTests.screen(main) instanceof PostpaidDashboardFragment);
        // The prices arrive after the screen appears, so the test waits for the internet price
        // first; the remaining assertions run without waiting and rely on the same load having
        // filled them.
        JobTests.waitFor(() -> text(main, R.id.internetBundleFromPriceTv).startsWith("10 zł"));

        assertEquals("15 zł / mies.", text(main, R.id.voiceBundleFromPriceTv));
        assertEquals("5 zł / mies.", text(main, R.id.smsBundleFromPriceTv));
        assertEquals("Plan M", text(main, R.id.postpaid_current_package_name));
        // startsWith rather than equals lets the value carry text after the amount.
        assertTrue(text(main, R.id.postpaid_dashboard_all_lte_value).startsWith("10 GB"));
        assertEquals("10 GB internetu", text(main, R.id.postpaid_dashboard_all_lte_label));
        assertEquals("Minuty", text(main, R.id.postpaid_dashboard_all_minutes_label));
        assertEquals("SMS i MMS", text(main, R.id.postpaid_dashboard_all_sms_label));
        assertEquals("Pozostałe minuty", text(main, R.id.one_off_label));
        assertEquals("Brak", text(main, R.id.one_off_value));

        // the drawer's "Zarządzaj usługami" row opens the number's services
        main.findViewById(R.id.menu_manage_services).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ServicesFragment);
        ListView services = (ListView) main.findViewById(R.id.services_lv);
        // The services adapter must reach exactly one row for this account's number.
        JobTests.waitFor(() -> services.getAdapter().getCount() == 1);
    }

    @Test
    public void activatingTheBonusOnTheDashboardStopsTheSpinner() throws Exception {
        DalneVanActivity main = JobTests.logIn("anna.nowak@example.com", "Tajne456");
        JobTests.waitFor(() -> JobTests.screen(main) instanceof PostpaidDashboardFragment);
        View dashboard = JobTests.screen(main).getView();
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) dashboard.findViewById(R.id.swipe_container);
        // The click waits until the button shows and the first load's spinner has stopped;
        // otherwise the spinner checked at the end could still be the one from the load.
        JobTests.waitFor(() -> dashboard.findViewById(R.id.bonus_active_button).isShown() && !spinner.isRefreshing());

        dashboard.findViewById(R.id.bonus_active_button).performClick();
        JobTests.waitFor(() -> dashboard.findViewById(R.id.dashboard_active_bonus_information_container).isShown());
        JobTests.waitFor(() -> !spinner.isRefreshing()); // the spinner the activation turned on stops
    }

    @Test
    public void planWithUnlimitedDataShowsItOnTheDashboard() throws Exception {
        DalneVanActivity main = JobTests.logIn("anna.nowak@example.com", "Tajne456");
        JobTests.waitFor(() -> JobTests.screen(main) instanceof PostpaidDashboardFragment);
        PostpaidDashboardFragment dashboard = (PostpaidDashboardFragment) JobTests.screen(main);
        PhoneNumber number = dashboard.numbersManager.getSelectedNumber();
        // The data split is made unlimited only in memory, so the view sees the change only
        // through the pushNumberToView call below.
        number.getCyclicDataSplit().setUnlimited(true);
        SplitBalanceDTO roaming = new SplitBalanceDTO(false); // 1 of 2 GB in roaming
        roaming.setUnit(BalanceUnit.GB);
        roaming.setQuantity(1f);
        roaming.setInitialQuantity(2f);
        // details is private on PhoneNumber, so reflection reaches the DTO to set the roaming
        // balance; renaming that field breaks this test at run time, not at compile time.
        Field details = PhoneNumber.class.getDeclaredField("details");
        details.setAccessible(true);
        ((MsisdnDetailDTO) details.get(number)).getSplitBalancesDto().setCyclicDataRoamingBalance(roaming);

        dashboard.presenter.pushNumberToView();
        assertEquals("Bez limitu", text(main, R.id.postpaid_dashboard_all_lte_value));

        // The roaming balance set above, a quantity of 1 out of an initial 2 in GB, is expected to
        // render as "1 / 2 GB".
        main.findViewById(R.id.type_internet).performClick(); // the package chooser's internet tab
        JobTests.idle();
        assertEquals("Bez limitu", text(main, R.id.cyclic_value));
        assertEquals("1 / 2 GB", text(main, R.id.cyclic_roaming_value));
    }

    /**
     * The lookup is scoped to the current fragment's view, so an id that also appears in the
     * drawer or the activity layout is not matched there.
     */
    private static String text(DalneVanActivity main, int id) {
        return ((TextView) JobTests.screen(main).getView().findViewById(id)).getText().toString();
    }
}
