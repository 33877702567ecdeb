/*
 * Agreement entry nested in FreemiumAgreementsResponseDTO: id, text and an explicit
 * AgreementState.
 */
package pl.dalnevan.dto;

public class FreemiumAgreementDTO {

  public int id;
  public String text;
  public AgreementState agreementState;

  public FreemiumAgreementDTO(int id, String text, AgreementState agreementState) {
    this.id = id;
    this.text = text;
    this.agreementState = agreementState;
  }
}
