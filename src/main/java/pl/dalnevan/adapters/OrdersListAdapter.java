/*
 * Feeds a BaseExpandableListAdapter list of order history in which groups are date headers and
 * orders, and each group's getId keys a map of child strings. setData swaps both the group list
 * and the child map, then refreshes. getGroupType reads each item's getTypeItem, where 1 means a
 * header (an OrderListHeaderItem) and 2 means an order (a P4OrderDTO), and getGroupView picks the
 * layout and binding by that value. An expanded order's child row carries an action button whose
 * click posts an EventBus event with the order's spitfireOrderId.
 */
package pl.dalnevan.adapters;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.dalnevan.R;
import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.dto.OrderListHeaderItem;
import pl.dalnevan.dto.OrdersListItemGroupI;
import pl.dalnevan.dto.P4OrderDTO;
import pl.dalnevan.events.SendInvoiceToEmailEvent;
import pl.dalnevan.events.ShowSendDataFragmentEvent;
import pl.dalnevan.utils.PriceFormatter;

public class OrdersListAdapter extends BaseExpandableListAdapter {

    private List<OrdersListItemGroupI> groups;
    /**
     * Maps a group's getId value to that group's child strings; every group id reached through
     * getChildrenCount or getChild needs an entry here.
     */
    private HashMap<Integer, List<String>> childrenMap;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Returned by getGroupTypeCount for the two group kinds, header and order.
     */
    private final int groupTypeCount = 2;
    /**
     * Only hours and minutes are shown on an order row, since the date appears on the header rows.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private final int headerColor;

    public OrdersListAdapter(FragmentActivity context) {
        this.groups = new ArrayList<OrdersListItemGroupI>();
        this.childrenMap = new HashMap<Integer, List<String>>();
        this.context = context;
        inflater = LayoutInflater.from(context);
        headerColor = ContextCompat.getColor(context, R.color.text_secondary);
    }

    /**
     * Both references are kept as given, so the groups and the map must agree on ids before
     * notifyDataSetChanged redraws.
     */
    public void setData(List<OrdersListItemGroupI> groups, HashMap<Integer, List<String>> childrenMap) {
        this.groups = groups;
        this.childrenMap = childrenMap;
        notifyDataSetChanged();
    }

    /**
     * Assigns new empty containers instead of clearing the old ones, so lists passed earlier to
     * setData are left as they were.
     */
    public void clearData() {
        groups = new ArrayList<OrdersListItemGroupI>();
        childrenMap = new HashMap<Integer, List<String>>();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Looks up children by the group's id rather than its position, so reordering groups keeps
        // each order's children with it.
        return childrenMap.get(groups.get(groupPosition).getId()).size();
    }

