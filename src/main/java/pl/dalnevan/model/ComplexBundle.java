/*
 * Prepaid bundle carrying a data size and description plus minute, SMS and voice counts on top of
 * the shared base, all fixed through the full parent constructor. Its getters box the int counts,
 * so they never return null, unlike the base defaults. The type is fixed to PREPAID_COMPLEX and
 * promotion is always false. Equality and hashing extend the parent's with minutes, sms and
 * dataSize.
 */
package pl.dalnevan.model;

public class ComplexBundle extends AbstractBundle {

    private final String dataSize;
    private final int minutes;
    private final String dataDescription;
    private final int sms;
    private final int voice;

    public ComplexBundle(int bundleId, int sortOrder, String code, String label, String subtitle,
            String dataSize, String dataDescription, int minutes, int sms, int voice, String hint,
            float price, Float discountPrice, boolean visible, boolean isRecurring,
            boolean transferable, String summary, String details) {
        super(bundleId, sortOrder, code, label, subtitle, hint, price, discountPrice, visible,
                isRecurring, transferable, summary, details);
        this.dataSize = dataSize;
        this.minutes = minutes;
        this.dataDescription = dataDescription;
        this.sms = sms;
        this.voice = voice;
    }

    @Override public BundleType getType() {
        return BundleType.PREPAID_COMPLEX;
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
    public String getDataSize() {
        return dataSize;
    }

    @Override
    public String getDataDescription() {
        return dataDescription;
    }

    @Override
    public Integer getMinutes() {
        return minutes;
    }

    @Override
    public Integer getSms() {
        return sms;
    }

    @Override
    public Integer getVoice() {
        return voice;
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

        ComplexBundle that = (ComplexBundle) o;

        // voice and dataDescription are not compared, so bundles differing only there are equal; a
        // null dataSize throws NullPointerException.
        return minutes == that.minutes
                && sms == that.sms
                && dataSize.equals(that.dataSize);
    }

    @Override
    public int hashCode() {
        // Mixes in the same three fields equals checks, so equal objects keep equal hashes.
        int result = super.hashCode();
        result = 31 * result + dataSize.hashCode();
        result = 31 * result + minutes;
        result = 31 * result + sms;
        return result;
    }

    /**
     * AbstractBundle does not override toString, so the super part is Object's class-name@hash
     * form.
     */
    @Override public String toString() {
        return "ComplexBundle{" +
                "dataSize='" + dataSize + '\'' +
                ", minutes=" + minutes +
                ", sms=" + sms +
                "} " + "super: " + super.toString();
    }
}
