/*
 * Bundles three values used to verify a number assignment: puk, otp and iccidThreeLastDigits. All
 * three are set once by the constructor, and the class offers getters and no setters.
 */
package pl.dalnevan.dto;

public class MsisdnAssignmentVerificationDTO {

    private String puk;
    private String otp;
    private String iccidThreeLastDigits;

    public MsisdnAssignmentVerificationDTO(String puk, String otp, String iccidThreeLastDigits){
        this.puk = puk;
        this.otp = otp;
        this.iccidThreeLastDigits = iccidThreeLastDigits;
    }

    public String getPuk() {
        return puk;
    }

    public String getOtp() {
        return otp;
    }

    public String getIccidThreeLastDigits() {
        return iccidThreeLastDigits;
    }
}
