/*
 * Pairs a BillingAccountDTO with its virtual bank account number string.
 */
package pl.dalnevan.dto;

public class BillingAccountDetailsDTO {
  public BillingAccountDTO billingAccountDTO;
  public String virtualBankAccountNumber;
}
