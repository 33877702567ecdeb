package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;

/**
 * Job: billing accounts and arrears. The postpaid customer's accounts are listed with the total of
 * what is unpaid on their invoices; an account opens its details with its numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingsJobTest {

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void accountsShowArrearsAndOpenDetails() throws Exception {
        DalneVanActivity main = JobTests.logIn("anna.nowak@example.com", "Tajne456");
        main.openScreen(R.id.menu_billings);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof BillingsFragment);
        RecyclerView accounts = (RecyclerView) main.findViewById(R.id.billings_rv);
        JobTests.waitFor(() -> accounts.getChildCount() == 1);

        // invoice 2 has 29 of 49 unpaid, invoice 3 all 39; invoice 1 is paid
        View arrears = main.findViewById(R.id.topArrearsLayout);
        assertEquals(View.VISIBLE, arrears.getVisibility());
        assertEquals("68.0 zł", ((TextView) main.findViewById(R.id.arrears_value)).getText().toString());

        accounts.getChildAt(0).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof BillingAccountDetailsFragment);
        BillingAccountDetailsFragment details = (BillingAccountDetailsFragment) JobTests.screen(main);
        assertEquals("Konto Anny", details.getTitle());
        assertEquals(1, details.numberGroupLayout.getChildCount());
        assertEquals("68.0 zł", details.valueTv.getText().toString());
    }
}
