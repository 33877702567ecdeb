/*
 * Carries an error message string set once and read through getMsg.
 */
package pl.dalnevan.events;

public class ContactSendErrorEvent {

    private String msg;

    public ContactSendErrorEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
