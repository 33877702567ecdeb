/*
 * Lists invoices in a RecyclerView, mixing header rows with invoice rows in the order setItems
 * receives them. Each ListItem's getType decides the row kind. Type 0 makes a header row showing
 * an AdapterDataHeaderItem's text, and any other value makes an invoice row showing a
 * JscInvoiceDTO wrapped in an AdapterNormalItem. Invoice rows show the invoice number and either a
 * paid status or the amount still due, and they report clicks to the InvoiceClickListener.
 */
package pl.dalnevan.adapters;

import pl.dalnevan.R;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.dalnevan.dto.JscInvoiceDTO;

public class InvoicesAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Package-visible list behind all rows. setItems replaces its contents, not the list object
     * itself.
     */
    List<ListItem> items = new ArrayList<>();
    private final InvoiceClickListener clickListener;

    public InvoicesAdapter(Context context, InvoiceClickListener clickListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setItems(List<ListItem> items) {
        clearItems();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    private void clearItems() {
        items.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0 is a header row
        if (viewType == 0) {
            final View view;
            view = inflater.inflate(R.layout.item_list_header, parent, false);
            return new HeaderViewHolder(view);
        }

        final View view = inflater.inflate(R.layout.item_invoice, parent, false);
        return new InvoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // The casts assume type 0 items are AdapterDataHeaderItem and all others are
            // AdapterNormalItem holding a JscInvoiceDTO. Any other item class throws
            // ClassCastException.
            AdapterDataHeaderItem item = (AdapterDataHeaderItem) items.get(position);
            ((HeaderViewHolder) holder).setTitle(item.getHeader());
        } else {
            AdapterNormalItem item = (AdapterNormalItem) items.get(position);
            ((InvoiceViewHolder) holder).bind((JscInvoiceDTO) item.getItem());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void setTitle(String title) {
            titleText.setText(title);
        }
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        TextView paidStatusText;

        TextView paidStatusValueText;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bind(final JscInvoiceDTO invoice) {
            nameText.setText(context.getString(R.string.invoice_details_invoice_nr_text, invoice.invoiceCode));
            bindStatus(invoice);
            // The listener is replaced on every bind, so a recycled row reports the invoice it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onInvoiceClicked(invoice);
                }
            });
        }

        private void bindStatus(JscInvoiceDTO invoice) {
            // Paid invoices hide the value line. Any other status, including null, is shown as
            // unpaid, since PAID.equals(null) is false.
            if (JscInvoiceDTO.JscInvoiceStatus.PAID.equals(invoice.status)) {
                paidStatusText.setText(R.string.invoice_details_status_text);
                paidStatusText.setTextColor(ContextCompat.getColor(context, R.color.color_status_ok));
                paidStatusValueText.setVisibility(View.GONE);
            } else {
                // The amount due is the amount minus what was paid, for example 120.50 - 20.50 =
                // 100.00, passed as a float to the format string.
                float toPay = invoice.amount - invoice.paidAmount;
                paidStatusValueText.setVisibility(View.VISIBLE);
                paidStatusText.setText(R.string.invoice_details_status_text_3);
                paidStatusText.setTextColor(ContextCompat.getColor(context, R.color.color_status_due));
                paidStatusValueText.setText(context.getString(R.string.my_invoices_arrears_value_2, toPay));
                paidStatusValueText.setTextColor(ContextCompat.getColor(context, R.color.color_status_due));
            }
        }
    }

    public interface InvoiceClickListener {
        void onInvoiceClicked(JscInvoiceDTO invoice);
    }
}
