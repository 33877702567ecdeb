package pl.dalnevan.dto;

import java.util.Date;

/**
 * Holds one balance as a float quantity, a unit, a validity date and an unlimited flag. The empty
 * marker is set only through the protected constructor or emptyInstance.
 */
public class BalanceDTO {

  private float quantity;
  private boolean unlimited;
  private BalanceUnit unit;
  private Date validDate;
  private boolean empty;

  public BalanceDTO() {
  }

  /**
   * With empty true, unit becomes UNIT and validDate the current time. With false, both stay null.
   */
  protected BalanceDTO(boolean empty) {
    this.empty = empty;
    if (empty) {
      this.unit = BalanceUnit.UNIT;
      this.validDate = new Date();
    }
  }

  public static BalanceDTO emptyInstance() {
    return new BalanceDTO(true);
  }

  public float getQuantity() {
    return quantity;
  }

  /**
   * The int is widened to float, so values above 2^24 are rounded: 16777217 is stored as 16777216.
   */
  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public void setQuantity(float quantity) {
    this.quantity = quantity;
  }

  public BalanceUnit getUnit() {
    return unit;
  }

  public void setUnit(BalanceUnit unit) {
    this.unit = unit;
  }

  public Date getValidDate() {
    return validDate;
  }

  public void setValidDate(Date validDate) {
    this.validDate = validDate;
  }

  public boolean isUnlimited() {
    return unlimited;
  }

  public void setUnlimited(boolean unlimited) {
    this.unlimited = unlimited;
  }

  public boolean isEmpty() {
    return empty;
  }
}
