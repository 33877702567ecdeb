/*
 * Translates a BundleType constant into the label string the API expects, with one switch case for
 * each supported constant.
 */
package pl.dalnevan.api;

import pl.dalnevan.model.BundleType;

public class ApiFields {

	/**
	 * Returns the api label of the bundle type, or an empty string when it has none.
	 */
	public static String getBundleTypeLabel(BundleType bundleType) {
		String bundleTypeLabel = "";
		// Switching on a null enum throws NullPointerException before any case is tried, so
		// callers must pass a constant.
		switch (bundleType) {
		case POSTPAID_ONE_OFF_SMS:
			bundleTypeLabel = "Postpaid SMS One-Off";
			break;
		case POSTPAID_ONE_OFF_VOICE:
			bundleTypeLabel = "Postpaid Voice One-Off";
			break;
		case POSTPAID_ONE_OFF_DATA:
			bundleTypeLabel = "Postpaid Data One-Off";
			break;
		case POSTPAID_ONE_OFF_OTHER:
			bundleTypeLabel = "Postpaid Other One-Off";
			break;
		case POSTPAID_VOICE_CYCLIC:
			bundleTypeLabel = "Postpaid Voice Cyclic";
			break;
		case POSTPAID_DATA_CYCLIC:
			bundleTypeLabel = "Postpaid Data Cyclic";
			break;
		case POSTPAID_SMS_CYCLIC:
			bundleTypeLabel = "Postpaid SMS Cyclic";
			break;
		case POSTPAID_OTHER:
			bundleTypeLabel = "Postpaid Other";
			break;
		case POSTPAID_APPLICATIONS_CYCLIC:
			bundleTypeLabel = "Postpaid Applications Cyclic";
			break;
		}
		return bundleTypeLabel;
	}
}
