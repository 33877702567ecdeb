/*
 * Wraps a list of agreement DTOs; the constructor keeps the reference it is given and the getter
 * returns that same list.
 */
package pl.dalnevan.events;

import java.util.List;

import pl.dalnevan.dto.AgreementDTO;

public class MarketingAgreementsLoadedEvent {

    private List<AgreementDTO> agreementDTOs;

    public MarketingAgreementsLoadedEvent(List<AgreementDTO> agreementDTOs) {
        this.agreementDTOs = agreementDTOs;
    }

    public List<AgreementDTO> getAgreementDTOs() {
        return agreementDTOs;
    }
}
