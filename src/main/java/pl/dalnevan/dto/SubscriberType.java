/*
 * Two kinds of subscriber: individual person or company.
 */
package pl.dalnevan.dto;

public enum SubscriberType {
	INDIVIDUAL,
	COMPANY,
}
