/*
 * Formats amounts in the application's Polish locale. formatPrice applies the number_format_float
 * string resource to a float, and format prints a whole number without decimals.
 */
package pl.dalnevan.utils;

import pl.dalnevan.R;
import pl.dalnevan.DalneVanApplication;

public final class PriceFormatter {

    public static String formatPrice(float price) {
        return String.format(DalneVanApplication.polishLocale,
                DalneVanApplication.getInstance().getString(R.string.number_format_float), price);
    }

    /**
     * A whole amount, without decimals.
     */
    public static String format(int price) {
        return String.format(DalneVanApplication.polishLocale, "%d", price);
    }

}
