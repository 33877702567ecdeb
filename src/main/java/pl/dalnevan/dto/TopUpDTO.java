/*
 * Top-up request fields. The no-arg constructor leaves amount at 0 and promo code and provider
 * null.
 */
package pl.dalnevan.dto;

public class TopUpDTO {
	public float amount;
	public String promoCode;
	public PaymentProvider paymentProvider;
	
	public TopUpDTO() {}

	public TopUpDTO(float amount, String promoCode, PaymentProvider paymentProvider) {
		this.amount = amount;
		this.promoCode = promoCode;
		this.paymentProvider = paymentProvider;
	}
}
