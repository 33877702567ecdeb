/*
 * Holds one plan bundle for a list adapter: price, texts, code, availability and a mutable
 * selection flag. Instances come from the two factories, which set the type. The custom factory
 * moves the availability argument into the custom flag. Adapter identity (matches) uses the id
 * alone, while content sameness (same) uses full equality, selection included.
 */
package pl.dalnevan.model;

import com.google.common.base.Objects;
import com.lorroria.universaladapter.BaseAdapterItem;

import java.io.Serializable;

public class PlanBundle implements BaseAdapterItem, Serializable {

    private int id;
    private String name;
    private String description;
    private float price;

    private String period;
    private String details;
    private String label;
    private String validity;
    private String code;

    /**
     * Only createCustom sets custom; selected changes only through setSelected.
     */
    private boolean custom = false;
    private boolean available = false;
    private boolean selected = false;

    /**
     * type stays null here, and each factory assigns it right after construction.
     */
    protected PlanBundle(int id, String name, float price, String description, String validity, String period, String unit,
                         String details, String label, String code, boolean available) {
        this.name = name;
        this.id = id;

        this.price = price;
        this.description = description;
        this.validity = validity;
        this.period = period;
        this.unit = unit;
        this.details = details;
        this.label = label;
        this.code = code;

        this.available = available;
    }

    /**
     * Leaves custom false and passes the availability flag through unchanged.
     */
    public static PlanBundle createNormal(int id, String name, float price, String description, String validity, String period, String unit,
                                          String details, String label, String code, boolean available) {
        PlanBundle planBundle = new PlanBundle(id, name, price, description, validity, period,unit, details, label, code, available);
        planBundle.type = PlanType.NORMAL;
        return planBundle;
    }

    /**
     * Uses id 0 and an empty name, and always passes false as available, so isAvailable is false
     * for every custom bundle. The caller's available argument goes into custom instead. With id
     * 0, matches treats all custom bundles as the same adapter item.
     */
    public static PlanBundle createCustom(float price, String description, String validity, String period, String unit,
                                          String details, String label, String code, boolean available) {
        PlanBundle bundleCustomPlan = new PlanBundle(0, "", price, description, validity, period, unit, details, label, code, false);
        bundleCustomPlan.type = PlanType.CUSTOM;
        bundleCustomPlan.custom = available;
        return bundleCustomPlan;
    }

    public enum PlanType {
        NORMAL,
        CUSTOM
    }

    /**
     * The factories set type and the constructor sets unit. unit has no getter but takes part in
     * equals.
     */
    private PlanType type;
    private String unit;

    @Override
    public long getItemId() {
        return id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PlanType getType() {
        return type;
    }

    public float getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getPeriod() {
        return period;
    }

    public String getDetails() {
        return details;
    }

    public String getLabel() {
        return label;
    }

    public String getValidity() {
        return validity;
    }

    public String getCode() {
        return code;
    }

    public boolean isCustom() {
        return custom;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean hasDescription() {
        return (description != null && !description.isEmpty());
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Same id means the same row, whatever else has changed.
     */
    @Override
    public boolean matches(BaseAdapterItem other) {
        return other instanceof PlanBundle && ((PlanBundle) other).id == id;
    }

    /**
     * Delegates to full equals, so a change in selection alone makes the item count as changed.
     */
    @Override
    public boolean same(BaseAdapterItem other) {
        return equals(other);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Compares every field except label and available. Guava's Objects.equal handles nulls, and
     * Float.compare treats NaN as equal to itself and tells positive zero from negative zero.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlanBundle)) return false;
        PlanBundle that = (PlanBundle) o;
        return id == that.id &&
                Float.compare(that.price, price) == 0 &&
                selected == that.selected &&
                custom == that.custom &&
                Objects.equal(name, that.name) &&
                Objects.equal(description, that.description) &&
                Objects.equal(validity, that.validity) &&
                Objects.equal(period, that.period) &&
                Objects.equal(unit, that.unit) &&
                Objects.equal(details, that.details) &&
                Objects.equal(code, that.code) &&
                type == that.type;
    }

    /**
     * Hashes by id alone. This stays consistent with equals because equal bundles always share an
     * id.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
