/*
 * Carries an int orderId, set at construction and returned by getOrderId.
 */
package pl.dalnevan.events;

public class InvoiceSendSuccessEvent {

    private int orderId;

    public InvoiceSendSuccessEvent(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return this.orderId;
    }
}
