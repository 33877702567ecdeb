/*
 * Carries one msisdn string, set in the constructor and read through getMsisdn.
 */
package pl.dalnevan.events;

public class ForceChangePhoneNumberEvent {

    private String msisdn;

    public ForceChangePhoneNumberEvent(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getMsisdn() {
        return msisdn;
    }
}
