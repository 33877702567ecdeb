/*
 * Carries a new password and its confirmation. The fields are package-private with no getters, and
 * valid starts as true.
 */
package pl.dalnevan.dto;

public class PasswordDTO {
    String password;
    String confirmPassword;
    boolean valid = true;

    public PasswordDTO(String password, String confirmPassword) {
        this.password = password;
        this.confirmPassword = confirmPassword;
    }
}
