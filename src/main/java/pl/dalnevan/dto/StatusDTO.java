/*
 * Enumerates processing states: pending, retry, waiting stages, completion, error and cancellation
 * outcomes.
 */
package pl.dalnevan.dto;

public enum StatusDTO {
	PENDING,
	COMPLETED,
	CANCELED,
	COMPLETED_WITH_ERROR,
	ERROR,
	WAITING_FOR_FIRST_CALL,
	WAITING_FOR_TARIFF_MIGRATION,
	NEW,
	CC_TICKET_CREATED, 
	WAITING_FOR_PENDING,
	RETRY,
	FAILED_AFTER_INITIATE,
	WAITING_FOR_MSISDN_ACTIVATION,
	FAILED_AFTER_CONFIRM,
	CANCELLED_AFTER_MIGRATION,
}
