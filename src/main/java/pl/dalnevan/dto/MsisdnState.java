/*
 * Lists the states a number can be in. The constants are lowercase, so name() and valueOf use
 * those lowercase spellings.
 */
package pl.dalnevan.dto;

public enum MsisdnState {
    active, suspended, idle, disconnected
}
