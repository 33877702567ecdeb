/*
 * A ComplexBundle that reports PREPAID_ALL_IN as its type; it keeps the parent's fields, equals
 * and hashCode, and because equality checks getClass it never equals a plain ComplexBundle holding
 * the same values.
 */
package pl.dalnevan.model;

public class AllInBundle extends ComplexBundle {

    public AllInBundle(int bundleId, int sortOrder, String code, String label, String subtitle,
            String dataSize, String dataDescription, int minutes, int sms, int voice, String hint,
            float price, Float discountPrice, boolean visible, boolean isRecurring,
            boolean transferable, String summary, String details) {
        super(bundleId, sortOrder, code, label, subtitle, dataSize, dataDescription, minutes, sms,
                voice, hint, price, discountPrice, visible, isRecurring, transferable, summary,
                details);
    }

    @Override public BundleType getType() {
        return BundleType.PREPAID_ALL_IN;
    }
}
