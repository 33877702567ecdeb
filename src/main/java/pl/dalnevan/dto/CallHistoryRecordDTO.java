package pl.dalnevan.dto;

import java.io.Serializable;
import java.util.Date;

import pl.dalnevan.adapters.CallHistoryListItemI;

/**
 * One call history entry that sorts newest first and reports list item type 1.
 */
public class CallHistoryRecordDTO implements Serializable, Comparable<CallHistoryRecordDTO>, CallHistoryListItemI {

  public String connectionType;
  public String number;
  public String direction;
  public Double quantity;
  public String unit;
  public float price;
  public Date date;
  public String roaming;
  public String countryName;
  public String operatorName;
  public String type;
  public BalanceChangeDTO[] balanceChanges;

  @Override
  public int compareTo(CallHistoryRecordDTO other) {
    // Compares other against this, which reverses the order so that later dates come first: this
    // at 2000 ms and other at 1000 ms gives a negative result. A null other, or a null date on
    // either side, yields 0.
    if (this.date != null && other != null && other.date != null) {
      return other.date.compareTo(this.date);
    }
    return 0;
  }

  @Override
  public int getType() {
    return 1;
  }
}
