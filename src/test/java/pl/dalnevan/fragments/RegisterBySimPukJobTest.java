package pl.dalnevan.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;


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
 * Job: register a number by its SIM's PUK. The register button of an unregistered row, the SIM/PUK
 * row; the registered subscriber types the ICCID digits and the PUK, and the server records the
 * number as registered; its row on the list offers registering no more.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterBySimPukJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }


    @Test
    public void numberIsRegisteredWithPukAndIccidDigits() throws Exception {
        final DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        final ManageNumbersFragment screen = NumbersListRows.open(main);
        JobTests.waitFor(() -> NumbersListRows.row(screen, "48600100201") != null);
        NumbersListRows.row(screen, "48600100201").itemView.findViewById(R.id.register_number_btn).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof RegisterNumberFragment);
        ((ViewGroup) JobTests.screen(main).getView().findViewById(R.id.container)).getChildAt(1).performClick();

        JobTests.waitFor(() -> JobTests.screen(main) instanceof RegisterSimPukFragment);
        RegisterSimPukFragment form = (RegisterSimPukFragment) JobTests.screen(main);
        form.simEt.setText("321");
        form.pukEt.setText("87654321");
        form.getView().findViewById(R.id.register_btn).performClick();

        JobTests.waitFor(() -> JobTests.screen(main) instanceof ManageNumbersFragment);
        assertTrue(server.number("48600100201").get("registered").getAsBoolean());
        JobTests.waitFor(() -> NumbersListRows.row((ManageNumbersFragment) JobTests.screen(main), "48600100201") != null
                && NumbersListRows.row((ManageNumbersFragment) JobTests.screen(main), "48600100201").itemView
                        .findViewById(R.id.register_number_btn).getVisibility() == View.GONE);
    }
}