    @Override
    public OrdersListItemGroupI getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return childrenMap.get(groups.get(groupPosition).getId()).get(childPosition);
    }

    /**
     * Group ids are the item's getId(), so an id follows the item, not the position, after
     * setData.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groups.get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getGroupType(int pos) {
        return groups.get(pos).getTypeItem();
    }

    @Override
    public int getGroupTypeCount() {
        return groupTypeCount;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        int type = getGroupType(groupPosition);
        ParentViewHolder holder;

        switch (type) {
            // The header holder is built with type 1, so it also looks up headerText on top of the
            // order fields it shares.
            case 1:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_order_header, parent, false);
                    holder = new ParentViewHolder(convertView, 1);
                    convertView.setTag(holder);
                } else {
                    holder = (ParentViewHolder) convertView.getTag();
                }
                bindHeader(groupPosition, holder);
                break;
            case 2:
                // recycled views may come from the child pool, so the tag type is checked
                if (convertView == null || !(convertView.getTag() instanceof ParentViewHolder)) {
                    convertView = inflater.inflate(R.layout.item_order, parent, false);
                    holder = new ParentViewHolder(convertView, 2);
                    convertView.setTag(holder);
                } else {
                    holder = (ParentViewHolder) convertView.getTag();
                }
                // Expanded styling applies only when the order has children. In that case the
                // separator is hidden, the container takes the selected color and the arrow points
                // up; a collapsed or childless order gets the opposite.
                boolean hasChildren = getChildrenCount(groupPosition) > 0;
                holder.separator.setVisibility(isExpanded && hasChildren ? View.INVISIBLE : View.VISIBLE);
                holder.container.setBackgroundColor(ContextCompat.getColor(context, isExpanded && hasChildren ? R.color.color_selected : R.color.color_unselected));
                holder.nextIcon.setImageDrawable(context.getResources().getDrawable(isExpanded && hasChildren ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down));
                bindOrder(groupPosition, holder);
                break;
            default:
                throw new IllegalStateException("Not allowed parent view type");
        }
        return convertView;
    }

    private void bindOrder(int groupPosition, ParentViewHolder holder) {
        // The cast relies on every type 2 group being a P4OrderDTO.
        P4OrderDTO group = (P4OrderDTO) getGroup(groupPosition);
        holder.timeText.setText("" + timeFormat.format(group.date));
        holder.numberText.setText(orderTypeLabel(group.orderType));
        // The absolute value is formatted, so a stored price of -20 shows the same as 20.
        String price = PriceFormatter.formatPrice(Math.abs(group.price));
        holder.priceText.setText(price);
        // The arrow shows only when an invoice can be requested or already exists, which are the
        // two cases the child row's button handles.
        holder.nextIcon.setVisibility(group.canRequestInvoice || group.invoice != null ? View.VISIBLE : View.INVISIBLE);

    }

    private String orderTypeLabel(String orderType) {
        // Any order type other than TOPUP_ORDER, matched regardless of case, gets the second
        // label. A null orderType throws NullPointerException here.
        if (orderType.equalsIgnoreCase("TOPUP_ORDER")) {
            return context.getString(R.string.orders_history_parse_order_type);
        } else {
            return context.getString(R.string.orders_history_parse_order_type_2);
        }
    }

    private void bindHeader(int groupPosition, ParentViewHolder holder) {
        OrderListHeaderItem item = (OrderListHeaderItem) getGroup(groupPosition);
        // The header text is left unchanged when the item or its date is null, so a recycled
        // header view keeps the date it showed before.
        if (item != null && item.getDate() != null) {
            holder.headerText.setText(item.getDate());
        }

        // Header rows reuse the order row fields: the arrow is hidden, the three columns take the
        // secondary text color, and the price column shows the header label instead of a price.
        holder.nextIcon.setVisibility(View.INVISIBLE);
        holder.timeText.setTextColor(headerColor);
        holder.numberText.setTextColor(headerColor);
        holder.priceText.setTextColor(headerColor);
        String cost = context.getString(R.string.orders_list_header);
        holder.priceText.setText(cost);

        holder.numberText.setTypeface(DalneVanApplication.getInstance().getMediumTypeface());
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // The tag check replaces a recycled view that does not hold a ChildViewHolder with a
        // freshly inflated child layout.
        if (convertView == null || !(convertView.getTag() instanceof ChildViewHolder)) {
            convertView = inflater.inflate(R.layout.item_order_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        OrdersListItemGroupI group = getGroup(groupPosition);
        // Only orders that already have an invoice get the first button label; headers and orders
        // without an invoice get the second.
        final boolean hasInvoice = group != null && group instanceof P4OrderDTO && ((P4OrderDTO) group).invoice != null;
        holder.actionButton.setText(hasInvoice ? R.string.orders_list_action_button : R.string.orders_list_action_button_2);
        // The handler looks the group up again by position at click time, so it acts on whatever
        // order sits at groupPosition when tapped, and it casts that group to P4OrderDTO.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int spitfireOrderId = ((P4OrderDTO) getGroup(groupPosition)).spitfireOrderId;
                // A missing invoice posts ShowSendDataFragmentEvent and an existing one posts
                // SendInvoiceToEmailEvent, both on the default bus for its subscribers.
                EventBus.getDefault().post(((P4OrderDTO) getGroup(groupPosition)).invoice == null
                        ? new ShowSendDataFragmentEvent(spitfireOrderId)
                        : new SendInvoiceToEmailEvent(spitfireOrderId));
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds views for both group layouts; which fields get filled depends on the type passed to
     * the constructor.
     */
    public class ParentViewHolder {
        public LinearLayout container;
        public CustomFontTextView timeText;
        public CustomFontTextView numberText;
        public CustomFontTextView priceText;
        ImageView nextIcon;
        CustomFontTextView headerText;
        View separator;
        View rootView;

        ParentViewHolder(View rootView, int type) {
            // Case 1 has no break and falls through into case 2, so a header holder gets
            // headerText plus every order field, while any other type leaves all fields null.
            switch (type) {
                default:
                    break;
                case 1:
                    this.headerText = (CustomFontTextView) rootView.findViewById(R.id.orders_history_header_tv);
                case 2:
                    this.container = (LinearLayout) rootView.findViewById(R.id.orders_item_container);
                    this.nextIcon = (ImageView) rootView.findViewById(R.id.orders_history_item_ico_next_iv);
                    this.timeText = (CustomFontTextView) rootView.findViewById(R.id.orders_history_item_time_tv);
                    this.numberText = (CustomFontTextView) rootView.findViewById(R.id.orders_history_item_number_tv);
                    this.priceText = (CustomFontTextView) rootView.findViewById(R.id.orders_history_item_price_tv);
                    this.separator = rootView.findViewById(R.id.separator);
                    this.rootView = rootView;
            }
        }

    }

    private class ChildViewHolder {
        FrameLayout container;
        CustomFontTextView actionButton;

        ChildViewHolder(View view) {
            container = (FrameLayout) view.findViewById(R.id.orders_list_generate_invoice_btn_container);
            actionButton = (CustomFontTextView) view.findViewById(R.id.child_action_btn);
        }
    }
}
