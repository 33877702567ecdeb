/*
 * Base type for InvoicesAdapter rows, which uses getType as the view type and treats 0 as a
 * header.
 */
package pl.dalnevan.adapters;

public abstract class ListItem {

    public abstract int getType();
}
