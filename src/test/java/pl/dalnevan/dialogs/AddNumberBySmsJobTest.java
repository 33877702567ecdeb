package pl.dalnevan.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
 * joins the account, and the numbers list shows it.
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
        JobTests.waitFor(() -> JobTests.screen(main) instanceof AddNumberFragment);
        ((ViewGroup) JobTests.screen(main).getView().findViewById(R.id.container)).getChildAt(0).performClick();

        final AddNumberDialogFragment[] dialog = new AddNumberDialogFragment[1];
        JobTests.waitFor(() -> (dialog[0] = (AddNumberDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(AddNumberDialogFragment.TAG)) != null && dialog[0].dialogGetCodeButtonFl.isEnabled());
        dialog[0].dialogGetCodeButtonFl.performClick();
        JobTests.idle();
        assertEquals("Podaj poprawny numer telefonu", ShadowToast.getTextOfLatestToast());
        dialog[0].phoneNumberEt.setText("600300401");
        ListView agreements = dialog[0].agreementsListLl.getAgreementsLv();
        shadowOf(agreements).populateItems();
        agreements.getChildAt(0).findViewById(R.id.agreement_item_chll).performClick();
        dialog[0].dialogGetCodeButtonFl.performClick();
        JobTests.waitFor(() -> dialog[0].verifyPhoneNumberLl.getVisibility() == View.VISIBLE);

        dialog[0].dialogVerifyButtonFl.performClick();
        JobTests.idle();
        assertEquals("Podaj kod z SMS", ShadowToast.getTextOfLatestToast());
        dialog[0].verifyCodeEt.setText(server.lastMessageTo("48600300401").code);
        dialog[0].dialogVerifyButtonFl.performClick();

        JobTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(AddNumberDialogFragment.TAG) == null);
        assertEquals(5L, server.number("48600300401").get("_owner").getAsLong());
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        main.resolveFragmentClass(ManageNumbersFragment.class, ManageNumbersFragment.class, false);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ManageNumbersFragment);
        RecyclerView list = (RecyclerView) JobTests.screen(main).getView().findViewById(R.id.numbers_rv);
        assertEquals(View.VISIBLE, list.getVisibility()); // not only the progress bar
        assertEquals(2, list.getAdapter().getItemCount()); // the heading and the number
    }
}
