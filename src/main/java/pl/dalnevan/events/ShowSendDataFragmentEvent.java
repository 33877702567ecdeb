/*
 * Carries one order id, stored privately and readable only through getOrderId.
 */
package pl.dalnevan.events;

public class ShowSendDataFragmentEvent {
    private int orderId;

    public ShowSendDataFragmentEvent(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }
}
