/*
 * Carries one OccasionDetailsWrapper, set in the constructor and returned unchanged by
 * getItemWrapper.
 */
package pl.dalnevan.events;

import pl.dalnevan.model.OccasionDetailsWrapper;

public class OccasionBtnClickedEvent {

    private OccasionDetailsWrapper itemWrapper;

    public OccasionBtnClickedEvent(OccasionDetailsWrapper itemWrapper) {
        this.itemWrapper = itemWrapper;
    }

    public OccasionDetailsWrapper getItemWrapper() {
        return itemWrapper;
    }
}
