/*
 * Holds only the redirect URL returned for a PayPal agreement.
 */
package pl.dalnevan.dto;

public class PaypalAgreementResponseDTO {
    public String redirectUrl;
}
