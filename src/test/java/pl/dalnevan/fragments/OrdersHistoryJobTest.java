/*
 * Covers the order history in two ways. The first test drives the screen: a search with the
 * default type yields the one seeded top-up, and a search with the spinner on bundles yields none
 * and shows the empty view. The second test checks the natural order of P4OrderDTO with no screen
 * at all. The orders() helper rebuilds, on each call, the orders held by the screen's manager, so
 * every check sees the model's current state.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.dto.OrdersListItemGroupI;
import pl.dalnevan.dto.P4OrderDTO;

/**
 * Job: order history. A search lists the number's orders of the range (the seeded top-up); the
 * bundle-purchase filter leaves none and shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersHistoryJobTest {

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void searchListsOrdersOfTheChosenType() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        main.openScreen(R.id.orders_history_name);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof OrdersHistoryFragment);
        OrdersHistoryFragment screen = (OrdersHistoryFragment) JobTests.screen(main);

        // The list is filled only by a search, so the button is tapped before the model is read.
        main.findViewById(R.id.call_history_search_btn_container).performClick();
        JobTests.waitFor(() -> orders(screen).size() == 1);
        assertEquals(4001, orders(screen).get(0).spitfireOrderId);
        assertEquals("TOPUP_ORDER", orders(screen).get(0).orderType);

        ((Spinner) main.findViewById(R.id.search_type_spinner)).setSelection(2); // bundles
        main.findViewById(R.id.call_history_search_btn_container).performClick();
        // An empty list alone could be seen before the new search finishes. Also requiring that
        // the manager is not fetching waits for the search's own result.
        JobTests.waitFor(() -> orders(screen).isEmpty() && !screen.ordersHistoryManager.isFetching());
        // ghostsView is the view expected to be visible when the search returns no orders.
        assertEquals(View.VISIBLE, screen.ghostsView.getVisibility());
    }

    @Test
    public void ordersSortNewestFirstWithUndatedOnesLast() {
        // Dates at 1000 ms and 2000 ms after the epoch, plus a null date, cover both comparison
        // paths.
        P4OrderDTO older = order(1, new Date(1000L));
        P4OrderDTO undated = order(2, null);
        P4OrderDTO newer = order(3, new Date(2000L));
        List<P4OrderDTO> orders = new ArrayList<>(Arrays.asList(older, undated, newer));
        // This uses P4OrderDTO's own compareTo. The expected result puts 2000 ms before 1000 ms,
        // with the undated order last.
        Collections.sort(orders);
        assertEquals(Arrays.asList(newer, older, undated), orders);
    }

    /**
     * Sets only the id and date, the two fields this sort test relies on.
     */
    private static P4OrderDTO order(int id, Date date) {
        P4OrderDTO order = new P4OrderDTO();
        order.spitfireOrderId = id;
        order.date = date;
        return order;
    }

    /**
     * Keeps only the P4OrderDTO entries of the model's group list and drops every other kind of
     * item.
     */
    private static List<P4OrderDTO> orders(OrdersHistoryFragment screen) {
        List<P4OrderDTO> orders = new ArrayList<>();
        for (OrdersListItemGroupI item : screen.ordersHistoryManager.getOrdersListModel().getItemGroupList()) {
            if (item instanceof P4OrderDTO) {
                orders.add((P4OrderDTO) item);
            }
        }
        return orders;
    }
}
