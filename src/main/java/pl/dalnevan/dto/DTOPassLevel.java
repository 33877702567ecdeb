/*
 * Four pass levels, declared in order from NONE to PLATINUM.
 */
package pl.dalnevan.dto;

public enum DTOPassLevel {
	NONE, SILVER, GOLD, PLATINUM
}
