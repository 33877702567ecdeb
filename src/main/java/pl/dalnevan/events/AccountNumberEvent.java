/*
 * Immutable carrier for one string, the virtual bank account number, set once in the constructor
 * and only read afterwards.
 */
package pl.dalnevan.events;

public class AccountNumberEvent {

    private final String virtualBankAccountNumber;

    public AccountNumberEvent(String virtualBankAccountNumber) {
        this.virtualBankAccountNumber = virtualBankAccountNumber;
    }

    public String getVirtualBankAccountNumber() {
        return virtualBankAccountNumber;
    }
}
