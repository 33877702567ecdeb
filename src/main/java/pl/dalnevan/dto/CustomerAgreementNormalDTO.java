/*
 * Flat agreement entry without children. The AgreementDTO constructor keeps the id and text but
 * starts at ANSWER_NO, and acceptance maps only to ANSWER_OK or ANSWER_NO.
 */
package pl.dalnevan.dto;

public class CustomerAgreementNormalDTO {

  public int id;
  public String text;
  public AgreementState agreementState;

  public CustomerAgreementNormalDTO(AgreementDTO agreement) {
    this(agreement.agreementId, agreement.text, false);
  }

  public CustomerAgreementNormalDTO(int id, String text, boolean accepted) {
    this(id, text, accepted ? AgreementState.ANSWER_OK : AgreementState.ANSWER_NO);
  }

  public CustomerAgreementNormalDTO(int id, String text, AgreementState agreementState) {
    this.id = id;
    this.text = text;
    this.agreementState = agreementState;
  }

  /**
   * Any state other than ANSWER_OK, including LACK_OF_ANSWER, reads as not accepted.
   */
  public boolean isAccepted() {
    return agreementState == AgreementState.ANSWER_OK;
  }

  public void setAccepted(boolean accepted) {
    this.agreementState = accepted ? AgreementState.ANSWER_OK : AgreementState.ANSWER_NO;
  }
}
