/*
 * Response event that records at construction whether the fetch was a refresh. It stores the
 * delivered levels DTO in a public response field declared in this class.
 */
package pl.dalnevan.events;

import com.byoutline.eventcallback.ResponseEventImpl;

import pl.dalnevan.dto.VirginPassLevelsDTO;

public class UserOccasionsFetchedEvent extends ResponseEventImpl<VirginPassLevelsDTO> {

    public VirginPassLevelsDTO response;
    public boolean isRefreshing;

    public UserOccasionsFetchedEvent(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    /**
     * Assigns the response field declared in this class, and each call overwrites the previous
     * value.
     */
    @Override
    public void setResponse(VirginPassLevelsDTO cmaResponse) {
        response = cmaResponse;
    }
}
