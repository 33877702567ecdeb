/*
 * Immutable holder for a list of BillingAccountWithArrears items; the final field fixes the
 * reference, but the list passed in is kept as is, so later changes to it show through the getter.
 */
package pl.dalnevan.events;

import java.util.List;

import pl.dalnevan.utils.transformers.BillingAccountWithArrears;

public class BillingAccountWithArrearsEvent {

    private final List<BillingAccountWithArrears> billingAccountWithArrearsList;

    public BillingAccountWithArrearsEvent(
            List<BillingAccountWithArrears> billingAccountWithArrearsList) {
        this.billingAccountWithArrearsList = billingAccountWithArrearsList;
    }

    public List<BillingAccountWithArrears> getBillingAccountWithArrearsList() {
        return billingAccountWithArrearsList;
    }
}
