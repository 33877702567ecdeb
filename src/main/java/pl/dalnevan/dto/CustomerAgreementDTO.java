/*
 * Editable customer agreement with an answer state and child agreements. fromAgreement builds one
 * from an AgreementDTO and keeps its state, while the AgreementDTO constructor resets the state to
 * ANSWER_NO. Acceptance is a two-way view over the state, and identity rests on the id alone.
 */
package pl.dalnevan.dto;

import java.util.List;

public class CustomerAgreementDTO {

  public int id;
  public String text;
  public AgreementState agreementState;
  public List<AgreementDTO> childAgreements;
  public transient String shortText;
  public boolean mandatory;

  public static CustomerAgreementDTO fromAgreement(AgreementDTO agreement) {
    return new CustomerAgreementDTO(agreement.agreementId, agreement.text, agreement.actualState, agreement.childAgreements, agreement.shortText, agreement.mandatory);
  }

  /**
   * Ignores the source's actualState and shortText: the state becomes ANSWER_NO and shortText an
   * empty string.
   */
  public CustomerAgreementDTO(AgreementDTO agreement) {
    this(agreement.agreementId, agreement.text, false, agreement.childAgreements, agreement.mandatory);
  }

  public CustomerAgreementDTO(int id, String text, boolean accepted, List<AgreementDTO> childAgreements, boolean mandatory) {
    this(id, text, accepted ? AgreementState.ANSWER_OK : AgreementState.ANSWER_NO, childAgreements, "", mandatory);
  }

  public CustomerAgreementDTO(int id, String text, AgreementState agreementState, List<AgreementDTO> childAgreements,
      String shortText, boolean mandatory) {
    this.id = id;
    this.text = text;
    this.agreementState = agreementState;
    this.childAgreements = childAgreements;
    this.shortText = shortText;
    this.mandatory = mandatory;
  }

  /**
   * Only ANSWER_OK counts as accepted; LACK_OF_ANSWER and ANSWER_OBJECTION both read as false.
   */
  public boolean isAccepted() {

    if (agreementState == AgreementState.ANSWER_OK) return true;
    else return false;

  }

  /**
   * Writes only ANSWER_OK or ANSWER_NO, so setting false on an ANSWER_OBJECTION entry turns it
   * into ANSWER_NO.
   */
  public void setAccepted(boolean accepted) {
    this.agreementState = accepted ? AgreementState.ANSWER_OK : AgreementState.ANSWER_NO;
  }

  public List<AgreementDTO> getChildAgreements() {
    return childAgreements;
  }

  /**
   * Two entries with id 5 but different texts or states are equal, so a hash set keeps one entry
   * per id. hashCode returns the id to match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CustomerAgreementDTO that = (CustomerAgreementDTO) o;

    return id == that.id;

  }

  @Override
  public int hashCode() {
    return id;
  }
}
