/*
 * Public list of billing agreement records, plus the AgreementContext they belong to.
 */
package pl.dalnevan.dto;

import java.util.List;

public class CustomerBillingAgreementsDTO {
  public List<CustomerBillingAgreementDTO> customerAgreementDTOs;
  public AgreementContext agreementContext;
}
