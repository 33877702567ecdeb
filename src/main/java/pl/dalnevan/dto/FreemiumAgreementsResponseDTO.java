/*
 * Holds a list of FreemiumAgreementDTO. It starts as an empty ArrayList, so the getter returns a
 * list unless the public field is reassigned.
 */
package pl.dalnevan.dto;

import java.util.ArrayList;
import java.util.List;

public class FreemiumAgreementsResponseDTO {

  public List<FreemiumAgreementDTO> customerAgreementDTOs = new ArrayList<>();

  public List<FreemiumAgreementDTO> getCustomerAgreementDTOs() {
    return customerAgreementDTOs;
  }
}
