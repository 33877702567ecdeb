/*
 * Shows supplementary services in a RecyclerView as a flat list of header items and service items,
 * passed in whole through setItems. Each ListItem's getType picks the row: 0 makes a header bound
 * with its text, and any other value makes a service row with a name and a switch. A switch tap
 * reports the service and its current adapter position to the SupplementaryServiceClickListener.
 * The tap also disables the switch until a later bind re-enables it according to shouldDisable.
 */
package pl.dalnevan.adapters;

import pl.dalnevan.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.dalnevan.dto.SupplementaryServiceDTO;

public class SupplementaryServiceAdapter extends RecyclerView.Adapter {

    /**
     * Items in display order; changed only through setItems.
     */
    private List<ListItem> items = new ArrayList<>();

    private final LayoutInflater inflater;
    private final SupplementaryServiceClickListener clickListener;

    public SupplementaryServiceAdapter(Context context,
                                       SupplementaryServiceClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.clickListener = listener;
    }

    /**
     * Copies newItems into the adapter's own list instead of keeping the caller's list, then
     * redraws every row; an empty list empties the adapter.
     */
    public void setItems(List<ListItem> newItems) {
        clearItems();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    private void clearItems() {
        items.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 0 is handled apart; every other type becomes a service row, so no view type throws
        // here.
        switch (viewType){
            case 0:
                View headerView = inflater.inflate(R.layout.item_list_header, parent, false);
                return new HeaderViewHolder(headerView);
            default:
                View view = inflater.inflate(R.layout.item_supplementary_service, parent, false);
                return new SupplementaryServiceViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Switches on the item's type, not the holder's class, so the holder built for this type
        // matches the cast below.
        switch (getItemViewType(position)){
            case 0:
                AdapterDataHeaderItem item = (AdapterDataHeaderItem)items.get( position);
                ((HeaderViewHolder)viewHolder).setTitle(item.getHeader());
                break;
            default:
                // A non-header item here must be an AdapterNormalItem holding a
                // SupplementaryServiceDTO, or a ClassCastException follows.
                AdapterNormalItem<SupplementaryServiceDTO> normalItem = (AdapterNormalItem<SupplementaryServiceDTO>)items.get( position);
                SupplementaryServiceDTO service = normalItem.getItem();
                ((SupplementaryServiceViewHolder)viewHolder).bind(service);
                break;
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

    public class SupplementaryServiceViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        SwitchCompat switchComp;

        public SupplementaryServiceViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        /**
         * toggle flips the checked state without calling the click listener set in bind.
         */
        public void toggleSwitch() {
            switchComp.toggle();
        }

        public void setSwitchEnabled(boolean enabled) {
            switchComp.setEnabled(enabled);
        }

        public void bind(final SupplementaryServiceDTO service) {
            nameTv.setText(service.displayName);

            // The checked state is set from service.active on every bind, so a recycled row shows
            // the state of its new service.
            switchComp.setChecked(service.active);
            switchComp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so it reflects the current list; it
                    // can be RecyclerView.NO_POSITION while an update is pending.
                    clickListener.onServiceToggled(service, getAdapterPosition());
                    // Disabling blocks repeated taps while the toggle is handled; the switch stays
                    // disabled until bind runs again for this row.
                    setSwitchEnabled(false);
                }
            });
            // Each bind recomputes the enabled state from shouldDisable, which also undoes the
            // disable left by an earlier tap.
            setSwitchEnabled(!service.shouldDisable());
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        public void setTitle(String title) {
            titleTv.setText(title);
        }
    }

    /**
     * Implemented by the screen that handles the toggle, which receives the service and the row's
     * adapter position at the time of the tap.
     */
    public interface SupplementaryServiceClickListener {
        void onServiceToggled(SupplementaryServiceDTO service, int position);
    }
}
