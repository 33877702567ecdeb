/*
 * Two-value enum distinguishing PREPAID from GROUPED, with no further behaviour.
 */
package pl.dalnevan.model;

public enum GroupType {
    PREPAID,
    GROUPED
}
