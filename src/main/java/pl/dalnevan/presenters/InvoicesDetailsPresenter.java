/*
 * Shows one invoice and the billing account's bank account number, and downloads the invoice PDF.
 * The caller sets the invoice and account id before attaching a view, because attachView shows the
 * invoice and both requests read them. refresh fetches the account details and posts the result as
 * an AccountNumberEvent, whose handler stores it and shows it formatted. downloadInvoice asks the
 * API for a link and hands it to the system DownloadManager. Storage permission events either
 * retry the download or show an error.
 */
package pl.dalnevan.presenters;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.dto.BillingAccountDetailsDTO;
import pl.dalnevan.dto.JscInvoiceDTO;
import pl.dalnevan.dto.JscInvoiceLinksRequestDTO;
import pl.dalnevan.events.AccountNumberEvent;
import pl.dalnevan.events.PermissionGrantedEvent;
import pl.dalnevan.events.PermissionsDeniedEvent;
import pl.dalnevan.model.JscInvoiceLinksResponseDTO;
import pl.dalnevan.utils.PermissionsHelper;
import pl.dalnevan.views.interfaces.InvoicesDetailsView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InvoicesDetailsPresenter extends BaseEventPresenter<InvoicesDetailsView> {

    @Inject
    DownloadManager downloadManager;

    @Inject
    ApiClient.DalneVanRestApi api;

    private JscInvoiceDTO invoice;

    /**
     * Sent as the account id in both API requests; it stays zero until setAccountId is called.
     */
    private int accountId;
    private String accountNumber;

    public void refresh() {
        loadBillingAccountDetails();
    }

    public void setInvoice(final JscInvoiceDTO invoice) {
        this.invoice = invoice;
    }

    public void setAccountId(final int accountId) {
        this.accountId = accountId;
    }

    public void downloadInvoice() {
        getView().showEmpty();
        requestInvoiceUrl();
    }

    private void requestInvoiceUrl() {
        // Request failures show the invoice error on the view, if one is attached.
        api.getDownloadInvoiceUrl(accountId, new JscInvoiceLinksRequestDTO(invoice.invoiceCode), new Callback<JscInvoiceLinksResponseDTO>() {
            @Override
            public void success(final JscInvoiceLinksResponseDTO jscInvoiceLinksResponseDTO, final Response response) {
                startDownload(jscInvoiceLinksResponseDTO.url);
            }

            @Override
            public void failure(final RetrofitError error) {
                final InvoicesDetailsView view = getView();
                if (view != null) {
                    view.showInvoiceError();
                }
            }
        });
    }

    private void loadBillingAccountDetails() {
        // Both outcomes post an AccountNumberEvent on the default bus, so the view is updated only
        // through a registered subscriber's onEventMainThread; a failure sends "-" in place of the
        // number.
        api.getBillingAccountDetails(accountId, new Callback<BillingAccountDetailsDTO>() {
            @Override
            public void success(final BillingAccountDetailsDTO billingAccountDetailsDTO, final Response response) {
                EventBus.getDefault().post(new AccountNumberEvent(billingAccountDetailsDTO.virtualBankAccountNumber));
            }

            @Override
            public void failure(final RetrofitError error) {
                EventBus.getDefault().post(new AccountNumberEvent("-"));
            }
        });
    }

    @Override
    public void attachView(final InvoicesDetailsView view) {
        super.attachView(view);
        getView().showInvoice(invoice);
    }

    private void startDownload(final String url) {
        // With no link, nothing is enqueued and the view, if one is attached, shows its loading
        // state.
        if (url != null) {
            Uri uri = Uri.parse(url);

            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Allows both Wi-Fi and mobile data, saves the file in the public Downloads folder as
            // the invoice code plus ".pdf" (e.g. code ABC gives ABC.pdf), and keeps a notification
            // after completion.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setTitle(invoice.invoiceCode);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, invoice.invoiceCode + ".pdf");
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            downloadManager.enqueue(request);
        } else {

            final InvoicesDetailsView view = getView();
            if (view != null) {
                view.showInvoiceLoading();
            }

        }
    }

    public String formatDate(final Date date) {
        // Formats as a two-digit day, a two-digit month and a four-digit year joined by dashes, in
        // the default locale and time zone; a new formatter is built on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(date);
    }

    public boolean isPaid(final JscInvoiceDTO.JscInvoiceStatus status) {
        // A null status counts as unpaid.
        return status != null && status.equals(JscInvoiceDTO.JscInvoiceStatus.PAID);
    }

    private String formatAccountNumber(String accountNumber) {
        // too short to group, e.g. the "-" placeholder
        if (accountNumber.length() < 2) {
            return accountNumber;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(accountNumber.substring(0, 2));
        // After the first two characters, a dash opens each group of four: "12345678901234"
        // becomes "12-3456-7890-1234".
        for (int i = 2; i < accountNumber.length(); i++) {
            if ((i - 2) % 4 == 0) {
                sb.append('-');
            }
            sb.append(accountNumber.charAt(i));
        }
        return sb.toString();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * When granted, the whole download is retried, starting again from the link request.
     */
    private void handleStoragePermission(boolean isGranted){
        if(isGranted){
            downloadInvoice();
        } else {
            getView().showInvoiceError();
        }
    }

    public void onEventMainThread(AccountNumberEvent ev){
        ev.getVirtualBankAccountNumber();
        accountNumber = ev.getVirtualBankAccountNumber();
        getView().showInvoiceUrl(formatAccountNumber(accountNumber));
    }

    public void onEventMainThread(final PermissionGrantedEvent ev) {
        // Removing the sticky event stops it from being delivered again to a later registration
        // with the bus.
        EventBus.getDefault().removeStickyEvent(ev);
        handleStoragePermission(PermissionsHelper.isGrantedEventFor(ev, "android.permission.WRITE_EXTERNAL_STORAGE"));
    }

    public void onEventMainThread(final PermissionsDeniedEvent ev) {
        EventBus.getDefault().removeStickyEvent(ev);
        // The denied event goes through the same check, so it reaches downloadInvoice only if the
        // helper reports the storage permission as granted for it.
        handleStoragePermission(PermissionsHelper.isGrantedEventFor(ev, "android.permission.WRITE_EXTERNAL_STORAGE"));
    }
}
