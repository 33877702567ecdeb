/*
 * Holds two bundle events: a dialog-dismiss event tied to a dialog ID, and a tariff migration
 * result with a final product id and payment provider.
 */
package pl.dalnevan.events;

import pl.dalnevan.dto.PaymentProvider;

public class BundlesMngEvents {

    /**
     * Inherits DismissDialogEvent, so the dialog ID is passed on with false as the second
     * DialogEvent argument.
     */
    public static class CancelRenewingBundleEvent extends DismissDialogEvent {

        public CancelRenewingBundleEvent(String dialogID) {
            super(dialogID);
        }
    }

    public static class TariffMigratedEvent {

        public final int productId;
        public final PaymentProvider paymentProvider;

        public TariffMigratedEvent(int productId, PaymentProvider paymentProvider) {
            this.productId = productId;
            this.paymentProvider = paymentProvider;
        }

    }

}
