/*
 * Call history result: float totals for seconds, SMS and data, plus record and balance-change
 * arrays.
 */
package pl.dalnevan.dto;

public class CallHistoryDTO {

  public float totalSeconds;
  public float totalSms;
  public float totalData;
  public CallHistoryRecordDTO[] records;
  public BalanceChangeDTO[] totalBalanceChanges;

}
