/*
 * Marker event with no fields; only its type is meaningful.
 */
package pl.dalnevan.events;

public class FacebookAgreementsErrorEvent {
}
