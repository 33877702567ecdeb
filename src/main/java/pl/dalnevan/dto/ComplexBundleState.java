/*
 * Six states a complex bundle value can hold, declared from NONE onward.
 */
package pl.dalnevan.dto;

public enum ComplexBundleState {
  NONE, NON_RENEWABLE, ACTIVATED, ACTIVE_NOT_RECURRENT, WAITING_FOR_PAYMENT, ACTIVATION_SUBMITTED
}
