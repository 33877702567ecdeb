package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import pl.dalnevan.dialogs.RegisterSmsDialog;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.stubserver.StubServer;

/**
 * Job: register a number by SMS. The register button of an unregistered row, the SMS row, the
 * confirmation; the returning subscriber types the code sent and the server records the number
 * as registered.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterBySmsJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }


    @Test
    public void numberIsRegisteredWithTheCodeFromSms() throws Exception {
        final DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        final ManageNumbersFragment screen = NumbersListRows.open(main);
        JobTests.waitFor(() -> NumbersListRows.row(screen, "48600100201") != null);
        NumbersListRows.row(screen, "48600100201").itemView.findViewById(R.id.register_number_btn).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof RegisterNumberFragment);
        ((ViewGroup) JobTests.screen(main).getView().findViewById(R.id.container)).getChildAt(0).performClick();

        final Fragment[] dialog = new Fragment[1];
        JobTests.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof RegisterSmsDialog && f.getView() != null) dialog[0] = f;
            }
            return dialog[0] != null;
        });
        dialog[0].getView().findViewById(R.id.dialog_button_right).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof NextRegistrationFragment);
        final Fragment form = JobTests.screen(main);
        assertEquals("Wyślij kod ponownie", ((TextView) form.getView().findViewById(R.id.send_again_tv)).getText().toString());
        ((EditText) form.getView().findViewById(R.id.write_otp_et)).setText(server.lastMessageTo("48600100201").code);
        form.getView().findViewById(R.id.register_send_btn).performClick();

        JobTests.waitFor(() -> !(JobTests.screen(main) instanceof NextRegistrationFragment));
        assertTrue(server.number("48600100201").get("registered").getAsBoolean());
    }
}
