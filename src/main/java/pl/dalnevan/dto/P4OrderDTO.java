/*
 * Describes one order in the orders list. It holds the order's ids, number, date, retry and
 * payment state, and the nested action, status, channel, item and invoice. It joins that list as a
 * TYPE_ITEM row whose id is spitfireOrderId, and compareTo sorts orders newest first.
 */
package pl.dalnevan.dto;

import java.io.Serializable;
import java.util.Date;

public class P4OrderDTO implements Serializable, Comparable<P4OrderDTO>, OrdersListItemGroupI {
    public int spitfireOrderId;
    public String orderId;
    public String msisdn;
    public Date date;
    public String validPeriod;
    public String orderType;
    public String lastCode;
    public String lastError;
    public String lastStatusChange;
    public String paymentState;
    public String display;
    public String componentName;
    public String nextRetry;
    public int retries;
    public boolean paidFromBalance;
    public float price;
    public boolean canRequestInvoice;

    public ActionDTO action;
    public StatusDTO status;
    public ChannelDTO channel;
    public OrderItemDTO orderItem;
    public InvoiceDTO invoice;

    @Override
    public Integer getId() {
        return spitfireOrderId;
    }

    @Override
    public int compareTo(P4OrderDTO another) {
        // Newest first: the order of the arguments is reversed. Orders without a date come after
        // the dated ones, and two of them count as equal.
        if (date != null && another != null && another.date != null) {
            return another.date.compareTo(date);
        }
        // Traces of this line: if this order has no date and the other does, the result is 1 - 0 =
        // 1, so this order sorts later. If neither has a date, the result is 1 - 1 = 0. A null
        // argument counts the same as an undated order.
        return (date == null ? 1 : 0) - (another == null || another.date == null ? 1 : 0);
    }

    @Override
    public int getTypeItem() {
        return OrdersListItemGroupI.TYPE_ITEM;
    }
}
