/*
 * Event holding a list of MsisdnDetailDTO numbers, stored as given and returned as is by
 * getNumbers.
 */
package pl.dalnevan.fragments;

import java.util.List;

import pl.dalnevan.dto.MsisdnDetailDTO;

public class EmptyNumbersAddedEvent {
    private List<MsisdnDetailDTO> numbers;

    public EmptyNumbersAddedEvent(List<MsisdnDetailDTO> numbers) {

        this.numbers = numbers;
    }

    public List<MsisdnDetailDTO> getNumbers() {
        return numbers;
    }
}
