/*
 * Turns each billing account and its invoice list into a BillingAccountWithArrears, keeping the
 * input order. The arrears value is the sum of the outstanding amounts on invoices whose status is
 * set and is not PAID.
 */
package pl.dalnevan.utils.transformers;

import java.util.ArrayList;
import java.util.List;

import pl.dalnevan.dto.BillingAccountWithInvoiceDTO;
import pl.dalnevan.dto.JscInvoiceDTO;

public class BillingAccountWithInvoiceTransformer {

    public List<BillingAccountWithArrears> transform(List<BillingAccountWithInvoiceDTO> billingAccountInvoices) {

        List<BillingAccountWithArrears> billingAccountWithArrearsList = new ArrayList<>();

        for (BillingAccountWithInvoiceDTO billingAccountInvoice : billingAccountInvoices) {
            float arrears = calculateArrears(billingAccountInvoice.invoices);

            billingAccountWithArrearsList.add(new BillingAccountWithArrears(billingAccountInvoice.billingAccountDTO, arrears));
        }

        return billingAccountWithArrearsList;
    }

    private float calculateArrears(List<JscInvoiceDTO> invoices) {

        float arrears = 0;

        // A null invoice list gives 0 arrears instead of failing, so accounts without invoices
        // still appear in the result.
        if (invoices != null) {
            for (JscInvoiceDTO invoice : invoices) {
                // Invoices with a null status are skipped, as are PAID ones. For example, an
                // unpaid invoice of 100 with 40 already paid adds 60.
                if (invoice.status != null && !invoice.status.equals(JscInvoiceDTO.JscInvoiceStatus.PAID)) {
                    arrears += invoice.amount - invoice.paidAmount;
                }
            }
        }

        return arrears;
    }
}
