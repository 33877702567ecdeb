/*
 * Invoice request holding the requestDate as a string, an email flag and the email address.
 */
package pl.dalnevan.dto;

public class InvoiceRequestDTO {

  public String requestDate;
  public boolean shouldSendEmail;
  public String email;

}
