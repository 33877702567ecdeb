/*
 * Collects a customer's per-category balances together with its MsisdnState, each balance a
 * BalanceDTO filled through setters. The empty marker is set only by emptyInstance, which leaves
 * every balance and the state null, unlike BalanceDTO.emptyInstance.
 */
package pl.dalnevan.dto;

public class CustomerBalancesDto {

  private MsisdnState msisdnState;
  private BalanceDTO generalBalance;
  private BalanceDTO valuePackBalance;
  private BalanceDTO voiceBalance;
  private BalanceDTO voiceOnNetBalance;
  private BalanceDTO dataBalance;
  private BalanceDTO smsBalance;
  private BalanceDTO complexBundleVoiceBalance;
  /**
   * No setter is declared for this field, so none of this class's methods ever fill it.
   */
  private BalanceDTO roamingDataBalance;
  /**
   * Read through isEmpty(). Nothing but emptyInstance sets it, so an instance built with the
   * default constructor reports false.
   */
  private boolean isEmpty;

  public MsisdnState getMsisdnState() {
    return msisdnState;
  }

  public void setMsisdnState(MsisdnState msisdnState) {
    this.msisdnState = msisdnState;
  }

  public BalanceDTO getGeneralBalance() {
    return generalBalance;
  }

  public void setGeneralBalance(BalanceDTO generalBalance) {
    this.generalBalance = generalBalance;
  }

  public BalanceDTO getValuePackBalance() {
    return valuePackBalance;
  }

  public void setValuePackBalance(BalanceDTO valuePackBalance) {
    this.valuePackBalance = valuePackBalance;
  }

  public BalanceDTO getVoiceBalance() {
    return voiceBalance;
  }

  public void setVoiceBalance(BalanceDTO voiceBalance) {
    this.voiceBalance = voiceBalance;
  }

  public BalanceDTO getDataBalance() {
    return dataBalance;
  }

  public void setDataBalance(BalanceDTO dataBalance) {
    this.dataBalance = dataBalance;
  }

  public BalanceDTO getSmsBalance() {
    return smsBalance;
  }

  public void setSmsBalance(BalanceDTO smsBalance) {
    this.smsBalance = smsBalance;
  }

  public BalanceDTO getComplexBundleVoiceBalance() {
    return complexBundleVoiceBalance;
  }

  public void setComplexBundleVoiceBalance(BalanceDTO complexBundleVoiceBalance) {
    this.complexBundleVoiceBalance = complexBundleVoiceBalance;
  }

  public BalanceDTO getVoiceOnNetBalance() {
    return voiceOnNetBalance;
  }

  public void setVoiceOnNetBalance(BalanceDTO voiceOnNetBalance) {
    this.voiceOnNetBalance = voiceOnNetBalance;
  }

  public BalanceDTO getRoamingDataBalance() {
    return roamingDataBalance;
  }

  public boolean isEmpty() {
    return isEmpty;
  }

  public static CustomerBalancesDto emptyInstance() {
    // Every getter on the result returns null, so isEmpty() is the check to make before reading
    // balances.
    final CustomerBalancesDto res = new CustomerBalancesDto();
    res.isEmpty = true;
    return res;
  }
}
