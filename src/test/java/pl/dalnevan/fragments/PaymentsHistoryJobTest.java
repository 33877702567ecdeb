package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;

/**
 * Job: payment history of a billing account. The account's details open the list of the payments
 * the server holds for it (two transfers in the seed).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsHistoryJobTest {

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void accountDetailsOpenItsPayments() throws Exception {
        DalneVanActivity main = JobTests.logIn("anna.nowak@example.com", "Tajne456");
        BillingAccountScreens.openDetails(main);

        main.findViewById(R.id.billings_payments_history).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof BillingPaymentsHistoryFragment);
        RecyclerView payments = (RecyclerView) main.findViewById(R.id.payments_history_rv);
        JobTests.waitFor(() -> payments.getAdapter().getItemCount() > 0);
        int rows = 0;
        for (int i = 0; i < payments.getAdapter().getItemCount(); i++) {
            if (payments.getAdapter().getItemViewType(i) == 2) {
                rows++;
            }
        }
        assertEquals(2, rows);
    }
}
