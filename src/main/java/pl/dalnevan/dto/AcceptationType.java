/*
 * Enumerates the four acceptation types: CUSTOMER_CARE, POS, DPD and OTP.
 */
package pl.dalnevan.dto;

public enum AcceptationType {
  CUSTOMER_CARE,
  POS,
  DPD,
  OTP
}
