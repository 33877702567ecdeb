/*
 * Names the two contexts that CustomerAgreementsDTO and CustomerBillingAgreementsDTO can carry.
 */
package pl.dalnevan.dto;

public enum AgreementContext {
  ESHOP_POSTPAID_E_INVOICE,
  ESHOP_POSTPAID_MKT_CONSENTS
}
