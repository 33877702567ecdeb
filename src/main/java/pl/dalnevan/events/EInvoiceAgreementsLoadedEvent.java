/*
 * Wraps a list of agreement DTOs; the getter returns the very list reference given to the
 * constructor.
 */
package pl.dalnevan.events;

import java.util.List;

import pl.dalnevan.dto.AgreementDTO;

public class EInvoiceAgreementsLoadedEvent {

    private List<AgreementDTO> agreementDTOs;

    public EInvoiceAgreementsLoadedEvent(List<AgreementDTO> agreementDTOs) {
        this.agreementDTOs = agreementDTOs;
    }

    public List<AgreementDTO> getAgreementDTOs() {
        return agreementDTOs;
    }
}
