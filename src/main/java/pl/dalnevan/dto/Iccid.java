/*
 * Wraps one String value in a public, mutable field.
 */
package pl.dalnevan.dto;

public class Iccid {

  public Iccid(String value) {
    this.value = value;
  }

  public String value;

}
