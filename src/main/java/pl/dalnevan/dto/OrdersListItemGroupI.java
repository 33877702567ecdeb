/*
 * Lets header and order rows share one list: each row gives an id and reports TYPE_HEADER or
 * TYPE_ITEM as its kind.
 */
package pl.dalnevan.dto;

public interface OrdersListItemGroupI {
    int TYPE_HEADER = 1;
    int TYPE_ITEM = 2;

    Integer getId();

    int getTypeItem();
}
