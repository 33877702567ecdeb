/*
 * Wraps a list of CustomerAgreementDTO items; the getter hands back the same list reference the
 * constructor received, so holders share it.
 */
package pl.dalnevan.events;

import java.util.List;

import pl.dalnevan.dto.CustomerAgreementDTO;

public class CustomerBillingAgreementsLoadedEvent {

    private List<CustomerAgreementDTO> agreementDTOs;

    public CustomerBillingAgreementsLoadedEvent(List<CustomerAgreementDTO> agreementDTOs) {
        this.agreementDTOs = agreementDTOs;
    }

    public List<CustomerAgreementDTO> getAgreementDTOs() {
        return agreementDTOs;
    }
}
