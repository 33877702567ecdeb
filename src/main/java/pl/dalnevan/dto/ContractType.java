/*
 * Contract kinds, with ANY beside PREPAID and POSTPAID.
 */
package pl.dalnevan.dto;

public enum ContractType {
  PREPAID, POSTPAID, ANY
}
