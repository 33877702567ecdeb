/*
 * Drives the rename flow through the UI against a freshly seeded stub server. It logs in, opens
 * the only billing account's details through the shared helper, triggers the edit action from the
 * fragment's menu, then edits and saves in the dialog. Finally it goes back and waits on the
 * reloaded list. Every step waits on a condition with JobTests.waitFor, so each step runs only
 * once the screen or dialog it touches exists.
 */
package pl.dalnevan.dialogs;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.fragments.BillingAccountDetailsFragment;
import pl.dalnevan.fragments.BillingAccountScreens;
import pl.dalnevan.fragments.BillingsFragment;
import pl.dalnevan.views.HintLabelEditText;

/**
 * Job: rename a billing account. The edit action of the account's details opens the name dialog;
 * the saved name is the details' title and, read back from the server, the list's; the details
 * still list the account's number once.
 */
@RunWith(RobolectricTestRunner.class)
public class RenameBillingAccountJobTest {

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void savedNameIsShownAndKeptOnTheServer() throws Exception {
        DalneVanActivity main = JobTests.logIn("anna.nowak@example.com", "Tajne456");
        BillingAccountDetailsFragment details = BillingAccountScreens.openDetails(main);

        // No toolbar inflates the fragment's menu here, so a PopupMenu supplies an empty Menu for
        // onCreateOptionsMenu to fill; the click is performed on the edit item's action view,
        // which carries the handler.
        Menu menu = new PopupMenu(main, null).getMenu();
        details.onCreateOptionsMenu(menu, main.getMenuInflater());
        menu.findItem(R.id.edit_billing_account_name).getActionView().performClick();
        // The dialog is found by the literal tag "TAG"; it is cast only after this wait, so a
        // pending transaction cannot yield null or another fragment.
        JobTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TAG") instanceof EditBillingAccountNameDialogFragment);
        EditBillingAccountNameDialogFragment dialog =
                (EditBillingAccountNameDialogFragment) main.getSupportFragmentManager().findFragmentByTag("TAG");
        HintLabelEditText name = (HintLabelEditText) dialog.getView().findViewById(R.id.edit_billing_account_name_et);
        // The field opens with the account's current seeded name, so the save below replaces an
        // existing value.
        assertEquals("Konto Anny", name.getTextString());
        name.setText("Rachunki domowe");
        dialog.getView().findViewById(R.id.edit_billing_account_name_save_tv).performClick();
        // The dialog leaving the fragment manager marks the save as done, so the title is checked
        // only after that.
        JobTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("TAG") == null);
        assertEquals("Rachunki domowe", details.getTitle());
        assertEquals(1, ((ViewGroup) details.getView().findViewById(R.id.number_group_layout)).getChildCount());

        main.goBack();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof BillingsFragment);
        RecyclerView reloaded = (RecyclerView) main.findViewById(R.id.billings_rv);
        // Exactly one row with the new text means the rename did not add a second account, only
        // changed the existing one.
        JobTests.waitFor(() -> reloaded.getChildCount() == 1
                && "Rachunki domowe".equals(((TextView) reloaded.getChildAt(0).findViewById(R.id.billing_item_name)).getText().toString()));
    }
}
