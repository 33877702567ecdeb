package pl.dalnevan.fragments;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.activities.DalneVanActivity;

/** What the billing job tests share: the details of the one billing account, opened as a user does. */
public final class BillingAccountScreens {

    private BillingAccountScreens() {
    }

    /** Billings from the drawer (closed at once), then the account's row; waits for its details. */
    public static BillingAccountDetailsFragment openDetails(final DalneVanActivity main) throws Exception {
        main.openScreen(R.id.menu_billings);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof BillingsFragment);
        final RecyclerView accounts = (RecyclerView) main.findViewById(R.id.billings_rv);
        JobTests.waitFor(() -> accounts.getChildCount() == 1);
        accounts.getChildAt(0).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof BillingAccountDetailsFragment);
        return (BillingAccountDetailsFragment) JobTests.screen(main);
    }
}
