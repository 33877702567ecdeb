/*
 * Checks that confirming the hotline dialog starts a dial intent for the number held in the app's
 * string resources. The test marks the shadow package manager as having telephony, opens the
 * contact screen and clicks the call row. It then finds the confirmation dialog among the
 * activity's fragments, clicks OK and reads the next activity start that the shadow activity
 * recorded.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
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
import pl.dalnevan.dialogs.CallToCMOKDialog;

/**
 * Job: call the hotline. The contact screen's call row asks first; confirming dials the hotline.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void confirmedCallDialsHotline() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        // Declared before the call row is clicked, so any telephony check made at that point finds
        // the feature present.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        click(main, R.id.menu_contact);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ContactFragment);
        click(main, R.id.contact_call_to_cmok_row);
        JobTests.waitFor(() -> dialog(main) != null);

        dialog(main).getDialog().findViewById(R.id.dialog_ok_button_tv).performClick();
        // Idles before reading the recorded start, so the click's effects have run.
        JobTests.idle();

        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + main.getString(R.string.contact_cmok_number), dial.getDataString());
    }

    private static DialogFragment dialog(DalneVanActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // isAdded skips a dialog fragment that is still listed but no longer attached.
            if (f instanceof CallToCMOKDialog && f.isAdded()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static void click(DalneVanActivity main, int id) throws Exception {
        // Waits until the view exists, because a row or menu item may not be inflated yet when the
        // screen change is first reported.
        JobTests.waitFor(() -> main.findViewById(id) != null);
        main.findViewById(id).performClick();
    }
}
