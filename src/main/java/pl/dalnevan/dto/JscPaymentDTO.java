/*
 * Holds one payment: its status, date, description, total amount, the part applied so far and the
 * invoices it covers. Payments sort by date through compareTo, using the date that getDate returns
 * for DtoWithDate.
 */
package pl.dalnevan.dto;

import java.util.Date;
import java.util.List;

import pl.dalnevan.utils.transformers.dtogroup.DtoWithDate;

public class JscPaymentDTO implements DtoWithDate {

    private int id;
    private JscPaymentStatus status;
    private Date date;
    private String description;
    private float amount;
    private float appliedAmount;
    private List<JscInvoiceDTO> invoices;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public JscPaymentStatus getStatus() {
        return status;
    }

    public void setStatus(JscPaymentStatus status) {
        this.status = status;
    }

    @Override
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getAppliedAmount() {
        return appliedAmount;
    }

    public void setAppliedAmount(float appliedAmount) {
        this.appliedAmount = appliedAmount;
    }

    public List<JscInvoiceDTO> getInvoices() {
        return invoices;
    }

    public void setInvoices(List<JscInvoiceDTO> invoices) {
        this.invoices = invoices;
    }

    @Override
    public int compareTo(Object another) {
        // Compares the millisecond timestamps of both dates, oldest first, so 1000 against 2000
        // gives -1 and equal times give 0. Both payments need a date, and the argument must be a
        // JscPaymentDTO for the cast to succeed.
        return getDate().getTime() < (((JscPaymentDTO) another).getDate().getTime()) ? -1 : getDate().getTime() == ((JscPaymentDTO) another).getDate().getTime() ? 0 : 1;
    }

}
