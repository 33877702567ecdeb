/*
 * Two coupon scopes, MSISDN and CUSTOMER.
 */
package pl.dalnevan.dto;

public enum CouponType {
  MSISDN, CUSTOMER
}
