/*
 * Carries one msisdn string in a package-visible field, returned by getMsisdn.
 */
package pl.dalnevan.events;

public class SmsRegisterVerificationSuccessEvent {

    String msisdn;

    public SmsRegisterVerificationSuccessEvent(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getMsisdn() {
        return msisdn;
    }
}
