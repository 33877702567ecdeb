/*
 * Carries a message string, kept privately and returned by getMessage; a null message is stored as
 * given.
 */
package pl.dalnevan.events;

public class SupplementaryServicesShowSuccessDialogEvent {
    private String message;

    public SupplementaryServicesShowSuccessDialogEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
