/*
 * Activates the freemium plan for a logged-in number and follows the change to the server and back
 * to the dashboard. The test finds the freemium entry among the bundles by its label and opens its
 * activation screen. It checks that the agreements are still shown after another screen is opened
 * on top and Back is pressed. It then ticks every agreement and pays from the balance. Success is
 * read from the stub server's record of the number, and then the dashboard must show the current
 * offer.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.stubserver.StubServer;
import pl.dalnevan.views.AgreementsListLL;

/**
 * Job: activate the free plan. From the dashboard's "free bundle" button the user opens the
 * freemium offer, accepts its agreements and activates it; the server then holds the freemium plan,
 * and the dashboard shows it as the current bundle.
 */
@RunWith(RobolectricTestRunner.class)
public class FreemiumJobTest {

    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void acceptingAgreementsActivatesFreemium() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        main.openFreemiumActivation();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ComplexBundlesFragment);
        ListView list = (ListView) JobTests.screen(main).getView().findViewById(R.id.complex_bundle_lv);
        JobTests.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // Index of the first bundle whose label contains Freemium; the loop below scans the
        // adapter's items in order from 0.
        int freemium = 0;
        while (!((pl.dalnevan.model.Bundle) list.getAdapter().getItem(freemium)).getLabel().contains("Freemium")) {
            freemium++;
        }
        // The click goes to the selected_frame child of an adapter-built row, not to the list item
        // itself.
        list.getAdapter().getView(freemium, null, list).findViewById(R.id.selected_frame).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ActivateFreemiumFragment);
        // The agreements arrive after the screen appears, so the test waits for both.
        JobTests.waitFor(() -> agreementsShown(main));
        // another screen on top and Back: the offer comes back with its agreements
        main.showFragment(new ServicesFragment(), true);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ServicesFragment);
        main.popBackFragment();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ActivateFreemiumFragment && agreementsShown(main));

        ListView agreements = ((AgreementsListLL) main.findViewById(R.id.freemium_agreements_lv)).getAgreementsLv();
        ListAdapter adapter = agreements.getAdapter();
        // Ticks every agreement, whatever their count, by building each row and clicking its check
        // view.
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getView(i, null, agreements).findViewById(R.id.agreement_item_chll).performClick();
        }
        main.findViewById(R.id.pay_with_balance_tv).performClick();

        // has keeps the read from failing while the number has no bundle name yet, before
        // activation.
        JobTests.waitFor(() -> "#freemium".equals(number().has("complexBundleName") ? number().get("complexBundleName").getAsString() : null));
        // Once the bundle name has changed, the contract type must already be the freemium one.
        assertEquals("PREPAID_FREEMIUM", number().get("contractType").getAsString());
        main.popBackFragment();
        // After Back, the prepaid dashboard must show its current-offer block.
        JobTests.waitFor(() -> JobTests.screen(main) instanceof PrepaidDashboardFragment
                && main.findViewById(R.id.current_offer_rl).getVisibility() == View.VISIBLE);
    }

    private static boolean agreementsShown(DalneVanActivity main) {
        // The list sits inside the custom agreements view and is reached through its getter.
        ListView agreements = ((AgreementsListLL) main.findViewById(R.id.freemium_agreements_lv)).getAgreementsLv();
        return agreements.getAdapter() != null && agreements.getAdapter().getCount() > 0;
    }

    private static JsonObject number() {
        return server.number("48600100200");
    }
}
