/*
 * Carries the invoice code whose links are requested, set through the constructor.
 */
package pl.dalnevan.dto;

public class JscInvoiceLinksRequestDTO{
    public String invoiceCode;

    public JscInvoiceLinksRequestDTO (String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

}
