/*
 * Turns BalanceDTO quantities into display strings, using string resources from the Context passed
 * to create. getQuantityValue maps a missing or empty balance to 0 and an unlimited one to -1, and
 * the formatters check for -1 to show the unlimited text. Data amounts go through
 * BundleUnitConverter to pick MB or GB before formatting.
 */
package pl.dalnevan.utils.bundles;

import android.content.Context;

import pl.dalnevan.R;
import pl.dalnevan.dto.BalanceDTO;
import pl.dalnevan.dto.BalanceUnit;

public class BundleUnitFormatter {

    private final String quantityLabel;
    private final String dateLabel;
    private final String unitLabel;
    private Context context;

    private BundleUnitFormatter(Context context) {
        this.context = context;
        quantityLabel = context.getString(R.string.remaining_balance_quantity);
        dateLabel = context.getString(R.string.remaining_balance_date);
        unitLabel = context.getString(R.string.remaining_balance_unit);
    }

    public static BundleUnitFormatter create(Context context) {
        return new BundleUnitFormatter(context);
    }

    public String formatQuantity(BalanceDTO balance) {
        float value = getQuantityValue(balance);

        if (isUnlimitedValue(value)) {
            return context.getString(R.string.unlimited);
        }

        // The cast truncates toward zero, so 12.9 shows as "12".
        return String.valueOf((int) value);
    }

    public String formatQuantityOrZero(BalanceDTO balance, boolean showZeroInsteadNegative) {

        if (balance == null || balance.isEmpty()) {
            return "0";
        }

        float value = getQuantityValue(balance);
        BalanceUnit unit = balance.getUnit();

        if (unit == null) {
            // Without a unit, the raw float is shown, for example "12.5", with no rounding, unless
            // the value is unlimited.
            return isUnlimitedValue(value) ? context.getString(R.string.unlimited) : "" + value;
        }

        if (isUnlimitedValue(value)) {
            return context.getString(R.string.unlimited);
        } else if (showZeroInsteadNegative && value == 0) {
            return context.getString(R.string.no);
        }

        // 150 SECONDS gives 2.5 minutes, which rounds to "3", and a MINUTES value of 4.4 gives
        // "4".
        return String.valueOf(BundleUnitConverter.roundForUnit(unit, value));
    }

    private float getQuantityValue(BalanceDTO balance) {
        float value;

        if (balance == null || balance.isEmpty()) {
            value = 0;
        } else if (balance.isUnlimited()) {
            value = -1;
        } else {
            value = balance.getQuantity();
        }

        return value;
    }

    public String formatRounded(BalanceDTO balance) {
        float value = getQuantityValue(balance);
        return formatFloat(value);
    }

    private String formatFloat(float valueF) {
        if (isUnlimitedValue(valueF)) {
            return context.getString(R.string.unlimited);
        }
        // Math.round rounds halves up, so 2.5 gives "3" and -2.5 gives "-2".
        return Integer.toString(Math.round(valueF));
    }

    /**
     * A null unit gives "0" before hasThisQuantity is looked at.
     */
    public String formatConverted(boolean hasThisQuantity, BalanceUnit unit, float valueF) {
        if (unit == null) {
            return "0";
        } else if (hasThisQuantity) {
            return context.getString(R.string.you_have_bytes);
        } else {
            return formatWithUnit(unit, valueF);
        }
    }

    /**
     * For example, 1536 MB becomes 1572864 KB, selectUnit picks GB, and the bytes string gets
     * "1.5" and "GB".
     */
    private String formatWithUnit(BalanceUnit unit, float valueF) {
        BundleConvertedValue converted = BundleUnitConverter.convertWithUnit(unit, valueF);
        return context.getString(R.string.bytes, BundleUnitFormatterUtils.formatDecimal(converted.getValue()), converted.getUnitName());
    }

    /**
     * Any value not above zero, including the -1 unlimited value, gives the no text.
     */
    public String formatAvailability(float valueF) {
        return valueF > 0 ? context.getString(R.string.yes) : context.getString(R.string.no);
    }

    public String formatPositiveLabel(float valueF) {
        return valueF > 0 ? context.getString(R.string.yes) : "0";
    }

    private boolean isUnlimitedValue(float valueF) {
        return valueF == -1;
    }
}
