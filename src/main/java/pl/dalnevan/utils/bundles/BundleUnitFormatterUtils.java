package pl.dalnevan.utils.bundles;

import android.content.Context;

import java.text.DecimalFormat;
import java.util.Date;

import pl.dalnevan.Constants;
import pl.dalnevan.R;

public class BundleUnitFormatterUtils {
    public static String formatDecimal(float bytesLeft) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");

        // The "#.##" pattern keeps up to two decimals, for example 1.5 gives "1.5". The comma
        // replacement forces a dot whatever the locale's decimal separator.
        return decimalFormat.format(bytesLeft).replaceAll(",", ".");
    }

    public static String formatQuantityText(Context ctx, String quantity) {

        String quantityNoText = quantity;
        String result = quantity;

        // Null, empty and "-" all count as having no value.
        if (quantity == null || quantity.isEmpty() || "-".equals(quantity)) {
            result = ctx.getString(R.string.balance_no_value);
        } else if (quantity.equals("INF")) {
            result = ctx.getString(R.string.balance_unlimited);
        } else {
            // Only digits, dots and a leading minus sign remain, so "-5 MB" parses as -5. A string
            // left empty or with two dots fails to parse and is shown as given.
            quantityNoText = quantityNoText.trim().replaceAll("(?!^-)[^\\d.]", "");
            try {
                float quantityInt;
                quantityInt = Float.valueOf(quantityNoText);
                // Zero or less is shown as no value. Otherwise the original text is kept, units
                // included.
                result = quantityInt <= 0 ? ctx.getString(R.string.balance_no_value) : result;
            } catch ( NumberFormatException e ) {
                result = quantity;
            }
        }
        return result;
    }

    public static String formatDate(Date validDate) {
        return validDate == null ? "-" : Constants.dateFormat.format(validDate);
    }
}
