/*
 * Serializable invoice record with a status and reason type, exposing its date for date-based
 * ordering. It can only be built by copying another instance, and compareTo orders invoices by
 * ascending date.
 */
package pl.dalnevan.dto;

import java.io.Serializable;
import java.util.Date;

import pl.dalnevan.utils.transformers.dtogroup.DtoWithDate;

public class JscInvoiceDTO implements Serializable, DtoWithDate
{

  public enum JscReasonType
  {
    CORRECTIVE, NORMAL_PERIODIC
  }

  public enum JscInvoiceStatus
  {
    NOT_PAID, PAID, PARTIALLY_PAID
  }

  public int invoiceId;
  public JscInvoiceStatus status;
  public JscReasonType type;
  public String invoiceCode;
  public Date date;

  public Date paymentDueDate;
  public float amount;
  public float paidAmount;

  /**
   * Copies field by field; both Date objects are shared with the source rather than cloned.
   */
  public JscInvoiceDTO(JscInvoiceDTO invoiceDTO) {
      this.invoiceId = invoiceDTO.invoiceId;
      this.status = invoiceDTO.status;
      this.type = invoiceDTO.type;
      this.invoiceCode = invoiceDTO.invoiceCode;
      this.date = invoiceDTO.date;
      this.paymentDueDate = invoiceDTO.paymentDueDate;
      this.amount = invoiceDTO.amount;
      this.paidAmount = invoiceDTO.paidAmount;
  }

  @Override
  public Date getDate() {
    return date;
  }

  /**
   * Compares the millisecond values directly instead of subtracting them, so 1000 against 2000
   * gives -1. The argument must be a JscInvoiceDTO, and both dates must be non-null.
   */
  @Override
  public int compareTo(Object object) {
    return getDate().getTime() < ((JscInvoiceDTO) object).getDate().getTime() ? -1 : getDate().getTime() == ((JscInvoiceDTO) object).getDate().getTime() ? 0 : 1;
  }
}
