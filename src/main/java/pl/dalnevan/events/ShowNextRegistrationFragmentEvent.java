/*
 * Carries one msisdn string in a package-private field, returned unchanged by getMsisdn.
 */
package pl.dalnevan.events;

public class ShowNextRegistrationFragmentEvent {

    String msisdn;

    public ShowNextRegistrationFragmentEvent(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getMsisdn() {
        return msisdn;
    }
}
