/*
 * Two states of a JscChangePackDTO, ACTIVE and INACTIVE.
 */
package pl.dalnevan.dto;

public enum JscChangePackState {
  ACTIVE, INACTIVE
}
