/*
 * Carries the MsisdnDetailDTO of an updated number. It is fixed at construction and read back
 * through the getter only.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.dto.MsisdnDetailDTO;

public class NumberUpdatedEvent {

    private MsisdnDetailDTO msisdnDetail;

    public NumberUpdatedEvent(MsisdnDetailDTO msisdnDetail) {
        this.msisdnDetail = msisdnDetail;
    }

    public MsisdnDetailDTO getMsisdnDetail() {
        return msisdnDetail;
    }
}
