/*
 * Flat set of public string fields for invoice data: names, contact details, the nip, pesel and
 * regon identifiers, and the address. Nothing is validated.
 */
package pl.dalnevan.dto;

public class InvoiceDataDTO {

  public String companyName;
  public String firstName;
  public String lastName;
  public String primaryPhoneNumber;
  public String emailAddress;
  public String nip;
  public String pesel;
  public String regon;
  public String postalCode;
  public String city;
  public String addressName;
  public String addressLine1;

}
