/*
 * Pairs a flag for showing account details, given to the constructor, with a SuccessDTO response
 * that arrives later through ResponseEvent.setResponse.
 */
package pl.dalnevan.events;

import com.byoutline.eventcallback.ResponseEvent;

import pl.dalnevan.dto.SuccessDTO;

public class BuyBundleSuccessEvent implements ResponseEvent<SuccessDTO> {

    private boolean shouldShowAccountDetails;
    /**
     * Stays null until setResponse is called, so getResponse returns null before then.
     */
    private SuccessDTO response;

    public BuyBundleSuccessEvent(boolean shouldShowAccountDetails) {
        this.shouldShowAccountDetails = shouldShowAccountDetails;
    }

    public boolean shouldShowAccountDetails() {
        return shouldShowAccountDetails;
    }

    public SuccessDTO getResponse() {
        return response;
    }

    @Override
    public void setResponse(SuccessDTO response) {
        this.response = response;
    }
}
