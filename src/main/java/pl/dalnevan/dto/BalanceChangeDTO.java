/*
 * Serializable name, unit and value triple; value is a boxed Double and may be null.
 */
package pl.dalnevan.dto;

import java.io.Serializable;

public class BalanceChangeDTO implements Serializable {

  public String name;

  public String unit;

  public Double value;

}
