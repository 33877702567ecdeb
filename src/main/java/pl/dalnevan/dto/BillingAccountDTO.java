package pl.dalnevan.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A billing account and the msisdns billed on it. Serializable, as it is passed in fragment
 * arguments.
 */
public class BillingAccountDTO implements Serializable {
	private int billingAccountId;
	private String billingAccountName;
	private List<String> msisdns;

	public int getBillingAccountId() {
		return billingAccountId;
	}

	public String getBillingAccountName() {
		return billingAccountName;
	}

	public void setBillingAccountName(String billingAccountName) {
		this.billingAccountName = billingAccountName;
	}

	public List<String> getMsisdns() {
		return msisdns;
	}
}
