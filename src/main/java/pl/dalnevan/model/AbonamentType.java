/*
 * Enumerates four subscription kinds, including an UNKNOWN catch-all value.
 */
package pl.dalnevan.model;

public enum AbonamentType {
    PLAN, ABONAMENT, EMPTY_PLAN, UNKNOWN
}
