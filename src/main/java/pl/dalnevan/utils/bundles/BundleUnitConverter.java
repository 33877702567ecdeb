/*
 * Static helpers that scale balance amounts. convertToBaseUnit brings B, MB and GB values to
 * kilobytes, selectUnit picks MB or GB for that kilobyte value, and createConvertedValue divides
 * the value into the chosen unit. convertWithUnit chains all three, and roundForUnit rounds
 * durations to whole minutes.
 */
package pl.dalnevan.utils.bundles;

import pl.dalnevan.dto.BalanceUnit;

public class BundleUnitConverter {

    private BundleUnitConverter() {
    }

    /**
     * A null unit gives 0. 90 SECONDS gives 1.5, which rounds to 2 minutes, while MINUTES and
     * every other unit are just rounded.
     */
    public static int roundForUnit(BalanceUnit unit, float value) {
        if (unit == null) {
            return 0;
        }
        switch (unit) {
            case SECONDS:
                return Math.round(value / 60f);
            case MINUTES:
            default:
                return Math.round(value);
        }
    }

    public static float convertToBaseUnit(BalanceUnit unit, float valueF) {
        // Units without a case, such as KB, come back unchanged, and a null unit makes the switch
        // throw NullPointerException.
        switch (unit) {
            case B:
                return 1f / 1024f * valueF;
            case MB:
                return 1024f * valueF;
            case GB:
                return 1024f * 1024f * valueF;
        }
        return valueF;
    }

    public static BalanceUnit selectUnit(float valueF) {
        float units = valueF;
        // The threshold is 1000 MB, not 1024 MB: 1000 MB is 1024000 KB, so it is shown as about
        // 0.98 GB.
        if (units >= (1000f * 1024f)) {
            return BalanceUnit.GB;
        }
        return BalanceUnit.MB;
    }

    public static BundleConvertedValue convertWithUnit(BalanceUnit unit, float valueF) {
        valueF = convertToBaseUnit(unit, valueF);
        unit = selectUnit(valueF);

        return createConvertedValue(valueF, unit);
    }

    public static BundleConvertedValue createConvertedValue(float valueF, BalanceUnit unit) {
        switch (unit) {
            case KB:
                break;
            case MB:
                valueF = divideByKilo(valueF);
                break;
            case GB:
                valueF = divideByMega(valueF);
                break;
        }
        return new BundleConvertedValue(valueF, unit);
    }

    private static float divideByKilo(float valueF) {
        return valueF / 1024f;
    }

    private static float divideByMega(float valueF) {
        return valueF / (1024f * 1024f);
    }
}
