/*
 * Carries one BillingAccountDTO in a final field, set by the constructor and returned by getDto.
 */
package pl.dalnevan.events;

import pl.dalnevan.dto.BillingAccountDTO;

public class EditBillingAccountNameEvent {

    private final BillingAccountDTO dto;

    public EditBillingAccountNameEvent(BillingAccountDTO dto) {
        this.dto = dto;
    }

    public BillingAccountDTO getDto() {
        return dto;
    }
}
