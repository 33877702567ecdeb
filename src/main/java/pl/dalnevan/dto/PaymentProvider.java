/*
 * Lists the ways an order can be paid, including from the balance and at no cost; ProductBuyDTO
 * carries one of them.
 */
package pl.dalnevan.dto;

public enum PaymentProvider {
    PAYPAL,
    PAYU,
    BALANCE,
    FREE
}
