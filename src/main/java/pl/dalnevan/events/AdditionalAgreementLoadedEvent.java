/*
 * Wraps a list of agreement DTOs; the constructor stores the list reference as passed, so the
 * getter returns that same list object.
 */
package pl.dalnevan.events;

import java.util.List;

import pl.dalnevan.dto.AgreementDTO;

public class AdditionalAgreementLoadedEvent {

    private List<AgreementDTO> agreementDTOs;

    public AdditionalAgreementLoadedEvent(List<AgreementDTO> agreementDTOs) {
        this.agreementDTOs = agreementDTOs;
    }

    public List<AgreementDTO> getAgreementDTOs() {
        return agreementDTOs;
    }
}
