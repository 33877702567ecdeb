/*
 * Coupon activation result: an order id, plus payment info and payment success objects.
 */
package pl.dalnevan.dto;

public class CouponActivationResponseDTO {

  public int orderId;
  public PaymentInfoDTO paymentInfoDTO;
  public PaymentSuccessResponse paymentSuccessResponse;

}
