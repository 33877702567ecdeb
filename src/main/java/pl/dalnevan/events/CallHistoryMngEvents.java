/*
 * Pairs a field-less UI refresh marker with a CallHistoryFetched event whose public callHistoryDTO
 * field is filled by setResponse and is null until then.
 */
package pl.dalnevan.events;

import com.byoutline.eventcallback.ResponseEvent;

import pl.dalnevan.dto.CallHistoryDTO;

public class CallHistoryMngEvents {

    public static class CallHistoryRefreshedUIEvent {
    }

    public static class CallHistoryFetched implements ResponseEvent<CallHistoryDTO> {

        public CallHistoryDTO callHistoryDTO;

        @Override
        public void setResponse(CallHistoryDTO response) {
            this.callHistoryDTO = response;
        }
    }
}
