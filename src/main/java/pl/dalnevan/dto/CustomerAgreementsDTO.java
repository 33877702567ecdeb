/*
 * Holds a list of CustomerAgreementDTO with an optional AgreementContext. The context stays null
 * when the one-argument constructor is used.
 */
package pl.dalnevan.dto;

import java.util.List;

public class CustomerAgreementsDTO {

    private AgreementContext agreementContext;

    private List<CustomerAgreementDTO> customerAgreementDTOs;

    public CustomerAgreementsDTO(List<CustomerAgreementDTO> customerAgreementDTOs) {
        this.customerAgreementDTOs = customerAgreementDTOs;
    }

    public CustomerAgreementsDTO(List<CustomerAgreementDTO> customerAgreementDTOs, AgreementContext agreementContext) {
      this.customerAgreementDTOs = customerAgreementDTOs;
      this.agreementContext = agreementContext;
    }

    public List<CustomerAgreementDTO> getCustomerAgreementDTOs() {
        return customerAgreementDTOs;
    }

    public AgreementContext getAgreementContext() {
      return agreementContext;
    }

    /**
     * Returns false both for a null list and for an empty one, so callers need no separate null
     * check.
     */
    public boolean hasAgreements() {
      return !(customerAgreementDTOs == null || customerAgreementDTOs.isEmpty());
    }

}
