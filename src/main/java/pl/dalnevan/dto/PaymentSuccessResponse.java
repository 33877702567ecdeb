/*
 * Holds just the order id from a successful payment response.
 */
package pl.dalnevan.dto;

public class PaymentSuccessResponse {

    public int orderId;
}
