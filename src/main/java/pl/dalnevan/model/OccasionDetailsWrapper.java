/*
 * Couples one occasion bundle with a chosen pass level and a mutable ownership state, resolving
 * that level's product on demand.
 */
package pl.dalnevan.model;

import java.io.Serializable;

import pl.dalnevan.dto.DTOPassLevel;
import pl.dalnevan.dto.ProductSkusDTO;

public class OccasionDetailsWrapper implements Serializable {

    private OccasionBundle bundle;
    private DTOPassLevel level;
    private OccasionBundle.OccasionState state;

    public OccasionDetailsWrapper(OccasionBundle bundle,
            DTOPassLevel level,
            OccasionBundle.OccasionState state) {
        this.bundle = bundle;
        this.level = level;
        this.state = state;
    }

    public OccasionBundle getBundle() {
        return bundle;
    }

    public OccasionBundle.OccasionState getState() {
        return state;
    }

    public void setState(OccasionBundle.OccasionState state) {
        this.state = state;
    }

    /**
     * Looked up on every call, so options set on the bundle later are seen; returns null if that
     * level's option was never set, which makes getOccasionCode throw NullPointerException.
     */
    public ProductSkusDTO getProduct() {
        return bundle.getOptionForLevel(level);
    }

    public String getOccasionCode() {
        return getProduct().occasionCode;
    }

    public DTOPassLevel getLevel() {
        return level;
    }
}
