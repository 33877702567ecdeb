/*
 * Holds only the download path string of an invoice.
 */
package pl.dalnevan.dto;

public class InvoiceDTO {

  public String downloadPath;

}
