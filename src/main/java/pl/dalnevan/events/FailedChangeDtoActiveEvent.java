/*
 * Pairs a SupplementaryServiceDTO with an int position; both fields are final, set once by the
 * constructor and read through getters.
 */
package pl.dalnevan.events;

import pl.dalnevan.dto.SupplementaryServiceDTO;

public class FailedChangeDtoActiveEvent {

    private final SupplementaryServiceDTO dto;
    private final int position;

    public FailedChangeDtoActiveEvent(SupplementaryServiceDTO dto, int position) {
        this.dto = dto;
        this.position = position;
    }

    public SupplementaryServiceDTO getDto() {
        return dto;
    }

    public int getPosition() {
        return position;
    }
}
