/*
 * Prepaid data bundle whose type depends on the oldData flag: PREPAID_OLD_DATA when set,
 * PREPAID_DATA otherwise. The constructor passes available and promoted into the parent's
 * recurring and transferable positions and also keeps its own copies, which isRecurring and
 * isPromoted read. Equality adds dataSize to the parent's fields.
 */
package pl.dalnevan.model;

public class DataBundle extends AbstractBundle {

    private final String dataSize;
    private final boolean oldData;
    private boolean available;
    private boolean promoted;

    public DataBundle(int bundleId, int sortOrder, String code, String label, String subtitle,
            String dataSize, String hint, float price, Float discountPrice, boolean visible,
            boolean oldData, boolean available, boolean promoted, String summary, String details) {
        super(bundleId, sortOrder, code, label, subtitle, hint, price, discountPrice, visible,
                available, promoted, summary, details);
        this.dataSize = dataSize;
        this.oldData = oldData;
        this.available = available;
        this.promoted = promoted;
    }

    @Override public BundleType getType() {
        return oldData ? BundleType.PREPAID_OLD_DATA : BundleType.PREPAID_DATA;
    }

    @Override public boolean isVisible() {
        return super.isVisible();
    }

    /**
     * Reads the local available field; setRecurring on the parent changes the parent's field but
     * not this result.
     */
    @Override public boolean isRecurring() {
        return available;
    }

    @Override public boolean isPromoted() {
        return promoted;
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

        DataBundle that = (DataBundle) o;

        // A null dataSize throws NullPointerException; oldData, available and promoted are not
        // compared, so an old and a new data bundle with equal base fields and size are equal.
        return dataSize.equals(that.dataSize);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + dataSize.hashCode();
        return result;
    }

    @Override public String toString() {
        return "DataBundle{" +
                "mSize='" + dataSize + '\'' +
                "} " + "super: " + super.toString();
    }
}
