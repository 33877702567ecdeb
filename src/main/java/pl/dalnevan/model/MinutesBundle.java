/*
 * Prepaid minutes bundle: the full parent constructor plus a minute count, reported as type
 * PREPAID_MINUTES and never promoted. getMinutes boxes the count, so it is never null, while the
 * sms, voice and data getters keep the parent's null.
 */
package pl.dalnevan.model;

public class MinutesBundle extends AbstractBundle {

    private final int minutes;

    public MinutesBundle(int bundleId, int sortOrder, String code, String label, String subtitle,
            int minutes, String hint, float price, Float discountPrice, boolean visible,
            boolean isRecurring, boolean transferable, String summary, String details) {
        super(bundleId, sortOrder, code, label, subtitle, hint, price, discountPrice, visible,
                isRecurring, transferable, summary, details);
        this.minutes = minutes;
    }

    @Override public BundleType getType() {
        return BundleType.PREPAID_MINUTES;
    }

    @Override public boolean isPromoted() {
        return false;
    }

    @Override public String getSummary() {
        return summary;
    }

    @Override public String getDetails() {
        return details;
    }

    @Override
    public Integer getMinutes() {
        return minutes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        MinutesBundle that = (MinutesBundle) o;

        // Only the minute count is added to the parent's comparison; hashCode mixes in the same
        // value to stay consistent.
        return minutes == that.minutes;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + minutes;
        return result;
    }

    /**
     * The super part is Object's class-name@hash form, since AbstractBundle does not override
     * toString.
     */
    @Override public String toString() {
        return "MinutesBundle{" +
                "mMinutes=" + minutes +
                '}' + " super: " + super.toString();
    }
}
