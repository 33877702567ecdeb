/*
 * Walks the PUK path of adding a number against a fresh stub server: the numbers list's add item,
 * the second row of the add-number chooser, then the form's fields and accept button. Afterwards
 * the server must record owner 1 for the number. On the numbers list the form returns to, the new
 * row's tariff text must match the expected one.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.stubserver.StubServer;

/**
 * Job: add a number with its SIM's ICCID digits and PUK. "+" on the numbers list, the SIM/PUK row,
 * the form with the agreement; the number joins the account and the list opens, showing its tariff.
 */
@RunWith(RobolectricTestRunner.class)
public class AddNumberByPukJobTest {

    /**
     * Kept so the test can read the number's record straight from the stub server after the form
     * is sent.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }


    @Test
    public void numberIsAddedWithPukAndIccidDigits() throws Exception {
        final DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        NumbersListRows.open(main).onOptionsItemSelected(new RoboMenuItem(R.id.add_new_number_menu_item));
        JobTests.waitFor(() -> JobTests.screen(main) instanceof AddNumberFragment);
        ((ViewGroup) JobTests.screen(main).getView().findViewById(R.id.container)).getChildAt(1).performClick();
        // The agreements appear after the screen itself, so the wait also requires the agreement
        // checkbox to exist before it is clicked.
        JobTests.waitFor(() -> JobTests.screen(main) instanceof VerifyAddByPukSimFragment
                && JobTests.screen(main).getView().findViewById(R.id.agreement_item_chll) != null);
        final VerifyAddByPukSimFragment form = (VerifyAddByPukSimFragment) JobTests.screen(main);
        form.agreementsLayout.findViewById(R.id.agreement_item_chll).performClick();
        // The number is typed without the 48 prefix; the server keys it as 48600300400, the key
        // read below.
        form.phoneNumberEt.setText("600300400");
        form.simNumberEt.setText("999");
        form.pukNumberEt.setText("99998888");
        form.getView().findViewById(R.id.accept_button).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ManageNumbersFragment);
        assertEquals(1L, server.number("48600300400").get("_owner").getAsLong());
        ManageNumbersFragment numbers = (ManageNumbersFragment) JobTests.screen(main);
        JobTests.waitFor(() -> {
            // The layout call sits inside the polled lambda, so each poll lays the list out again
            // after any new data before looking for the row.
            numbers.phoneNumbersRv.layout(0, 0, 1080, 1920); // a screen tall enough for the third number
            return NumbersListRows.row(numbers, "48600300400") != null;
        });
        assertEquals("Na kartę, przejście na plan Prepaid",
                NumbersListRows.row(numbers, "48600300400").tariffNameTv.getText().toString());
    }
}
