/*
 * Carries one msisdn string in a package-private field, returned by getMssisdn.
 */
package pl.dalnevan.events;

public class ShowFirstRegistrationFragmentEvent {

    String mssisdn;

    public ShowFirstRegistrationFragmentEvent(String mssisdn) {
        this.mssisdn = mssisdn;
    }

    public String getMssisdn() {
        return mssisdn;
    }
}
