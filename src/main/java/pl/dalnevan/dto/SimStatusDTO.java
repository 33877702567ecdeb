/*
 * Enumerates the lifecycle states a SIM can be in, from new to faulty.
 */
package pl.dalnevan.dto;

public enum SimStatusDTO {
	NEW,
	ASSIGNED_TO_MSISDN,
	SENT_FOR_REPLACEMENT,
	REPLACED,
	SENT_FOR_MNP,
	ASSIGNED_FOR_MNP,
	ASSIGNED_FOR_MGM_MNP,
	ASSIGNED_TO_ORDER,
	ASSIGNED_TO_MGM,
	ASSIGNED_TO_SELL_CAMPAIGN,
	FAULTY,
}
