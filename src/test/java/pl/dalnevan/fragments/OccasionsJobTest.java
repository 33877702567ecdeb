/*
 * Checks that asking for an occasion's code places a completed component order on the server and
 * then shows the code. After logging in, the test opens the occasions list, waits for the grid's
 * adapter to have items and clicks the first item's button. On the details screen it taps "get
 * code" and reads the newest entry of the number's "_orders" array on the server. Last, it moves
 * the main looper's clock on and waits for an eight-character code.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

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
 * Job: rewards. The occasions list shows the offers of the number's pass level; opening one and
 * asking for its code activates the coupon on the server and shows the code.
 */
@RunWith(RobolectricTestRunner.class)
public class OccasionsJobTest {

    /**
     * Set by startServer and read by orders() to inspect the server's record for the number.
     */
    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void gettingCodeActivatesCoupon() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        main.resolveFragmentClass(OccasionsListFragment.class, OccasionsListFragment.class, false);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof OccasionsListFragment);
        StaggeredGridView grid = (StaggeredGridView) JobTests.screen(main).getView().findViewById(R.id.occasions_lv);
        JobTests.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        ListAdapter adapter = grid.getAdapter();
        // The item view is built straight from the adapter with no convertView, so the click does
        // not depend on the grid having laid out its children.
        adapter.getView(0, null, grid).findViewById(R.id.occasion_item_btn).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof OccasionDetailsFragment);

        TextView getCode = (TextView) JobTests.screen(main).getView().findViewById(R.id.benefit_details_get_code_tv);
        getCode.performClick();
        // The wait needs more than one entry in "_orders". The last one is taken as the order this
        // tap created.
        JobTests.waitFor(() -> orders().size() > 1);
        JsonObject order = orders().get(orders().size() - 1).getAsJsonObject();
        assertEquals("COMPONENT_ORDER", order.get("orderType").getAsString());
        assertEquals("COMPLETED", order.get("status").getAsString());

        // The paused main looper runs tasks only when its clock moves, so advancing two seconds
        // lets delayed posts due by then execute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView code = (TextView) JobTests.screen(main).getView().findViewById(R.id.benefit_details_code_tv);
        JobTests.waitFor(() -> code.getText().length() == 8);
    }

    /**
     * getAsJsonArray returns null when "_orders" is absent, which would make size() in the wait
     * throw.
     */
    private static JsonArray orders() {
        return server.number("48600100200").getAsJsonArray("_orders");
    }
}
