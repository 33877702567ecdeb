/*
 * Carries a purchase request: the product id and the PaymentProvider chosen to pay with.
 */
package pl.dalnevan.dto;

public class ProductBuyDTO {
    public int productId;
    public PaymentProvider paymentProvider;

    public ProductBuyDTO(int productId, PaymentProvider paymentProvider) {
        this.productId = productId;
        this.paymentProvider = paymentProvider;
    }
}
