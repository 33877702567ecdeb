/*
 * Bundle whose type is supplied at construction instead of being fixed by a subclass, built
 * through the short parent constructor so texts start empty and the discount at 0.0. Payment
 * flags, an offer message and the validity hint are set through setters after construction.
 * Instances sort by sort order through compareTo, and equality is the parent's, ignoring type and
 * position.
 */
package pl.dalnevan.model;

public class BundleModel extends AbstractBundle implements Comparable {

    private final BundleType type;
    private final int position;

    private String offerMessage;
    private boolean payableWithBalance;
    private boolean payableWithPayU;
    private boolean payableWithPayPal;

    /**
     * Raw Comparable: an argument that is not a BundleModel throws ClassCastException from the
     * cast.
     */
    @Override public int compareTo(Object otherAbstractBundle) {
        return compareBySortOrder((BundleModel) otherAbstractBundle);
    }

    public BundleModel(BundleType type, int position, int bundleId, int sortOrder, String code,
            float price) {
        super(bundleId, sortOrder, code, price);
        this.type = type;
        this.position = position;
    }

    @Override public BundleType getType() {
        return type;
    }

    public void setOfferMessage(String offerMessage) {
        this.offerMessage = offerMessage;
    }

    public void setPayableWithBalance(boolean payableWithBalance) {
        this.payableWithBalance = payableWithBalance;
    }

    public void setPayableWithPayU(boolean payableWithPayU) {
        this.payableWithPayU = payableWithPayU;
    }

    public void setPayableWithPayPal(boolean payableWithPayPal) {
        this.payableWithPayPal = payableWithPayPal;
    }

    /** The one-off list shows the validity as the bundle's hint. */
    public void setValidityDays(String validityDays) {
        setHint(validityDays);
    }

    /**
     * Returns -1, 0 or 1 like Integer.compare; e.g. sort orders 3 and 7 give -1, 7 and 7 give 0, 7
     * and 3 give 1.
     */
    public int compareBySortOrder(BundleModel otherAbstractBundle) {
        return this.getSortOrder() < otherAbstractBundle.getSortOrder() ? -1
                : this.getSortOrder() == otherAbstractBundle.getSortOrder() ? 0 : 1;
    }

    /**
     * These getters return fixed null or false values whatever was set; getDataDescription is
     * inherited and likewise returns null.
     */
    @Deprecated @Override public Integer getSms() {
        return null;
    }

    @Deprecated @Override public Integer getMinutes() {
        return null;
    }

    @Deprecated @Override public Integer getVoice() {
        return null;
    }

    @Deprecated @Override public String getDataSize() {
        return null;
    }

    @Deprecated @Override public boolean isPromoted() {
        return false;
    }

    @Deprecated @Override public String getSummary() {
        return null;
    }

    @Deprecated @Override public String getDetails() {
        return null;
    }
}
