/*
 * Carries a list of JscPaymentDTO items, stored as the reference passed in and returned by
 * getJscPaymentDTOs.
 */
package pl.dalnevan.events;

import java.util.List;

import pl.dalnevan.dto.JscPaymentDTO;

public class PaymentsHistoryLoaded {
    private List<JscPaymentDTO> jscPaymentDTOs;

    public PaymentsHistoryLoaded(List<JscPaymentDTO> jscPaymentDTOs) {
        this.jscPaymentDTOs = jscPaymentDTOs;
    }

    public List<JscPaymentDTO> getJscPaymentDTOs() {
        return jscPaymentDTOs;
    }
}
