/*
 * Three status values a GiganetStatusDTO can report.
 */
package pl.dalnevan.dto;

public enum GiganetStatus {
	OPTED_IN, NONE, DEACTIVATED
}
