/*
 * Number types, each mapped to a display string resource; PREPAID_FREEMIUM reuses PREPAID's
 * string.
 */
package pl.dalnevan.model;

import pl.dalnevan.R;

public enum NumberType {
    PREPAID(R.string.prepaid),
    POSTPAID(R.string.postpaid),
    PREPAID_FREEMIUM(R.string.prepaid)
    ;

    int nameResId;

    NumberType(int name) {
        nameResId = name;
    }

    public int getNameResId() {
        return nameResId;
    }
}
