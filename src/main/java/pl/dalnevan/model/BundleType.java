/*
 * Bundle categories, each with a fixed numeric typeValue; values jump from 5 to 9, so typeValue
 * differs from ordinal() for every constant from POSTPAID_ONE_OFF_OTHER on.
 */
package pl.dalnevan.model;

public enum BundleType {

    PREPAID_COMPLEX(0),
    PREPAID_DATA(1),
    PREPAID_OLD_DATA(2),
    PREPAID_MINUTES(3),
    PREPAID_SMS(4),
    PREPAID_ALL_IN(5),
    POSTPAID_ONE_OFF_OTHER(9),
    POSTPAID_DATA_CYCLIC(10),
    POSTPAID_VOICE_CYCLIC(11),
    POSTPAID_SMS_CYCLIC(12),

    POSTPAID_OTHER(13),
    POSTPAID_ONE_OFF_DATA(14),
    POSTPAID_ONE_OFF_SMS(15),
    POSTPAID_ONE_OFF_VOICE(16),
    POSTPAID_APPLICATIONS_CYCLIC(17),
    POSTPAID_APPLICATIONS_ONE_OFF(18);

    private final int typeValue;

    BundleType(int typeValue) {
        this.typeValue = typeValue;
    }

    public int getTypeValue() {
        return typeValue;
    }
}
