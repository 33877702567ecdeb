/*
 * Orders a replacement SIM for the logged-in number with the option to block the current SIM
 * ticked, then confirms. Before confirming, the server's number must hold no _newSim entry;
 * afterwards it must hold one with the chosen size and a suspended state, and the dialog must
 * close. confirmation finds the open dialog by scanning the activity's fragments.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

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
 * Job: order a replacement SIM. Nothing is sent until the confirmation dialog is accepted; then
 * the server records the order and, with the box ticked, blocks the current SIM.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplaceSimJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void confirmedOrderIsRecorded() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        click(main, R.id.replace_sim_title);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ReplaceSimFragment);
        // Ticks the block option, which the suspended state asserted later depends on.
        click(main, R.id.replace_sim_block_current_sim_ll);
        click(main, R.id.replace_sim_save_tv);
        JobTests.waitFor(() -> confirmation(main) != null);
        // While the dialog waits for an answer, nothing has reached the server.
        assertNull(server.number("48600100200").get("_newSim"));

        confirmation(main).getDialog().findViewById(R.id.dialog_ok_button_tv).performClick();
        JobTests.waitFor(() -> server.number("48600100200").has("_newSim"));
        assertEquals("DUAL_NORMAL_MICRO", server.number("48600100200").getAsJsonObject("_newSim").get("size").getAsString());
        assertEquals("suspended", server.number("48600100200").getAsJsonObject("customerBalancesDto").get("msisdnState").getAsString());
        JobTests.waitFor(() -> confirmation(main) == null);
    }

    private static DialogFragment confirmation(DalneVanActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first added DialogFragment whose dialog exists, skipping fragments that
            // have no dialog yet or are no longer added.
            if (f instanceof DialogFragment && f.isAdded() && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static void click(DalneVanActivity main, int id) throws Exception {
        // Waits for the view first, because screens change asynchronously and the id may not be in
        // the layout yet.
        JobTests.waitFor(() -> main.findViewById(id) != null);
        main.findViewById(id).performClick();
    }
}
