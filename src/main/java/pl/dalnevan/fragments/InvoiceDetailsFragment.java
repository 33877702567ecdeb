/*
 * Shows one invoice and lets the user copy the account number or download the invoice, while
 * InvoicesDetailsPresenter holds the data and formatting logic. newInstance stores the invoice and
 * billing account id as arguments. onCreateView injects dependencies, binds views and passes those
 * arguments to the presenter. After the refresh in onViewCreated, the presenter calls back through
 * the show methods. The options menu exists only between onResume and onPause. It holds a copy
 * button that asks for storage write permission before the presenter downloads the invoice.
 */
package pl.dalnevan.fragments;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.JscInvoiceDTO;
import pl.dalnevan.presenters.InvoicesDetailsPresenter;
import pl.dalnevan.utils.PermissionsHelper;
import pl.dalnevan.views.interfaces.InvoicesDetailsView;

/**
 * Invoice details screen driven by InvoicesDetailsPresenter. The presenter is attached in
 * onViewCreated and detached in onDestroyView().
 */
public class InvoiceDetailsFragment extends DalneVanFragment implements InvoicesDetailsView {

    LinearLayout paidStatusGroup;

    TextView paidAmountText;

    TextView invoiceNrText;

    TextView invoiceStatusText;

    TextView invoiceCreatedText;

    TextView invoicePaidDueText;

    TextView accountNumberText;

    TextView copyBtn;

    @Inject
    InvoicesDetailsPresenter presenter;

    @Inject
    PermissionsHelper permissionsHelper;

    public static InvoiceDetailsFragment newInstance(JscInvoiceDTO invoiceDTO, int accountId) {
        InvoiceDetailsFragment fragment = new InvoiceDetailsFragment();
        Bundle b = new Bundle();
        // These two keys must match the ones bindArguments reads; the invoice is passed as
        // Serializable.
        b.putSerializable("arg_invoice", invoiceDTO);
        b.putInt("arg_billing_account_id", accountId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_details, container, false);
        // Injection must come before loadInvoice, which uses the presenter through bindArguments.
        // Views are bound before onViewCreated starts the first refresh that fills them.
        Injector.inject(this);
        ButterKnife.inject(this, view);
        loadInvoice();
        return view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.invoice_details_title);
    }

    private void loadInvoice() {
        bindArguments();
    }

    private void bindArguments() {
        Bundle bundle = getArguments();
        // Without arguments, the presenter receives neither the invoice nor the account id. A
        // missing account id key reads as 0.
        if (bundle != null) {
            presenter.setInvoice((JscInvoiceDTO) bundle.getSerializable("arg_invoice"));
            presenter.setAccountId(bundle.getInt("arg_billing_account_id"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super tears down the view stops the presenter from calling show methods
        // on views that are about to be released.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu is enabled here and disabled in onPause, so the copy action appears only while
        // this fragment is resumed.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setHasOptionsMenu(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items added earlier, so only the base action item remains. Its
        // action view is then replaced with the copy button.
        menu.clear();
        inflater.inflate(R.menu.menu_base_action, menu);
        addCopyMenuItem(menu.findItem(R.id.baseMenuItem));
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void addCopyMenuItem(MenuItem item) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The button is inflated with no parent, because setActionView attaches it to the menu
        // item.
        CustomFontTextView copyButton = (CustomFontTextView) inflater.inflate(R.layout.menu_action_text_view, null);
        copyButton.setText(R.string.invoice_details_copy_button);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestExportWithPermission();
            }
        });
        item.setActionView(copyButton);
    }

    private void requestExportWithPermission() {
        // When the permission is already granted, the download starts at once. Otherwise this call
        // downloads nothing, and the permission result later goes to the helper through
        // onRequestPermissionsResult.
        boolean granted = permissionsHelper.requestPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, this);
        if (granted) {
            presenter.downloadInvoice();
        }
    }

    @Override
    public void showInvoice(JscInvoiceDTO invoice) {
        boolean paid = presenter.isPaid(invoice.status);
        // A paid invoice hides the outstanding-amount group and gives both the status and due-date
        // texts the accent colour; an unpaid one gives both the due colour. The second ternary is
        // negated but makes the same choice.
        paidStatusGroup.setVisibility((paid ? View.GONE : View.VISIBLE));
        invoiceStatusText.setTextColor(ContextCompat.getColor(getActivity(), paid ? R.color.color_accent_text : R.color.color_status_due));
        invoicePaidDueText.setTextColor(ContextCompat.getColor(getActivity(), !paid ? R.color.color_status_due : R.color.color_accent_text));

        // amount still left to pay
        float amount = invoice.amount - invoice.paidAmount;
        // Example: an amount of 150.0 with a paidAmount of 40.0 gives 110.0, which is formatted
        // into the arrears string.
        paidAmountText.setText(getString(R.string.my_invoices_arrears_value_2, amount));
        invoiceNrText.setText(getString(R.string.invoice_details_invoice_nr_text, invoice.invoiceCode));
        invoiceStatusText.setText(statusText(invoice.status));
        invoiceCreatedText.setText(presenter.formatDate(invoice.date));
        invoicePaidDueText.setText(presenter.formatDate(invoice.paymentDueDate));
    }

    @Override
    public void showInvoiceUrl(String text) {
        accountNumberText.setText(text);
    }

    @Override
    public void showEmpty() {
        Toast.makeText(getContext(), R.string.invoice_details_toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInvoiceLoading() {
        Toast.makeText(getContext(), R.string.invoice_details_toast_2, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showInvoiceError() {
        Toast.makeText(getContext(), R.string.invoice_details_toast_3, Toast.LENGTH_LONG).show();
    }

    public void copyAccountNumber() {
        // The toast is shown before the copy. The clip text comes from
        // presenter.getAccountNumber(), not from the on-screen view.
        Toast.makeText(getContext(), R.string.invoice_details_toast_4, Toast.LENGTH_SHORT).show();
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.invoice_details_copy_account_number), presenter.getAccountNumber());
        clipboard.setPrimaryClip(clip);
    }

    public String statusText(JscInvoiceDTO.JscInvoiceStatus status) {
        // A null status skips the switch, which would otherwise throw. Null and any unmatched
        // value fall through to the not-paid text, so PAID and PARTIALLY_PAID get their own
        // strings and everything else reads as not paid.
        if (status != null) {
            switch (status) {
                case PAID:
                    return getString(R.string.invoice_details_status_text);
                case PARTIALLY_PAID:
                    return getString(R.string.invoice_details_status_text_2);
                case NOT_PAID:
                    return getString(R.string.invoice_details_status_text_3);
            }
        }

        return getString(R.string.invoice_details_status_text_3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded so the helper sees the outcome of the request started in
        // requestExportWithPermission.
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

}
