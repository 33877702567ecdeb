/*
 * Bundles a product id, the chosen PaymentProvider and the agreements, all set by its one
 * constructor.
 */
package pl.dalnevan.dto;

public class FreemiumActivateDTO {

  public int productId;
  public PaymentProvider paymentProvider;
  public FreemiumAgreementsResponseDTO agreements;

  public FreemiumActivateDTO(int productId, PaymentProvider paymentProvider, FreemiumAgreementsResponseDTO agreements) {
    this.productId = productId;
    this.paymentProvider = paymentProvider;
    this.agreements = agreements;
  }
}
