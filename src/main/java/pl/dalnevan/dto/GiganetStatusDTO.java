/*
 * Wraps a single GiganetStatus in a public field.
 */
package pl.dalnevan.dto;

public class GiganetStatusDTO {
	public GiganetStatus giganetStatus;
}
