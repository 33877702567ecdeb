/*
 * Three forward delay levels, with no numeric seconds attached.
 */
package pl.dalnevan.dto;

public enum JscForwardFeatureDelay {

  FORWARD_DELAY_SECONDS_SHORT, FORWARD_DELAY_SECONDS_MEDIUM, FORWARD_DELAY_SECONDS_LONG

}
