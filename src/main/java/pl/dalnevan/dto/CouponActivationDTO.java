/*
 * Holds just the product id for a coupon activation.
 */
package pl.dalnevan.dto;

public class CouponActivationDTO {

  public int productId;

}
