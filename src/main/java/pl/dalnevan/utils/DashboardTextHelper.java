package pl.dalnevan.utils;

import android.content.Context;

import pl.dalnevan.R;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.utils.bundles.BundleUnitFormatterUtils;

/**
 * Texts of the dashboard counters and labels.
 */
public final class DashboardTextHelper {

    private DashboardTextHelper() {
    }

    public static PostpaidHelper createPostpaidHelper(Context context) {
        return new PostpaidHelper(context);
    }

    /**
     * Texts of the postpaid dashboard, from the context's resources.
     */
    public static class PostpaidHelper {
        private final Context context;

        PostpaidHelper(Context context) {
            this.context = context;
        }

        /**
         * A monthly bundle price in whole zloty.
         */
        public String formatBundlePrice(int price) {
            return context.getString(R.string.postpaid_current_bundle_bundle, PriceFormatter.format(price));
        }

        public String formatMinutes(int minutes) {
            return context.getString(R.string.postpaid_current_bundle_describe_bundle_2, String.valueOf(minutes));
        }

        public String getUnlimitedText() {
            return context.getString(R.string.balance_unlimited);
        }

        /**
         * The SMS and MMS label of the number's plan.
         */
        public String getSmsMmsLabel(PhoneNumber number) {
            return context.getString(LabelsUtils.Plan.getSmsLabel(number));
        }

        /**
         * The plan's monthly data in GB.
         */
        public String getInternetLabel(PhoneNumber number) {
            return context.getString(R.string.postpaid_current_bundle_format_quantity,
                    BundleUnitFormatterUtils.formatDecimal(number.getCyclicDataGb()) + " GB");
        }

        /**
         * The initial data and the data after it, each as a value and its unit.
         */
        public String formatBundleData(String initialText, String initialUnit, String postInitialText, String postInitialUnit) {
            return context.getString(R.string.postpaid_choose_package_fill_internet_values,
                    initialText + " " + initialUnit, postInitialText + " " + postInitialUnit);
        }
    }
}
