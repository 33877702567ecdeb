/*
 * Groups a fieldless refresh marker, a typed response event over a ServiceDTO array, and an
 * immutable event naming the msisdn whose service state changed.
 */
package pl.dalnevan.events;

import com.byoutline.eventcallback.ResponseEventImpl;

import pl.dalnevan.dto.ServiceDTO;

public class ServicesManagerEvents {
    public static class RefreshServicesUiEvent {
    }

    public static class ServicesResponseEvent extends ResponseEventImpl<ServiceDTO[]> {
    }

    public static class ServiceStateChangedEvent {
        public final String msisdn;

        public ServiceStateChangedEvent(String msisdn) {
            this.msisdn = msisdn;
        }
    }
}
