/*
 * Holds the puk, otp and full iccid given to verify a registration request.
 */
package pl.dalnevan.dto;

import java.io.Serializable;

public class RegistrationRequestVerificationDTO implements Serializable {
    public String puk;
    public String otp;
    public String iccid;
}
