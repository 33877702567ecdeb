/*
 * Renames a number through its edit dialog on the numbers list, then checks both the row's name
 * view and the name the stub server stores.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import pl.dalnevan.dialogs.EditPhoneNameDF;
import pl.dalnevan.views.HintLabelEditText;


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
 * Job: rename a number. The edit action of a row on the numbers list opens the name dialog; the
 * saved name is the number's name on the server and the row shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class RenameNumberJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }


    @Test
    public void savedNameIsKeptAndShown() throws Exception {
        final DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        final ManageNumbersFragment screen = NumbersListRows.open(main);
        JobTests.waitFor(() -> NumbersListRows.row(screen, "48600100201") != null);
        NumbersListRows.row(screen, "48600100201").editButton.performClick();

        final Fragment[] dialog = new Fragment[1];
        // The dialog is found by its TAG, and the one-slot array carries it out of the lambda.
        JobTests.waitFor(() -> (dialog[0] = main.getSupportFragmentManager().findFragmentByTag(EditPhoneNameDF.TAG)) != null);
        ((HintLabelEditText) dialog[0].getView().findViewById(R.id.edit_phone_name_et)).setText("Tablet Ani");
        dialog[0].getView().findViewById(R.id.edit_phone_name_save_tv).performClick();

        // Waits for the dialog to be gone and for the row to show the new name in one poll; the
        // server is checked only after the app shows the name.
        JobTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(EditPhoneNameDF.TAG) == null
                && "Tablet Ani".equals(NumbersListRows.row(screen, "48600100201").numberNameTv.getText().toString()));
        assertEquals("Tablet Ani", server.number("48600100201").get("name").getAsString());
    }
}
