/*
 * Lists the states a payment can be in, from reserved or cancelled to not, partly or fully
 * applied.
 */
package pl.dalnevan.dto;

public enum JscPaymentStatus {
    RESERVED,
    CANCELLED,
    NOT_APPLIED,
    PARTIALLY_APPLIED,
    APPLIED
}
