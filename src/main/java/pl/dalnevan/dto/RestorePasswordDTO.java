/*
 * Carries the email address and captcha answer for a password restore request, in package-private
 * fields set only by the constructor.
 */
package pl.dalnevan.dto;

public class RestorePasswordDTO {
    String emailAddress;
    String captchaAnswer;

    public RestorePasswordDTO(String emailAddress, String captchaAnswer) {
        this.emailAddress = emailAddress;
        this.captchaAnswer = captchaAnswer;
    }
}
