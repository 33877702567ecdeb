/*
 * Carries one order id in a public, mutable int field set by the constructor.
 */
package pl.dalnevan.events;

public class SendInvoiceToEmailEvent {
    public int orderId;

    public SendInvoiceToEmailEvent(int orderId) {
        this.orderId = orderId;
    }
}
