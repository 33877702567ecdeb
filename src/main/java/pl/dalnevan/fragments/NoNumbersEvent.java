/*
 * Has no fields, so an instance signals an event through its type alone.
 */
package pl.dalnevan.fragments;

public class NoNumbersEvent {
}
