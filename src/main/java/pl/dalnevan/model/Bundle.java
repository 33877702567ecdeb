package pl.dalnevan.model;

import java.io.Serializable;

/**
 * Serializable, so implementations and their field types must stay serializable.
 */
public interface Bundle extends Serializable {

    int getBundleId();

    /**
     * The product's name (BundleFactory builds every bundle with the product name as its code).
     */
    String getCode();

    String getLabel();

    boolean hasSubtitle();

    boolean hasCzySubtitle();

    boolean isRecurring();

    float getPrice();

    /**
     * Implementations may return the regular price when there is no discount.
     */
    float getDiscountPrice();

    boolean isVisible();

    int getSortOrder();

    Integer getSms();

    Integer getMinutes();

    Integer getVoice();

    String getDataSize();

    String getDataDescription();

    BundleType getType();

    boolean isPromoted();

    String getSummary();

    String getDetails();
}
