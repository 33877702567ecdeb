package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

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

/**
 * Job: get an invoice for an order. An order that has an invoice offers to send it; "send to
 * e-mail" makes the server mail the invoice to the user's address.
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

        JobTests.waitFor(() -> server.lastMessageTo("jan.kowalski@example.com") != null);
        assertEquals("Faktura do zamówienia ORD-4101", server.lastMessageTo("jan.kowalski@example.com").subject);
        JobTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("123") != null);
        DialogFragment info = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("123");
        JobTests.waitFor(() -> info.getDialog() != null);
        assertEquals("Fakturę wysłaliśmy na Twój adres e-mail.",
                ((TextView) info.getDialog().findViewById(R.id.dialog_text_tv)).getText().toString());
    }
}
