/*
 * Takes a number off a logged-in account through the code dialog, then checks both the server and
 * the list. NumbersListRows opens the number management screen and finds rows by number. The
 * dialog is found by its tag, and a one-element array carries it out of the waitFor lambdas. The
 * stub server records each SMS it sends, so the code is read from there and typed into the dialog.
 * Finally the test starts adding a number again to show that the dialog opens at its phone-number
 * step.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.fakes.RoboMenuItem;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.dialogs.AddNumberDialogFragment;
import pl.dalnevan.stubserver.StubServer;

/**
 * Job: remove a number. The delete action of a row opens the code dialog and sends the code by
 * SMS; the code takes the number off the account and off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteNumberJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }


    @Test
    public void numberIsRemovedWithTheCodeFromSms() throws Exception {
        final DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        final ManageNumbersFragment screen = NumbersListRows.open(main);
        JobTests.waitFor(() -> NumbersListRows.row(screen, "48600100201") != null);
        NumbersListRows.row(screen, "48600100201").deleteButton.performClick();

        // An array because a lambda may capture only effectively final locals; the waitFor
        // condition stores the fragment it finds in the array's one slot.
        final AddNumberDialogFragment[] dialog = new AddNumberDialogFragment[1];
        JobTests.waitFor(() -> (dialog[0] = (AddNumberDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(DeleteNumberDialogFragment.TAG)) != null && dialog[0].isResumed());
        dialog[0].getView().findViewById(R.id.dialog_verify_button_fl).performClick();
        JobTests.idle();
        // Clicking with the code field still empty asks for the code and triggers the SMS instead
        // of verifying.
        assertEquals("Podaj kod z SMS", ShadowToast.getTextOfLatestToast());
        JobTests.waitFor(() -> server.lastMessageTo("48600100201") != null);
        ((EditText) dialog[0].getView().findViewById(R.id.verify_code_et)).setText(server.lastMessageTo("48600100201").code);
        dialog[0].getView().findViewById(R.id.dialog_verify_button_fl).performClick();

        JobTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(DeleteNumberDialogFragment.TAG) == null
                && NumbersListRows.row(screen, "48600100201") == null);
        // The number's record on the server has no _owner field once it has left the account.
        assertFalse(server.number("48600100201").has("_owner"));

        // the shared model lets "Dodaj numer" open at the number step again
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.add_new_number_menu_item));
        JobTests.waitFor(() -> JobTests.screen(main) instanceof AddNumberFragment);
        ((ViewGroup) JobTests.screen(main).getView().findViewById(R.id.container)).getChildAt(0).performClick();
        JobTests.waitFor(() -> (dialog[0] = (AddNumberDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(AddNumberDialogFragment.TAG)) != null && dialog[0].isResumed());
        assertEquals(View.VISIBLE, dialog[0].getView().findViewById(R.id.add_phone_number_ll).getVisibility());
    }
}
