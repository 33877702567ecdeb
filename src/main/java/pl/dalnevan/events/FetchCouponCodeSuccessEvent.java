/*
 * Subclasses ResponseEventImpl yet keeps the CouponActivationResponseDTO in its own private field,
 * overriding both getResponse and setResponse so that the two always read and write that same
 * field.
 */
package pl.dalnevan.events;

import com.byoutline.eventcallback.ResponseEventImpl;

import pl.dalnevan.dto.CouponActivationResponseDTO;
import pl.dalnevan.model.OccasionDetailsWrapper;

public class FetchCouponCodeSuccessEvent
        extends ResponseEventImpl<CouponActivationResponseDTO> {

    private CouponActivationResponseDTO response;
    private OccasionDetailsWrapper oldOccasion;

    @Override
    public CouponActivationResponseDTO getResponse() {
        return response;
    }

    @Override
    public void setResponse(CouponActivationResponseDTO response) {
        this.response = response;
    }

    public OccasionDetailsWrapper getOldOccasion() {
        return oldOccasion;
    }

}
