/*
 * Three passwords fixed in the constructor, with no getters. The repeat is stored as entered, and
 * nothing here compares it with the new password.
 */
package pl.dalnevan.dto;

/**
 * Body of PUT /user/changePassword.
 */
public class ChangePasswordDTO {
	private final String currentPassword;
	private final String newPassword;
	private final String repeatPassword;

	public ChangePasswordDTO(String currentPassword, String newPassword, String repeatPassword) {
		this.currentPassword = currentPassword;
		this.newPassword = newPassword;
		this.repeatPassword = repeatPassword;
	}
}
