/*
 * Order list events: OrderListFetchedEvent receives a list of P4OrderDTO through setResponse into
 * its public ordersList field, which is null until then, while the other two are field-less
 * markers.
 */
package pl.dalnevan.events;

import com.byoutline.eventcallback.ResponseEvent;

import java.util.List;

import pl.dalnevan.dto.P4OrderDTO;

public class OrdersListEvents {

    public static class OrderListFetchedEvent implements ResponseEvent<List<P4OrderDTO>> {

        public List<P4OrderDTO> ordersList;

        @Override
        public void setResponse(List<P4OrderDTO> response) {
            this.ordersList = response;
        }
    }

    public static class OrderListFetchedInformListenersEvent {
    }

    public static class OrderListRefreshedEvent {
    }
}
