/*
 * Holds what is needed to start paying for an order: the payment URL and a map of named
 * parameters.
 */
package pl.dalnevan.dto;

import java.util.Map;

public class PaymentInfoDTO {
    public int orderId;
    public String paymentUrl;
    public Map<String, String> parameters;
}
