/*
 * Shows payment history in a RecyclerView as a flat list that mixes header rows and payment rows.
 * setItems replaces the list. getItemViewType picks the header type for AdapterDataHeaderItem
 * entries and the payment type for everything else, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the entry back to fill the holder. Payment rows show a
 * formatted date, an invoice label and the amount.
 */
package pl.dalnevan.adapters;

import pl.dalnevan.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.dalnevan.dto.JscPaymentDTO;

public class PaymentsHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int headerViewType = 1;
    private static final int paymentViewType = 2;

    /**
     * The month name in this pattern follows the device's default locale, read once when the
     * adapter is created.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());

    private LayoutInflater inflater;
    private Context context;

    private List<ListItem> items = new ArrayList<>();

    public PaymentsHistoryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * The given list is kept as is, and it must not be null because getItemCount reads its size.
     */
    public void setItems(List<ListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not an AdapterDataHeaderItem counts as a payment, so onBindViewHolder
        // then expects it to be an AdapterNormalItem holding a JscPaymentDTO.
        return items.get(position) instanceof AdapterDataHeaderItem ? headerViewType : paymentViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case headerViewType:
                // Inflated against the parent without attaching, so layout params from the row's
                // root element are applied.
                return new HeaderViewHolder(inflater.inflate(R.layout.item_list_header, parent, false));
            case paymentViewType:
                return new PaymentViewHolder(inflater.inflate(R.layout.item_payment, parent, false));
        }
        throw new IllegalArgumentException("Unknown view type: " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            AdapterDataHeaderItem item = (AdapterDataHeaderItem) items.get(position);
            ((HeaderViewHolder) holder).bindTitle(item.getHeader());
        } else if (holder instanceof PaymentViewHolder) {
            AdapterNormalItem item = (AdapterNormalItem) items.get(position);
            ((PaymentViewHolder) holder).bind((JscPaymentDTO) item.getItem());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PaymentViewHolder extends RecyclerView.ViewHolder {
        CustomFontTextView dateText;
        CustomFontTextView counterText;
        CustomFontTextView amountText;

        PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        void bind(final JscPaymentDTO item) {
            dateText.setText(dateFormat.format(item.getDate()));
            counterText.setText(buildInvoiceLabel(item));
            // The amount is passed into a format string from resources, so that resource decides
            // how the value is shown.
            amountText.setText(String.format(context.getString(R.string.my_invoices_arrears_value_2), item.getAmount()));
        }

        private String buildInvoiceLabel(JscPaymentDTO item) {
            // A null or empty invoice list gives an empty label and more than one invoice gives a
            // fixed label. Exactly one invoice gives the second label filled with that invoice's
            // invoiceCode.
            if (item.getInvoices() == null || item.getInvoices().isEmpty()) {
                return "";
            }
            if (item.getInvoices().size() > 1) {
                return context.getString(R.string.payments_history_invoice_label);
            }
            return String.format(context.getString(R.string.payments_history_invoice_label_2), item.getInvoices().get(0).invoiceCode);

        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        CustomFontTextView titleText;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        void bindTitle(String title) {
            titleText.setText(title);
        }
    }

}
