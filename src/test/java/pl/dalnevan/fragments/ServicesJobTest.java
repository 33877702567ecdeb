/*
 * Switches the number's first service from the services list and checks that the stub server and
 * the list agree. The expected labels and the target state come from the server's state before the
 * screen opens. ACTIVE expects "Aktywna" and a "Wyłącz" button and should end DEACTIVATED; any
 * other state expects "Nieaktywna" and "Aktywuj" and should end ACTIVE.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.dialogs.ServiceActivationDialogFragment;
import pl.dalnevan.stubserver.StubServer;

/**
 * Job: turn a prepaid service on or off. The services list shows the number's services; a row's
 * dialog switches it on the server and the list reloads with the new state.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void dialogSwitchesServiceOnServer() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        String before = serviceState();
        main.showFragment(new ServicesFragment(), false);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ServicesFragment);
        ListView list = (ListView) main.findViewById(R.id.services_lv);
        JobTests.waitFor(() -> list.getAdapter().getCount() > 0);
        boolean active = "ACTIVE".equals(before);
        // getView builds row 0 straight from the adapter, so the state label is read without
        // waiting for the list's layout.
        assertEquals(active ? "Aktywna" : "Nieaktywna", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.service_state_tv)).getText().toString());

        // performItemClick with a null view still reaches the list's item-click listener for
        // position 0.
        list.performItemClick(null, 0, 0);
        JobTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(ServiceActivationDialogFragment.TAG) != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(ServiceActivationDialogFragment.TAG);
        TextView button = (TextView) dialog.getDialog().findViewById(R.id.dialog_button_right);
        assertEquals(active ? "Wyłącz" : "Aktywuj", button.getText().toString());
        button.performClick();

        String after = active ? "DEACTIVATED" : "ACTIVE";
        JobTests.waitFor(() -> after.equals(serviceState()));
        JobTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(ServiceActivationDialogFragment.TAG) == null);
        // The adapter's first item must carry the new state, which shows that the list reloaded
        // from the server.
        JobTests.waitFor(() -> after.equals(((pl.dalnevan.dto.ServiceDTO) list.getAdapter().getItem(0)).state));
    }

    private String serviceState() {
        // Reads the state of the first entry in the server's _services array for the number, taken
        // as the same service as the list's row 0.
        return server.number("48600100200").getAsJsonArray("_services").get(0).getAsJsonObject().get("state").getAsString();
    }
}
