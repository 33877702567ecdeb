/*
 * Groups split balances by service kind, one SplitBalanceDTO per slot. Voice, on-net voice, SMS,
 * data, MMS and data roaming each have a cyclic and a one-off slot, while voice-on-mobile has only
 * a cyclic one. The class is a plain bean with one getter and one setter per slot and no other
 * logic. It has no constructor, so every slot stays null until its setter is called.
 */
package pl.dalnevan.dto;

public class SplitBalancesDTO {

	/**
	 * Slots come in cyclic/one-off pairs. An unset slot reads back as null, not as
	 * SplitBalanceDTO.emptyInstance(), so readers must null-check each getter result before use.
	 */
	private SplitBalanceDTO cyclicVoiceBalance;
	private SplitBalanceDTO oneOffVoiceBalance;
	private SplitBalanceDTO cyclicVoiceOnNetBalance;
	private SplitBalanceDTO oneOffVoiceOnNetBalance;
	private SplitBalanceDTO cyclicSmsBalance;
	private SplitBalanceDTO oneOffSmsBalance;
	private SplitBalanceDTO cyclicDataBalance;
	private SplitBalanceDTO oneOffDataBalance;
	private SplitBalanceDTO cyclicMmsBalance;
	private SplitBalanceDTO oneOffMmsBalance;
	/**
	 * Voice-on-mobile has only this cyclic slot and no one-off counterpart, so code that walks the
	 * pairs must handle it separately.
	 */
	private SplitBalanceDTO cyclicVoiceOnMobileBalance;
	private SplitBalanceDTO cyclicDataRoamingBalance;
	private SplitBalanceDTO oneOffDataRoamingBalance;

	public SplitBalanceDTO getCyclicVoiceBalance() {
		return cyclicVoiceBalance;
	}

	public void setCyclicVoiceBalance(SplitBalanceDTO cyclicVoiceBalance) {
		this.cyclicVoiceBalance = cyclicVoiceBalance;
	}

	public SplitBalanceDTO getOneOffVoiceBalance() {
		return oneOffVoiceBalance;
	}

	public void setOneOffVoiceBalance(SplitBalanceDTO oneOffVoiceBalance) {
		this.oneOffVoiceBalance = oneOffVoiceBalance;
	}

	public SplitBalanceDTO getCyclicVoiceOnNetBalance() {
		return cyclicVoiceOnNetBalance;
	}

	public void setCyclicVoiceOnNetBalance(SplitBalanceDTO cyclicVoiceOnNetBalance) {
		this.cyclicVoiceOnNetBalance = cyclicVoiceOnNetBalance;
	}

	public SplitBalanceDTO getOneOffVoiceOnNetBalance() {
		return oneOffVoiceOnNetBalance;
	}

	public void setOneOffVoiceOnNetBalance(SplitBalanceDTO oneOffVoiceOnNetBalance) {
		this.oneOffVoiceOnNetBalance = oneOffVoiceOnNetBalance;
	}

	public SplitBalanceDTO getCyclicSmsBalance() {
		return cyclicSmsBalance;
	}

	public void setCyclicSmsBalance(SplitBalanceDTO cyclicSmsBalance) {
		this.cyclicSmsBalance = cyclicSmsBalance;
	}

	public SplitBalanceDTO getOneOffSmsBalance() {
		return oneOffSmsBalance;
	}

	public void setOneOffSmsBalance(SplitBalanceDTO oneOffSmsBalance) {
		this.oneOffSmsBalance = oneOffSmsBalance;
	}

	public SplitBalanceDTO getCyclicDataBalance() {
		return cyclicDataBalance;
	}

	public void setCyclicDataBalance(SplitBalanceDTO cyclicDataBalance) {
		this.cyclicDataBalance = cyclicDataBalance;
	}

	public SplitBalanceDTO getOneOffDataBalance() {
		return oneOffDataBalance;
	}

	public void setOneOffDataBalance(SplitBalanceDTO oneOffDataBalance) {
		this.oneOffDataBalance = oneOffDataBalance;
	}

	public SplitBalanceDTO getCyclicMmsBalance() {
		return cyclicMmsBalance;
	}

	public void setCyclicMmsBalance(SplitBalanceDTO cyclicMmsBalance) {
		this.cyclicMmsBalance = cyclicMmsBalance;
	}

	public SplitBalanceDTO getOneOffMmsBalance() {
		return oneOffMmsBalance;
	}

	public void setOneOffMmsBalance(SplitBalanceDTO oneOffMmsBalance) {
		this.oneOffMmsBalance = oneOffMmsBalance;
	}

	public SplitBalanceDTO getCyclicVoiceOnMobileBalance() {
		return cyclicVoiceOnMobileBalance;
	}

	/**
	 * Stores the given reference, not a copy, so later changes to that SplitBalanceDTO show
	 * through this holder.
	 */
	public void setCyclicVoiceOnMobileBalance(
			SplitBalanceDTO cyclicVoiceOnMobileBalance) {
		this.cyclicVoiceOnMobileBalance = cyclicVoiceOnMobileBalance;
	}

	public SplitBalanceDTO getCyclicDataRoamingBalance() {
		return cyclicDataRoamingBalance;
	}

	public void setCyclicDataRoamingBalance(SplitBalanceDTO cyclicDataRoamingBalance) {
		this.cyclicDataRoamingBalance = cyclicDataRoamingBalance;
	}

	public SplitBalanceDTO getOneOffDataRoamingBalance() {
		return oneOffDataRoamingBalance;
	}

	public void setOneOffDataRoamingBalance(SplitBalanceDTO oneOffDataRoamingBalance) {
		this.oneOffDataRoamingBalance = oneOffDataRoamingBalance;
	}
}
