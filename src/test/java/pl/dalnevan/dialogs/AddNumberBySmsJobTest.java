package pl.dalnevan.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.fragments.AddNumberFragment;
import pl.dalnevan.fragments.ManageNumbersFragment;
import pl.dalnevan.fragments.NoNumberFragment;
import pl.dalnevan.stubserver.StubServer;

/**
 * Job: add a number with an SMS code. A user without numbers: "add number" on the no-number screen,
 * the SMS row, then the dialog: the number and the agreement, the code the server sent; the number
 * joins the account, and the numbers list shows it. Adding a further number keeps the selected one.
 */
@RunWith(RobolectricTestRunner.class)
public class AddNumberBySmsJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }


    @Test
    public void firstNumberIsAddedWithTheCodeFromSms() throws Exception {
        final DalneVanActivity main = JobTests.logIn("ola.bez.numeru@example.com", "Start789");
        JobTests.waitFor(() -> JobTests.screen(main) instanceof NoNumberFragment);
        main.findViewById(R.id.no_number_add_number_btn_fl).performClick();
        final AddNumberDialogFragment dialog = smsDialog(main);
        dialog.dialogGetCodeButtonFl.performClick();
        JobTests.idle();
        assertEquals("Podaj poprawny numer telefonu", ShadowToast.getTextOfLatestToast());
        requestCode(dialog, "600300401");

        dialog.dialogVerifyButtonFl.performClick();
        JobTests.idle();
        assertEquals("Podaj kod z SMS", ShadowToast.getTextOfLatestToast());
        dialog.verifyCodeEt.setText(server.lastMessageTo("48600300401").code);
        dialog.dialogVerifyButtonFl.performClick();

        JobTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(AddNumberDialogFragment.TAG) == null);
        assertEquals(5L, server.number("48600300401").get("_owner").getAsLong());
        RecyclerView list = (RecyclerView) numbersScreen(main).getView().findViewById(R.id.numbers_rv);
        assertEquals(View.VISIBLE, list.getVisibility()); // not only the progress bar
        assertEquals(2, list.getAdapter().getItemCount()); // the heading and the number
    }

    @Test
    public void addingANumberThatSortsFirstKeepsTheSelectedNumber() throws Exception {
        final DalneVanActivity main = JobTests.logIn("kwiaciarnia.roza@example.com", "Faktura12");
        final TextView selected = (TextView) main.findViewById(R.id.numbers_picker).findViewById(R.id.number_value);
        JobTests.waitFor(() -> selected.getText().length() > 0);
        final String before = selected.getText().toString(); // 48 600 600 700, the only number
        numbersScreen(main).onOptionsItemSelected(new RoboMenuItem(R.id.add_new_number_menu_item));
        final AddNumberDialogFragment dialog = smsDialog(main);
        requestCode(dialog, "600300400"); // sorts before 48600600700
        dialog.verifyCodeEt.setText(server.lastMessageTo("48600300400").code);
        dialog.dialogVerifyButtonFl.performClick();

        JobTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(AddNumberDialogFragment.TAG) == null);
        assertEquals(7L, server.number("48600300400").get("_owner").getAsLong());
        JobTests.idle();
        assertEquals(before, selected.getText().toString());
    }

    /** The numbers list, opened as its drawer item does (the drawer closed at once). */
    private static Fragment numbersScreen(DalneVanActivity main) throws Exception {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        main.resolveFragmentClass(ManageNumbersFragment.class, ManageNumbersFragment.class, false);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ManageNumbersFragment);
        return JobTests.screen(main);
    }

    /** On the "add number" screen, its SMS row; waits for the dialog it opens. */
    private static AddNumberDialogFragment smsDialog(DalneVanActivity main) throws Exception {
        JobTests.waitFor(() -> JobTests.screen(main) instanceof AddNumberFragment);
        ((ViewGroup) JobTests.screen(main).getView().findViewById(R.id.container)).getChildAt(0).performClick();
        final AddNumberDialogFragment[] dialog = new AddNumberDialogFragment[1];
        JobTests.waitFor(() -> (dialog[0] = (AddNumberDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(AddNumberDialogFragment.TAG)) != null && dialog[0].dialogGetCodeButtonFl.isEnabled());
        return dialog[0];
    }

    /** Types the number, ticks the agreement and asks for the code; waits for the code field. */
    private static void requestCode(AddNumberDialogFragment dialog, String number) throws Exception {
        dialog.phoneNumberEt.setText(number);
        ListView agreements = dialog.agreementsListLl.getAgreementsLv();
        shadowOf(agreements).populateItems();
        agreements.getChildAt(0).findViewById(R.id.agreement_item_chll).performClick();
        dialog.dialogGetCodeButtonFl.performClick();
        JobTests.waitFor(() -> dialog.verifyPhoneNumberLl.getVisibility() == View.VISIBLE);
    }
}
