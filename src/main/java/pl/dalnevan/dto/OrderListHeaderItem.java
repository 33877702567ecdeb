/*
 * Acts as a date header row in the orders list. It holds the text to show and a Date from which
 * getId builds its id.
 */
package pl.dalnevan.dto;

import java.util.Date;

public class OrderListHeaderItem implements OrdersListItemGroupI {

    private String date;
    private Date internalDate;

    public OrderListHeaderItem(String date) {
        this.date = date;
    }

    public void setInternalDate(Date d) {
        this.internalDate = d;
    }

    public String getDate() {
        return date;
    }

    @Override
    public Integer getId() {
        // Builds the id from the internal date in whole seconds, so 90,000 ms gives 90.
        // setInternalDate must be called before this.
        return (int) (internalDate.getTime() / 1000.0f);
    }


    @Override
    public int getTypeItem() {
        return TYPE_HEADER;
    }
}
