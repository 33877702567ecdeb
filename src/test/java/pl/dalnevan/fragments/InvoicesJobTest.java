/*
 * Follows an invoice from the billing account's list to its PDF download. After logging in, the
 * test opens the account details through the shared helper and then the invoice list. It taps the
 * first non-header row and checks the details screen: the invoice passed in its arguments, the
 * amount left to pay and the transfer account. It then fills a menu by hand, clicks the download
 * action and answers the storage permission request itself. Finally it checks the toast and the
 * one DownloadManager request, and fetches that request's address from the stub server.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.dto.JscInvoiceDTO;

/**
 * Job: view invoices and download the PDF. The account's invoices are listed; an invoice shows what
 * is left to pay and the transfer account, and its download (once storage is allowed) fetches the
 * server's PDF address.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesJobTest {

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        // The returned server is not kept, because this test reads server output only over HTTP.
        TestServer.fresh();
    }

    @Test
    public void invoiceShowsWhatIsDueAndDownloadsItsPdf() throws Exception {
        DalneVanActivity main = JobTests.logIn("anna.nowak@example.com", "Tajne456");
        BillingAccountScreens.openDetails(main);
        main.findViewById(R.id.billings_my_invoices).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof MyInvoicesFragment);
        RecyclerView invoices = (RecyclerView) main.findViewById(R.id.invoicesRv);
        // The row search below needs a non-header item after the headers, so it waits for more
        // than three items.
        JobTests.waitFor(() -> invoices.getAdapter().getItemCount() > 3);

        // the newest invoice's row, under its year and month headers
        int row = 0;
        // View type 0 counts as a header. For types [0, 0, 1, …] the loop stops with row 2.
        while (invoices.getAdapter().getItemViewType(row) == 0) {
            row++;
        }
        // getChildAt takes a layout child index, which equals the adapter position only while the
        // list is unscrolled from position 0.
        invoices.getChildAt(row).performClick();
        JobTests.waitFor(() -> JobTests.screen(main) instanceof InvoiceDetailsFragment);
        InvoiceDetailsFragment details = (InvoiceDetailsFragment) JobTests.screen(main);
        // Reading the "arg_invoice" argument checks which invoice the click handed to the details
        // screen.
        JscInvoiceDTO invoice = (JscInvoiceDTO) details.getArguments().getSerializable("arg_invoice");
        assertEquals("FV/2026/003", invoice.invoiceCode);
        assertEquals("Pozostało do zapłaty", ((TextView) ((ViewGroup) main.findViewById(R.id.paidStatusGroup)).getChildAt(0)).getText().toString());
        assertEquals("39.0 zł", ((TextView) main.findViewById(R.id.paidStatusValue)).getText().toString());
        TextView transferAccount = (TextView) main.findViewById(R.id.accountNumber);
        // Unlike the fields above, the account number is polled, so it may be filled in after the
        // screen opens.
        JobTests.waitFor(() -> "12-1050-0000-0000-7001-0000-0001".equals(transferAccount.getText().toString()));

        // PopupMenu only supplies an empty Menu. The fragment's own onCreateOptionsMenu fills it,
        // so its action view can be clicked.
        Menu menu = new PopupMenu(main, null).getMenu();
        details.onCreateOptionsMenu(menu, main.getMenuInflater());
        TextView action = (TextView) menu.findItem(R.id.baseMenuItem).getActionView();
        assertEquals("Pobierz", action.getText().toString());
        action.performClick();
        // Robolectric records the request but shows no dialog and gives no answer. The test
        // therefore grants the permission in the shadow app and delivers the result to the
        // fragment itself.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        details.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals("Pobieram fakturę…", ShadowToast.getTextOfLatestToast());

        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one enqueued request is expected, so a second enqueue would keep this condition
        // false.
        JobTests.waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        Cursor download = downloads.query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        assertEquals("FV/2026/003", download.getString(download.getColumnIndex(DownloadManager.COLUMN_TITLE)));
        String address = download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI));
        // The recorded URI is fetched straight from the stub server, so the address must be
        // reachable and must serve a PDF.
        HttpURLConnection pdf = (HttpURLConnection) new URL(address).openConnection();
        assertEquals(200, pdf.getResponseCode());
        assertEquals("application/pdf", pdf.getContentType());
    }
}
