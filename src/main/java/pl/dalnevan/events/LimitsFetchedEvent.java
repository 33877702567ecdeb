/*
 * Carries one PremiumLimitsDTO, set in the constructor and returned as is by getLimitsDTO.
 */
package pl.dalnevan.events;

import pl.dalnevan.dto.PremiumLimitsDTO;

public class LimitsFetchedEvent {

    private PremiumLimitsDTO limitsDTO;

    public LimitsFetchedEvent(PremiumLimitsDTO limitsDTO) {
        this.limitsDTO = limitsDTO;
    }

    public PremiumLimitsDTO getLimitsDTO() {
        return limitsDTO;
    }
}
