/*
 * Holds a final reference to a list of ListItem objects, returned unchanged by getListItems.
 */
package pl.dalnevan.events;

import java.util.List;

import pl.dalnevan.adapters.ListItem;

public class ListItemsEvent {

    private final List<ListItem> listItems;

    public ListItemsEvent(List<ListItem> items) {
        this.listItems = items;
    }

    public List<ListItem> getListItems() {
        return listItems;
    }
}
