/*
 * Mutable holder of CustomerAgreementNormalDTO entries. The list is null until
 * setCustomerAgreementDTOs is called, because the constructor sets nothing.
 */
package pl.dalnevan.dto;

import java.util.List;

public class CustomerAgreementsDTOs {

    private List<CustomerAgreementNormalDTO> customerAgreementDTOs;

    public CustomerAgreementsDTOs() {
    }

    public List<CustomerAgreementNormalDTO> getCustomerAgreementDTOs() {
        return customerAgreementDTOs;
    }

    public void setCustomerAgreementDTOs(List<CustomerAgreementNormalDTO> customerAgreementDTOs) {
        this.customerAgreementDTOs = customerAgreementDTOs;
    }
}
