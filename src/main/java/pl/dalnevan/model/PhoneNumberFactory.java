/*
 * Wraps a detail DTO in a new PhoneNumber; the DTO is shared, not copied.
 */
package pl.dalnevan.model;

import pl.dalnevan.dto.MsisdnDetailDTO;

public class PhoneNumberFactory {

    public PhoneNumber create(MsisdnDetailDTO dto) {
        return new PhoneNumber(dto);
    }

}
