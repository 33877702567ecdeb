/*
 * Serializable event carrying one msisdn string; the field is package-private, so same-package
 * code can also write it.
 */
package pl.dalnevan.events;

import java.io.Serializable;

public class RegisterSmsDialogOkEvent implements Serializable {

    String mssisdn;

    public String getMssisdn() {
        return mssisdn;
    }

    public RegisterSmsDialogOkEvent(String mssisdn) {
        this.mssisdn = mssisdn;
    }
}
