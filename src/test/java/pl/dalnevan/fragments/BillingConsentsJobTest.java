/*
 * Toggles the first consent row on a billing account's consents screen and sends it through the
 * fragment's menu action. It then goes back and opens the screen again. The first row must now
 * show the opposite state, and the count of rows must not change. The reopened screen must be a
 * different fragment instance, so its rows come from a new load.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.PopupMenu;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.fragments.wait_model.VirginWaitDialogFragment;

/**
 * Job: billing consents. A marketing consent toggled on the account's consents screen and sent is
 * kept by the server: the screen opened again shows it changed.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingConsentsJobTest {

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void toggledConsentIsSaved() throws Exception {
        DalneVanActivity main = JobTests.logIn("anna.nowak@example.com", "Tajne456");
        BillingAccountScreens.openDetails(main);

        main.findViewById(R.id.billings_agreements).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof BillingsAgreementsFragment);
        BillingsAgreementsFragment consents = (BillingsAgreementsFragment) JobTests.screen(main);
        ViewGroup rows = (ViewGroup) main.findViewById(R.id.agreements_container);
        JobTests.waitFor(() -> rows.getChildCount() > 0);
        // The state before the click is kept, so the check works whichever way the seed sets this
        // consent.
        Checkable first = (Checkable) rows.getChildAt(0).findViewById(R.id.agreement_item_chll);
        boolean before = first.isChecked();
        rows.getChildAt(0).findViewById(R.id.agreement_item_chll).performClick();

        // As in the rename test, a PopupMenu gives an empty Menu for the fragment to inflate its
        // send action into.
        Menu menu = new PopupMenu(main, null).getMenu();
        consents.onCreateOptionsMenu(menu, main.getMenuInflater());
        menu.findItem(R.id.billing_agreements_send).getActionView().performClick();
        // idle runs the main-thread work queued by the click before the wait checks that the wait
        // dialog is gone.
        JobTests.idle();
        JobTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(VirginWaitDialogFragment.TAG) == null);

        main.goBack();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof BillingAccountDetailsFragment);
        main.findViewById(R.id.billings_agreements).performClick();
        // Comparing with consents makes sure the new screen, not the first one, is the one read.
        JobTests.waitFor(() -> JobTests.screen(main) instanceof BillingsAgreementsFragment && JobTests.screen(main) != consents);
        ViewGroup reloaded = (ViewGroup) main.findViewById(R.id.agreements_container);
        JobTests.waitFor(() -> reloaded.getChildCount() > 0
                && ((Checkable) reloaded.getChildAt(0).findViewById(R.id.agreement_item_chll)).isChecked() != before);
        // Equal counts mean sending changed a state but added or dropped no consent.
        assertEquals(rows.getChildCount(), reloaded.getChildCount());
    }
}
