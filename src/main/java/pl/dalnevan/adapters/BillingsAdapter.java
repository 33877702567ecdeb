/*
 * Shows billing accounts with their arrears in a RecyclerView and reports taps through
 * OnBillingClickListener. setBillings swaps in the caller's list, and clearBillings empties that
 * same list object; each then triggers a full refresh. onBindViewHolder passes the item at each
 * position to the holder's bind, which sets the account name, the click callback and the arrears
 * display.
 */
package pl.dalnevan.adapters;

import pl.dalnevan.R;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

import pl.dalnevan.dto.BillingAccountDTO;
import pl.dalnevan.utils.transformers.BillingAccountWithArrears;

public class BillingsAdapter extends RecyclerView.Adapter<BillingsAdapter.BillingsViewHolder> {

    /**
     * Starts empty rather than null, so clearBillings works before any setBillings call.
     */
    private List<BillingAccountWithArrears> billings = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private OnBillingClickListener listener;

    public BillingsAdapter(Context context, OnBillingClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Keeps the given list itself rather than a copy, so the caller's later changes show after the
     * next refresh. A null list gives an item count of zero.
     */
    public void setBillings(List<BillingAccountWithArrears> billings) {
        this.billings = billings;
        notifyDataSetChanged();
    }

    /**
     * Empties whichever list was last stored, so a list passed to setBillings is emptied for its
     * caller too.
     */
    public void clearBillings() {
        this.billings.clear();
        notifyDataSetChanged();
    }

    @Override
    public BillingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root layout params in the item XML
        // are applied.
        return new BillingsViewHolder(inflater.inflate(R.layout.item_billing, parent, false));
    }

    @Override
    public void onBindViewHolder(BillingsViewHolder holder, int position) {
        holder.bind(billings.get(position));
    }

    @Override
    public int getItemCount() {
        return billings == null ? 0 : billings.size();
    }

    class BillingsViewHolder extends RecyclerView.ViewHolder {

        CustomFontTextView name;
        CustomFontTextView status;
        CustomFontTextView value;
        ImageView arrow;

        BillingsViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        /**
         * A null item leaves the recycled row's earlier texts and click listener in place.
         */
        void bind(final BillingAccountWithArrears item) {
            if (item != null) {
                name.setText(item.getBillingAccount().getBillingAccountName());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is optional: taps do nothing when it was null at
                        // construction.
                        if (listener != null) {
                            listener.onBillingClick(item.getBillingAccount(), item.getArrears());
                        }
                    }
                });
                showArrears(item.getArrears());
            }
        }

        /**
         * Positive arrears show the amount through the billings_value format in the due colour;
         * for example, 12.5 is passed as the format argument. Zero or negative arrears hide the
         * amount and show the billings_status text in the ok colour.
         */
        private void showArrears(float arrearsValue) {
            if (arrearsValue > 0.0) {
                value.setVisibility(View.VISIBLE);
                value.setText(context.getString(R.string.billings_value, arrearsValue));
                status.setTextColor(ContextCompat.getColor(context, R.color.color_status_due));
            } else {
                status.setTextColor(ContextCompat.getColor(context, R.color.color_status_ok));
                value.setVisibility(View.GONE);
                status.setText(R.string.billings_status);
            }
        }
    }

    /**
     * Receives the tapped account together with its arrears, which are passed as the balance.
     */
    public interface OnBillingClickListener {
        void onBillingClick(BillingAccountDTO dto, float balance);
    }
}
