/*
 * Drives SMS registration from the numbers list for two accounts: a returning subscriber whose
 * form needs only the code, and a new one whose first-registration form also needs address,
 * contact and identity data. registrationForm does the shared steps (the row's button, the SMS
 * choice, the dialog's confirm) and returns whichever registration screen follows. Each test reads
 * the code the stub server recorded as sent to the number, fills in the form and then waits for
 * the numbers list to show the row without its register button.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;

import pl.dalnevan.dialogs.RegisterSmsDialog;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.stubserver.StubServer;
import pl.dalnevan.views.HintLabelEditText;

/**
 * Job: register a number by SMS. The register button of an unregistered row, the SMS row, the
 * confirmation; the returning subscriber types the code sent, a new one fills the first
 * registration form too; the server records the number as registered and the numbers list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterBySmsJobTest {

    /**
     * Kept so the tests can read the SMS codes the server sent and the numbers' registered flags.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }


    @Test
    public void numberIsRegisteredWithTheCodeFromSms() throws Exception {
        final DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        final Fragment form = registrationForm(main, "48600100201");
        assertTrue(form instanceof NextRegistrationFragment);
        assertEquals("Wyślij kod ponownie", ((TextView) form.getView().findViewById(R.id.send_again_tv)).getText().toString());
        ((EditText) form.getView().findViewById(R.id.write_otp_et)).setText(server.lastMessageTo("48600100201").code);
        // Submits the code typed above, which was taken from the server's last message to this
        // number rather than written into the test.
        form.getView().findViewById(R.id.register_send_btn).performClick();

        JobTests.waitFor(() -> JobTests.screen(main) instanceof ManageNumbersFragment);
        // The server's flag is checked first; the row check follows because the list fills in
        // again after the screen appears.
        assertTrue(server.number("48600100201").get("registered").getAsBoolean());
        waitForRegisteredRow(main, "48600100201");
    }

    @Test
    public void firstRegistrationOfPlCitizenSubmits() throws Exception {
        final DalneVanActivity main = JobTests.logIn("tomasz.nowy@example.com", "Start789");
        final Fragment form = registrationForm(main, "48600210021");
        assertTrue(form instanceof FirstRegistrationFragment);
        ((EditText) form.getView().findViewById(R.id.write_otp_et)).setText(server.lastMessageTo("48600210021").code);
        text(form, R.id.register_address, "ul. Nowa 2");
        text(form, R.id.register_post_code, "123456"); // pasted digits get their dash without a crash
        text(form, R.id.register_post_code, "00-002");
        text(form, R.id.register_city, "Warszawa");
        text(form, R.id.register_contact_number, "600210021");

        // an EU citizen's document number is shown and required; a bad first name is marked
        ((Spinner) form.getView().findViewById(R.id.choose_subject_spinner)).setSelection(1);
        // Idling applies the spinner change, so the fields for selection 1 are in place before the
        // name is typed.
        JobTests.idle();
        text(form, R.id.register_name_tv, "Tomasz!");
        form.getView().findViewById(R.id.register_first_time_register_btn).performClick();
        // The bad name must block submission, shown as a toast and as an error on the name field's
        // inner EditText.
        assertTrue(ShadowToast.showedToast("Popraw błędy w formularzu"));
        assertNotNull(((HintLabelEditText) form.getView().findViewById(R.id.register_name_tv)).getEditText().getError());
        text(form, R.id.register_name_tv, "Tomasz");

        ((Spinner) form.getView().findViewById(R.id.choose_subject_spinner)).setSelection(0);
        // Selection 0, the PL citizen case the test is named for, is filled with a PESEL in place
        // of the document number.
        JobTests.idle();
        text(form, R.id.register_pesel_tv, "44051401458");
        form.getView().findViewById(R.id.register_first_time_register_btn).performClick();

        JobTests.waitFor(() -> JobTests.screen(main) instanceof ManageNumbersFragment);
        assertTrue(server.number("48600210021").get("registered").getAsBoolean());
        waitForRegisteredRow(main, "48600210021");
    }

    /** Until the numbers list shows the number without its register button. */
    private static void waitForRegisteredRow(DalneVanActivity main, String msisdn) throws Exception {
        // Both conditions sit in one poll, and the row is looked up again from the current screen
        // on every try instead of being kept, because the list and its rows can be rebuilt.
        JobTests.waitFor(() -> NumbersListRows.row((ManageNumbersFragment) JobTests.screen(main), msisdn) != null
                && NumbersListRows.row((ManageNumbersFragment) JobTests.screen(main), msisdn).itemView
                        .findViewById(R.id.register_number_btn).getVisibility() == View.GONE);
    }

    /** From the numbers list, the SMS registration of the number up to the form it opens. */
    private static Fragment registrationForm(DalneVanActivity main, String msisdn) throws Exception {
        // Waits for the number's row before clicking, because the rows fill in after the list
        // screen shows.
        final ManageNumbersFragment screen = NumbersListRows.open(main);
        JobTests.waitFor(() -> NumbersListRows.row(screen, msisdn) != null);
        NumbersListRows.row(screen, msisdn).itemView.findViewById(R.id.register_number_btn).performClick();
        // Once this screen shows, child 0 of its container is clicked as the SMS choice.
        JobTests.waitFor(() -> JobTests.screen(main) instanceof RegisterNumberFragment);
        ((ViewGroup) JobTests.screen(main).getView().findViewById(R.id.container)).getChildAt(0).performClick();

        // The one-slot array lets the lambda hand out the dialog it finds; a dialog counts only
        // once its view exists, because the click needs the button inside it.
        final Fragment[] dialog = new Fragment[1];
        JobTests.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof RegisterSmsDialog && f.getView() != null) dialog[0] = f;
            }
            return dialog[0] != null;
        });
        dialog[0].getView().findViewById(R.id.dialog_button_right).performClick();
        // Any DalneVanFragment other than the register screen is accepted, so each caller checks
        // with instanceof which form came up.
        JobTests.waitFor(() -> JobTests.screen(main) instanceof DalneVanFragment
                && !(JobTests.screen(main) instanceof RegisterNumberFragment));
        return JobTests.screen(main);
    }

    /**
     * Sets the text through HintLabelEditText, the wrapper the form's fields use.
     */
    private static void text(Fragment form, int id, String value) {
        ((HintLabelEditText) form.getView().findViewById(id)).setText(value);
    }
}
