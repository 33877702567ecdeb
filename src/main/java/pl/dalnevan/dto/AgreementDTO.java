/*
 * Agreement with text, answer state, short text, mandatory flag and nested child agreements of the
 * same type.
 */
package pl.dalnevan.dto;

import java.util.List;

public class AgreementDTO {

  public int agreementId;
  public String text;
  public AgreementState actualState;
  public List<AgreementDTO> childAgreements;
  public String shortText;
  public boolean mandatory;

}
