/*
 * Enumerates where a supplementary service's change is applied.
 */
package pl.dalnevan.dto;

public enum SupplementaryServiceTarget {
	P4_COMPONENT,
	JSC_CHANGE_PACK,
	JSC_SUBSCRIPTION_FEATURE,
	OTHER
}
