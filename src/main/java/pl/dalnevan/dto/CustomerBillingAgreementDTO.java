/*
 * Agreement record with public fields for id, text and answer state, and no behaviour.
 */
package pl.dalnevan.dto;

public class CustomerBillingAgreementDTO {
  public int id;
  public String text;
  public AgreementState agreementState;
}
