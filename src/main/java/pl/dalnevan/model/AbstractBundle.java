/*
 * Shared base for the bundle model: it stores identity (id, sort order, code), display texts,
 * price and flags, and implements most Bundle getters so subclasses add only their own quantities
 * and type. Subclasses pick one of two constructors: the short one sets texts to empty strings,
 * the discount to 0.0 and leaves the flags false, while the long one takes every value. The
 * quantity getters return null here and are overridden where a subclass carries them. equals and
 * hashCode cover id, code, label, hint, price and discount price, and subclasses chain to them.
 */
package pl.dalnevan.model;

import android.text.TextUtils;

public abstract class AbstractBundle implements Bundle {

    private final int bundleId;
    private final int sortOrder;
    private final String code;

    private String label;
    private String subtitle;

    private String hint;

    private final float price;
    private Float discountPrice;

    private boolean visible;
    private boolean recurring;
    private boolean transferable;

    private String name;

    protected final String summary;
    protected final String details;

    protected AbstractBundle(int bundleId, int sortOrder, String code, float price) {
        this.bundleId = bundleId;
        this.sortOrder = sortOrder;
        this.code = code;
        this.label = "";
        this.subtitle = "";
        this.hint = "";
        this.price = price;
        // A non-null 0.0F here means getDiscountPrice returns 0.0 for bundles built this way; the
        // fallback to price applies only when discountPrice is null.
        this.discountPrice = 0.0F;
        this.summary = "";
        this.details = "";
    }

    /**
     * Every field, including the visible, recurring and transferable flags, comes from the
     * arguments; passing a null discountPrice makes getDiscountPrice fall back to price.
     */
    @Deprecated
    protected AbstractBundle(int bundleId,
            int sortOrder,
            String code,
            String label,
            String subtitle,
            String hint,
            float price,
            Float discountPrice,
            boolean visible,
            boolean isRecurring,
            boolean transferable,
            String summary,
            String details) {
        this.bundleId = bundleId;
        this.sortOrder = sortOrder;
        this.code = code;
        this.label = label;
        this.subtitle = subtitle;
        this.hint = hint;
        this.price = price;
        this.discountPrice = discountPrice;
        this.visible = visible;
        this.recurring = isRecurring;
        this.transferable = transferable;
        this.summary = summary;
        this.details = details;
    }

    @Override public int getBundleId() {
        return bundleId;
    }

    @Override public String getLabel() {
        return this.label;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    @Override public boolean hasSubtitle() {
        return !TextUtils.isEmpty(this.subtitle);
    }

    /**
     * True only when a subtitle exists and begins with the exact, case-sensitive prefix "Czy";
     * e.g. "Czy wiesz" gives true, while "czy" or an empty or null subtitle gives false.
     */
    @Override public boolean hasCzySubtitle() {
        if (!hasSubtitle()) return false;
        return getSubtitle().startsWith("Czy");
    }

    @Override public boolean isRecurring() {
        return this.recurring;
    }

    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
    }

    @Override public float getPrice() {
        return price;
    }

    public String getHint() {
        return hint;
    }

    @Override public float getDiscountPrice() {
        // A null discount means no discount: e.g. price 9.99 with discountPrice null returns 9.99.
        return discountPrice == null ? price : discountPrice;
    }

    @Override public boolean isVisible() {
        return visible;
    }

    @Override public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Compares only id, price, label, code, discount price and hint; sort order, subtitle, name
     * and the flags are ignored. The getClass test keeps different subclasses from ever being
     * equal, and a null code throws NullPointerException.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbstractBundle that = (AbstractBundle) o;

        if (bundleId != that.bundleId) return false;
        if (Float.compare(that.price, price) != 0) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (!code.equals(that.code)) return false;
        if (discountPrice != null ? !discountPrice.equals(that.discountPrice)
                : that.discountPrice != null) {
            return false;
        }
        return hint != null ? hint.equals(that.hint) : that.hint == null;
    }

    @Override public int hashCode() {
        int result = bundleId;
        result = 31 * result + code.hashCode();
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (hint != null ? hint.hashCode() : 0);
        // Both +0.0f and -0.0f hash to 0 because -0.0f == +0.0f is true; other prices use their
        // bit pattern, which agrees with the Float.compare test in equals.
        result = 31 * result + (price != +0.0f ? Float.floatToIntBits(price) : 0);
        result = 31 * result + (discountPrice != null ? discountPrice.hashCode() : 0);
        return result;
    }

    public String getCode() {
        return code;
    }

    public void setTransferable(boolean transferable) {
        this.transferable = transferable;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * hint feeds equals and hashCode, so changing it on a bundle already held in a hash set or as
     * a map key changes its hash.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Quantity getters default to null; subclasses that carry these amounts override them.
     */
    @Override public Integer getSms() {
        return null;
    }

    @Override public Integer getMinutes() {
        return null;
    }

    @Override public Integer getVoice() {
        return null;
    }

    @Override public String getDataSize() {
        return null;
    }

    @Override public String getDataDescription() {
        return null;
    }
}
