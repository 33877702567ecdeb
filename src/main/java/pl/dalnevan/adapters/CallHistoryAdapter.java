/*
 * Adapts call history entries from a CallHistoryManager for a ListView with two kinds of row,
 * headers and records. The row count, the items and their view types all come from the manager, so
 * the manager's list decides which rows exist and in what order. getView inflates one layout per
 * view type the first time and stores a ViewHolder as the view's tag so recycled views are reused.
 * It then binds either a header's text or a record's time, icon, number and price. refresh redraws
 * the list while rows remain and marks its data invalid once the manager is empty.
 */
package pl.dalnevan.adapters;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.byoutline.secretsauce.views.CustomFontTextView;

import java.text.SimpleDateFormat;

import pl.dalnevan.R;
import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.dto.CallHistoryRecordDTO;
import pl.dalnevan.fragments.CallHistoryDetailsFragment;
import pl.dalnevan.managers.CallHistoryManager;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.utils.PriceFormatter;

public class CallHistoryAdapter extends BaseAdapter {

    private Context context;
    private final CallHistoryManager manager;
    private final LayoutInflater inflater;
    /**
     * Secondary text colour, resolved once in the constructor and applied by bindHeader to the
     * header's text views.
     */
    private final int textColor;
    private final String mmsType = "MMS";
    private final String smsType = "SMS";
    private final String dataType = "DATA";
    private final String inType = "IN";
    /**
     * Formats record dates as 24-hour hours and minutes only, so a record row never shows the day
     * itself.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

    public CallHistoryAdapter(FragmentActivity context, CallHistoryManager manager) {
        this.manager = manager;
        this.inflater = LayoutInflater.from(context);
        this.context = context;

        this.textColor = ContextCompat.getColor(context, R.color.text_secondary);

    }

    @Override
    public int getCount() {
        return manager.getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    /**
     * Typed access to the manager's item. bindHeader and bindRecord cast the result to the
     * concrete class that matches its view type.
     */
    public CallHistoryListItemI getListItem(int position) {
        return manager.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // The list view expects getItemViewType to stay within 0..1 for this count, so recycled
        // views are handed back only to rows of the same kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the item's getType, so a header item has to return 0
        // and a record 1. Any other value reaches the default branch in getView.
        return getListItem(position).getType();
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // view type 0 is a header, 1 a call record
        switch (getItemViewType(position)) {
            case 0:
                if (v == null) {
                    view = inflater.inflate(R.layout.item_call_history_header, parent, false);
                    holder= new ViewHolder(view, 0);
                    view.setTag(holder);
                } else {
                    view = v;
                    holder = (ViewHolder)view.getTag();
                }
                bindHeader(position, holder);
                break;
            case 1:
                if (v == null) {
                    view= inflater.inflate(R.layout.item_call_history, parent, false);
                    holder= new ViewHolder(view, 1);
                    view.setTag(holder);
                } else {
                    view = v;
                    holder= (ViewHolder)view.getTag();
                }
                bindRecord(position, holder);
                break;
            default:
                // An unknown type returns the offered view without binding it, and that is null
                // when no recycled view was offered.
                view = v;
        }

        return view;
    }

    public void refresh() {
        // While rows remain, they are redrawn in place. With none, the list is told its data is no
        // longer valid.
        if (getCount() > 0) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
    }

    private void bindHeader(int position, ViewHolder holder) {
        // The cast assumes a type 0 item is a CallHistoryDetailsFragment.HeaderItem. A null item
        // or null text leaves whatever text the recycled view already showed.
        CallHistoryDetailsFragment.HeaderItem item = (CallHistoryDetailsFragment. HeaderItem)getListItem(position);
        if (item != null && item.text != null) {
            holder.headerText.setText(item.text);
        }

        // Header holders also hold the record row's views (see the fall-through in ViewHolder), so
        // here the icons are hidden and the texts styled in the secondary colour.
        holder.icon.setVisibility(View.INVISIBLE);
        holder.nextIcon.setVisibility(View.INVISIBLE);
        holder.timeText.setTextColor(textColor);
        holder.numberText.setTextColor(textColor);
        holder.priceText.setTextColor(textColor);
        holder.numberText.setTypeface(DalneVanApplication.getInstance().getMediumTypeface());
    }

    private void bindRecord(int position, ViewHolder holder) {
        // Record rows are CallHistoryRecordDTO. The item's type picks the icon and the number
        // text, checked in the order DATA, SMS, MMS, and anything else is treated as a call.
        CallHistoryRecordDTO item = (CallHistoryRecordDTO)getListItem(position);

        // Only the time of day is shown, for example 14:05, so item.date must not be null.
        holder.timeText.setText(""+dateFormat.format(item.date));

        if (dataType.equals(item.type)) {
            holder.icon.setImageResource(R.drawable.ic_history_data);
            holder.numberText.setText(R.string.call_history_number_text);
        } else if (smsType.equals(item.type)) {
            holder.icon.setImageResource(R.drawable.ic_history_sms);
            holder.numberText.setText(PhoneNumber.formatMsisdn(item.number));
        } else if (mmsType.equals(item.type)) {
            holder.icon.setImageResource(R.drawable.ic_history_mms);
            holder.numberText.setText(PhoneNumber.formatMsisdn(item.number));
        } else {
            // An incoming call first shows a fixed label, which a non-empty number then replaces.
            // An outgoing call with no number shows empty text.
            if (inType.equals(item.direction)) {
                holder.icon.setImageResource(R.drawable.ic_history_call_in);
                holder.numberText.setText(this.context.getString(R.string.call_history_number_text_2));
            } else {
                holder.icon.setImageResource(R.drawable.ic_history_call_out);
                holder.numberText.setText("");
            }
            if (item.number!= null && !item.number.isEmpty()) {
                holder.numberText.setText(PhoneNumber.formatMsisdn(item.number));
            }
        }

        // The price is formatted the same way for every record type, whichever icon branch ran
        // above.
        String price = PriceFormatter.formatPrice(item.price);
        holder.priceText.setText(price);
    }

    /**
     * Keeps a row's child views so getView does not search the layout each time it binds a
     * recycled row.
     */
    public class ViewHolder  {

        CustomFontTextView headerText;

        ImageView icon;
        ImageView nextIcon;

        CustomFontTextView numberText;
        CustomFontTextView timeText;
        CustomFontTextView priceText;

        View root;

        public ViewHolder (View v, int type) {
           // Case 0 has no break and falls through, so a header holder also looks up the icon,
           // time, number and price views that bindHeader styles. A type 1 holder leaves
           // headerText null.
           switch (type) {
               case 0:
                   headerText = (CustomFontTextView)v.findViewById(R.id.call_history_header_tv);
               case 1:
                    icon = (ImageView)v.findViewById(R.id.call_history_item_ico_iv);
                    nextIcon = (ImageView)v.findViewById(R.id.call_history_item_ico_next_iv);
                    timeText = (CustomFontTextView)v.findViewById(R.id.call_history_item_time_tv);
                    numberText = (CustomFontTextView)v.findViewById(R.id.call_history_item_number_tv);
                    priceText = (CustomFontTextView)v.findViewById(R.id.call_history_item_price_tv);
                   root = v;
                   break;
           }
        }
    }
}
