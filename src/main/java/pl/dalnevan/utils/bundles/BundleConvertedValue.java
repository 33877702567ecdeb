/*
 * Holds an amount with the BalanceUnit it is expressed in. getUnitName returns the enum constant's
 * name, such as "MB".
 */
package pl.dalnevan.utils.bundles;

import pl.dalnevan.dto.BalanceUnit;

public class BundleConvertedValue {
    private final BalanceUnit unit;
    private final float value;

    public BundleConvertedValue(float value, BalanceUnit unit) {
        this.unit = unit;
        this.value = value;
    }

    public String getUnitName() {
        return unit.name();
    }

    public float getValue() {
        return value;
    }
}
