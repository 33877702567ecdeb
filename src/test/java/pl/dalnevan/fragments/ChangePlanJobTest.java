package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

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
import pl.dalnevan.dialogs.RebuildPostpaidDialogFragment;
import pl.dalnevan.stubserver.StubServer;

/**
 * Job: change the postpaid plan or its components. "Change plan" on the dashboard lists the plans;
 * choosing another plan and confirming makes it the number's plan on the server, and the plans
 * screen's current one. "Configure" on the current plan lists the application bundles; a custom plan
 * (no plan, own components) opens its components, and one of them rebuilt with another bundle
 * changes on the server.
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

    @Test
    public void configuringCurrentPlanListsApplicationBundles() throws Exception {
        DalneVanActivity main = JobTests.logIn("anna.nowak@example.com", "Tajne456");
        openPlans(main);
        shown(main, R.id.configure_bundle_container).get(0).performClick(); // "Skonfiguruj" on Plan M
        JobTests.waitFor(() -> JobTests.screen(main) instanceof RebuildPostpaidBundleFragment);
        RecyclerView bundles = ((RebuildPostpaidBundleFragment) JobTests.screen(main)).bundlesListRv;
        JobTests.waitFor(() -> bundles.getChildCount() == 1);
        TextView bundle = (TextView) bundles.getChildAt(0).findViewById(R.id.nameTv);
        assertEquals("Aplikacje bez limitu", bundle.getText().toString());
    }

    @Test
    public void customPlanRebuildsOneComponent() throws Exception {
        DalneVanActivity main = JobTests.logIn("tomasz.abonent@example.com", "Abon321");
        openPlans(main);
        View row = shown(main, R.id.configure_bundle_container).get(0); // the custom plan's own row
        assertEquals("Skonfiguruj", ((TextView) row.findViewById(R.id.configure_txt)).getText().toString());
        row.performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof CreateConfigurationFragment);
        LinearLayout current = ((CreateConfigurationFragment) JobTests.screen(main)).currentBundlesContainer;
        assertEquals(4, current.getChildCount());
        current.getChildAt(2).performClick(); // data, 5 GB (product 221)
        JobTests.waitFor(() -> JobTests.screen(main) instanceof RebuildPostpaidBundleFragment);
        RebuildPostpaidBundleFragment rebuild = (RebuildPostpaidBundleFragment) JobTests.screen(main);
        JobTests.waitFor(() -> rebuild.bundlesListRv.getChildCount() == 2);
        rebuild.bundlesListRv.getChildAt(1).performClick(); // 15 GB (product 222)
        Menu menu = new PopupMenu(main, null).getMenu();
        rebuild.onCreateOptionsMenu(menu, main.getMenuInflater());
        menu.findItem(R.id.baseMenuItem).getActionView().performClick();
        JobTests.waitFor(() -> dialog(main) != null);
        dialog(main).getView().findViewById(R.id.dialog_button_right).performClick();

        JobTests.waitFor(() -> server.number("48600500600").getAsJsonObject("dataPostpaidCyclicChangePack")
                .get("skuId").getAsInt() == 222);
    }

    private static void openPlans(DalneVanActivity main) throws Exception {
        JobTests.waitFor(() -> JobTests.screen(main) instanceof PostpaidDashboardFragment);
        main.findViewById(R.id.rebuild_postpaid).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ConfigureSubscriptionFragment);
        JobTests.waitFor(() -> !shown(main, R.id.configure_bundle_container).isEmpty());
    }

    /** The views with the id that the laid-out screen shows. */
    private static List<View> shown(DalneVanActivity main, int id) {
        View root = JobTests.screen(main).getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        found.removeIf(v -> v.getVisibility() != View.VISIBLE);
        return found;
    }

    private static RebuildPostpaidDialogFragment dialog(DalneVanActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RebuildPostpaidDialogFragment && f.getView() != null) {
                return (RebuildPostpaidDialogFragment) f;
            }
        }
        return null;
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
