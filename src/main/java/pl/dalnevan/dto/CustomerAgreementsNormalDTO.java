/*
 * Holds a list of CustomerAgreementNormalDTO fixed at construction. The getter returns that same
 * list, so changes callers make to it show here.
 */
package pl.dalnevan.dto;

import java.util.List;

public class CustomerAgreementsNormalDTO {

  private List<CustomerAgreementNormalDTO> customerAgreementDTOs;

  public CustomerAgreementsNormalDTO(List<CustomerAgreementNormalDTO> customerAgreementDTOs) {
    this.customerAgreementDTOs = customerAgreementDTOs;
  }

  public List<CustomerAgreementNormalDTO> getCustomerAgreementDTOs() {
    return customerAgreementDTOs;
  }

}
