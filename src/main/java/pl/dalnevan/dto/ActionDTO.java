/*
 * Four action values, ON, OFF, UPDATE and OFF_AUTOMATIC, with no attached data.
 */
package pl.dalnevan.dto;

public enum ActionDTO {
  ON, OFF, UPDATE, OFF_AUTOMATIC
}
