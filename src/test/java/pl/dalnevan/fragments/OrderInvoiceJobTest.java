package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.stubserver.StubServer;
import pl.dalnevan.views.HintLabelEditText;

/**
 * Job: get an invoice for an order. An order that has an invoice offers to send it; "send to
 * e-mail" makes the server mail the invoice to the user's address. A company's order without one
 * offers to request it: the form comes filled with the invoice data and the server issues and
 * mails the invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderInvoiceJobTest {

    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void sendToEmailMailsTheInvoice() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        ViewGroup numbers = (ViewGroup) main.findViewById(R.id.numbers_container);
        JobTests.waitFor(() -> numbers.getChildCount() == 4);
        numbers.getChildAt(2).performClick(); // the tablet, 48600100201, with an invoiced order
        TextView name = (TextView) main.findViewById(R.id.number_name);
        JobTests.waitFor(() -> "Tablet".equals(name.getText().toString()));
        openOrderAction(main);

        JobTests.waitFor(() -> server.lastMessageTo("jan.kowalski@example.com") != null);
        assertEquals("Faktura do zamówienia ORD-4101", server.lastMessageTo("jan.kowalski@example.com").subject);
        JobTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("123") != null);
        DialogFragment info = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("123");
        JobTests.waitFor(() -> info.getDialog() != null);
        assertEquals("Fakturę wysłaliśmy na Twój adres e-mail.",
                ((TextView) info.getDialog().findViewById(R.id.dialog_text_tv)).getText().toString());
    }

    @Test
    public void companyRequestsInvoiceForTopUp() throws Exception {
        DalneVanActivity main = JobTests.logIn("kwiaciarnia.roza@example.com", "Faktura12");
        openOrderAction(main);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof SendInvoiceDataFragment);
        HintLabelEditText nip = (HintLabelEditText) main.findViewById(R.id.edit_account_company_nip_tv);
        assertEquals("5250001003", nip.getTextString());
        main.findViewById(R.id.send_invoice_generate_btn).performClick();

        JobTests.waitFor(() -> JobTests.screen(main) instanceof OrdersHistoryFragment);
        assertEquals("Faktura do zamówienia ORD-4201", server.lastMessageTo("kwiaciarnia.roza@example.com").subject);
        assertTrue(server.number("48600600700").getAsJsonArray("_orders").get(0).getAsJsonObject().has("invoice"));
    }

    /** Opens the order history of the selected number and taps the invoice action of its one order. */
    private static void openOrderAction(DalneVanActivity main) throws Exception {
        main.openScreen(R.id.orders_history_name);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof OrdersHistoryFragment);
        OrdersHistoryFragment screen = (OrdersHistoryFragment) JobTests.screen(main);

        main.findViewById(R.id.call_history_search_btn_container).performClick();
        ExpandableListView list = screen.ordersHistoryLv;
        JobTests.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2); // header and order
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(1));
        list.getExpandableListAdapter().getChildView(1, 0, true, null, list)
                .findViewById(R.id.orders_list_generate_invoice_btn_container).performClick();
    }
}
