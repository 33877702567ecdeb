package pl.dalnevan.dto;

import io.realm.RealmObject;

/**
 * Realm model marking when a bundle was activated on a number; Realm's generated
 * TimestampDataModelRealmProxy keeps these fields in its columns.
 */
public class TimestampDataModel extends RealmObject {
	private int id;
	private String numberMsisdn;
	private long timestamp;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNumberMsisdn() {
		return numberMsisdn;
	}

	public void setNumberMsisdn(String numberMsisdn) {
		this.numberMsisdn = numberMsisdn;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
