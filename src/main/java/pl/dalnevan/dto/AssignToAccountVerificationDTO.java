/*
 * Pairs customer agreements with an MSISDN assignment verification result, both fixed at
 * construction with no setters. The constructor takes the agreements first, the reverse of the
 * field order, so the arguments must be passed in that order.
 */
package pl.dalnevan.dto;

public class AssignToAccountVerificationDTO {

  private MsisdnAssignmentVerificationDTO msisdnAssignmentVerificationDTO;
  private CustomerAgreementsNormalDTO customerAgreementsDTO;

  public AssignToAccountVerificationDTO(CustomerAgreementsNormalDTO customerAgreementsDTO,
                                        MsisdnAssignmentVerificationDTO msisdnAssignmentVerificationDTO) {
    this.customerAgreementsDTO = customerAgreementsDTO;
    this.msisdnAssignmentVerificationDTO = msisdnAssignmentVerificationDTO;
  }

  public MsisdnAssignmentVerificationDTO getMsisdnAssignmentVerificationDTO() {
    return msisdnAssignmentVerificationDTO;
  }

  public CustomerAgreementsNormalDTO getCustomerAgreementsDTO() {
    return customerAgreementsDTO;
  }
}
