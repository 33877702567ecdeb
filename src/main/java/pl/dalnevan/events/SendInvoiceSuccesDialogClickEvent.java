/*
 * Dialog-dismiss event that passes the caller's tag unchanged to DismissDialogEvent.
 */
package pl.dalnevan.events;

public class SendInvoiceSuccesDialogClickEvent extends DismissDialogEvent {

    public SendInvoiceSuccesDialogClickEvent(String tag) {
        super(tag);
    }
}
