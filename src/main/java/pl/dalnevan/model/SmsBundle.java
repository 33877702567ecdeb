/*
 * An AbstractBundle that also carries an SMS count. It reports the PREPAID_SMS type, is never
 * promoted, and includes the count in equality and hashing.
 */
package pl.dalnevan.model;

/**
 * A base bundle plus an SMS count.
 */
public class SmsBundle extends AbstractBundle {

    private final int sms;

    public SmsBundle(int bundleId, int sortOrder, String code, String label, String subtitle,
            String hint, float price, Float discountPrice, boolean visible, boolean isRecurring,
            int sms, boolean transferable, String summary, String details) {
        super(bundleId, sortOrder, code, label, subtitle, hint, price, discountPrice, visible,
                isRecurring, transferable, summary, details);
        this.sms = sms;
    }

    @Override public BundleType getType() {
        return BundleType.PREPAID_SMS;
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
    public Integer getSms() {
        // Returns the primitive count boxed, so the result is never null.
        return sms;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an SmsBundle never equals an instance of
        // another bundle class, even one with the same base fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return sms == ((SmsBundle) o).sms;
    }

    @Override
    public int hashCode() {
        // Matches equals by combining the base hash with the count. For example, a base hash of 10
        // and 100 SMS gives 31*10+100 = 410.
        return 31 * super.hashCode() + sms;
    }
}
