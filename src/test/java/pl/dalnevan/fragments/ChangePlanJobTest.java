package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.stubserver.StubServer;

/**
 * Job: change the postpaid plan. "Change plan" on the dashboard lists the plans; choosing another
 * plan and confirming makes it the number's plan on the server, and the plans screen's current one.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePlanJobTest {

    private static StubServer server;

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void choosingOtherPlanActivatesIt() throws Exception {
        DalneVanActivity main = JobTests.logIn("anna.nowak@example.com", "Tajne456");
        JobTests.waitFor(() -> JobTests.screen(main) instanceof PostpaidDashboardFragment);
        main.findViewById(R.id.rebuild_postpaid).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ConfigureSubscriptionFragment);
        JobTests.waitFor(() -> buyButtons(main).size() > 1);

        buyButtons(main).get(1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_save_button_tv).performClick();

        JobTests.waitFor(() -> planSku() == 202);
        assertEquals("Plan L", server.number("48600200300").get("complexBundleName").getAsString());
        // Plan L is now the current plan: it offers no buy button, Plan M does
        JobTests.waitFor(() -> buyButtons(main).get(0).getVisibility() == View.VISIBLE
                && buyButtons(main).get(1).getVisibility() == View.GONE);
    }

    /** The plans' buy buttons, shown or not, in the order of the plans, once the screen is laid out. */
    private static List<View> buyButtons(DalneVanActivity main) {
        View root = JobTests.screen(main).getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<View> found = new ArrayList<>();
        collect(root, R.id.bundle_buy_active_btn_fl, found);
        return found;
    }

    private static int planSku() {
        return server.number("48600200300").getAsJsonObject("complexBundlePostpaidCyclicChangePack").get("skuId").getAsInt();
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
