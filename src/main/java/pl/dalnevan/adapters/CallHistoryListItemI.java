/*
 * Gives each call history row its view type, which CallHistoryAdapter reads to choose between a
 * header (0) and a record (1).
 */
package pl.dalnevan.adapters;

public interface CallHistoryListItemI {
    public int getType();
}
