/*
 * Groups four event types as static nested classes. PaypalAgreementUrlReceivedEvent is a typed
 * response event over PaypalAgreementResponseDTO. The fund-change event pairs a PhoneNumber with
 * its new BundleFund. The two subscription events only forward a tag to DismissDialogEvent.
 */
package pl.dalnevan.events;

import com.byoutline.eventcallback.ResponseEventImpl;

import pl.dalnevan.dto.BundleFund;
import pl.dalnevan.dto.PaypalAgreementResponseDTO;
import pl.dalnevan.model.PhoneNumber;

public class PaypalMngEvents {
    public static class PaypalAgreementUrlReceivedEvent extends ResponseEventImpl<PaypalAgreementResponseDTO> {
    }

    /**
     * Both fields are final and set once in the constructor, so a posted instance cannot be
     * changed; null arguments are stored as given.
     */
    public static class PaypalBundleFundChangedEvent {
        public final PhoneNumber number;
        public final BundleFund newValue;

        public PaypalBundleFundChangedEvent(PhoneNumber number, BundleFund newValue) {
            this.number = number;
            this.newValue = newValue;
        }
    }

    /**
     * Same shape as PaypalSubscriptionSelectedBalanceEvent, so a receiver tells the two choices
     * apart only by class.
     */
    public static class PaypalSubscriptionSelectedPayPalEvent  extends DismissDialogEvent {

        public PaypalSubscriptionSelectedPayPalEvent(String tag) {
            super(tag);
        }
    }

    public static class PaypalSubscriptionSelectedBalanceEvent extends DismissDialogEvent {

        public PaypalSubscriptionSelectedBalanceEvent(String tag) {
            super(tag);
        }
    }
}
