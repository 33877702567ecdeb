/*
 * Holds the two structures an expandable orders list needs. One is the list of group rows, headers
 * and orders alike, as OrdersListItemGroupI. The other is a map of child strings keyed by Integer,
 * the type that getId returns. Both are stored exactly as passed in, with getters and no setters.
 */
package pl.dalnevan.dto;

import java.util.HashMap;
import java.util.List;

public class OrdersListDataModel {

    private HashMap<Integer, List<String>> itemChildList;
    private List<OrdersListItemGroupI> itemGroupList;

    public OrdersListDataModel(HashMap<Integer, List<String>> itemChildList, List<OrdersListItemGroupI> itemGroupList) {
        this.itemChildList = itemChildList;
        this.itemGroupList = itemGroupList;
    }

    public HashMap<Integer, List<String>> getItemChildList() {
        return itemChildList;
    }

    public List<OrdersListItemGroupI> getItemGroupList() {
        return itemGroupList;
    }


}
