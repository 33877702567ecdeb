/*
 * Carries an outcome as status, message and internal message strings.
 */
package pl.dalnevan.dto;

public class SuccessDTO {
	public String status;
	public String message;
	public String internalMessage;
}
