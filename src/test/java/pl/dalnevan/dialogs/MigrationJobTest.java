package pl.dalnevan.dialogs;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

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

/**
 * Job: migrate to a subscription. Confirming the migration dialog activates the subscription
 * product on the server. (Nothing in the app opens the dialog yet; the test shows it as a host
 * would, with the product in its "arg_content" argument.)
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationJobTest {

    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void confirmingActivatesSubscription() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        MigrationConfirmationDialog dialog = new MigrationConfirmationDialog();
        Bundle args = new Bundle();
        args.putInt("arg_content", 105);
        dialog.setArguments(args);
        main.showDialog(dialog, "migration");
        JobTests.waitFor(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());

        dialog.getDialog().findViewById(R.id.dialog_positive_button_tv).performClick();
        JobTests.waitFor(() -> number().has("complexBundleName"));
        assertEquals("Pakiet 3w1 M", number().get("complexBundleName").getAsString());
        assertEquals(20.0, number().getAsJsonObject("customerBalancesDto").getAsJsonObject("generalBalance")
                .get("quantity").getAsDouble(), 0.001);
    }

    private static JsonObject number() {
        return server.number("48600100200");
    }
}
