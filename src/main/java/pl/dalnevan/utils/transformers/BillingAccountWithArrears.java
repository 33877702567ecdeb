/*
 * Holds a billing account DTO and its arrears total in final fields.
 * BillingAccountWithInvoiceTransformer creates these objects, and callers read them back through
 * the two getters.
 */
package pl.dalnevan.utils.transformers;

import pl.dalnevan.dto.BillingAccountDTO;

public class BillingAccountWithArrears {

    private final BillingAccountDTO billingAccount;
    private final float arrears;

    public BillingAccountWithArrears(BillingAccountDTO billingAccount, float arrears) {
        this.billingAccount = billingAccount;
        this.arrears = arrears;
    }

    public BillingAccountDTO getBillingAccount() {
        return billingAccount;
    }

    public float getArrears() {
        return arrears;
    }
}
