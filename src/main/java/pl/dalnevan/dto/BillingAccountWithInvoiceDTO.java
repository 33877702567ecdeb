/*
 * Pairs a BillingAccountDTO with a list of JscInvoiceDTO invoices.
 */
package pl.dalnevan.dto;

import java.util.List;

public class BillingAccountWithInvoiceDTO {
  public BillingAccountDTO billingAccountDTO;
  public List<JscInvoiceDTO> invoices;
}
