/*
 * Carries the MsisdnDetailDTO of a fetched number to event receivers. The value is set once in the
 * constructor and has no setter.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.dto.MsisdnDetailDTO;

public class NumberFetchedEvent {

    private MsisdnDetailDTO msisdnDetail;

    public NumberFetchedEvent(MsisdnDetailDTO msisdnDetail) {
        this.msisdnDetail = msisdnDetail;
    }

    public MsisdnDetailDTO getMsisdnDetail() {
        return msisdnDetail;
    }
}
