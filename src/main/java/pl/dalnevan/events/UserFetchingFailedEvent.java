/*
 * Fieldless marker event; its class type is its whole payload.
 */
package pl.dalnevan.events;

public class UserFetchingFailedEvent {
    public UserFetchingFailedEvent() {
    }
}
