/*
 * Enumerates supplementary service kinds, from simple toggles to credit limits.
 */
package pl.dalnevan.dto;

public enum SupplementaryServiceType {
    TOGGLE,
    ROAMING_BILL_SHOCK_P4,
	CLIR_TOGGLE,
	FORWARD_TO_MSISDN_TOGGLE,
	FORWARD_TO_MSISDN_AFTER_DELAY_TOGGLE,
	POSTPAID_CREDIT_LIMIT,
}
