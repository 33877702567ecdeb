/*
 * Two customer kinds, INDIVIDUAL and BUSINESS.
 */
package pl.dalnevan.dto;

public enum CustomerType {
  INDIVIDUAL, BUSINESS
}
