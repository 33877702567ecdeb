/*
 * Carries one code string in a package-visible field, read back through getCode.
 */
package pl.dalnevan.events;

public class RequestedCodeFoundEvent {

    String code;

    public RequestedCodeFoundEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
