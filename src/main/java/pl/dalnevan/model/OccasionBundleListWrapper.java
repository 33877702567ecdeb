/*
 * Pairs a list of occasion bundles with one pass level and UI flags saying whether the group is
 * selectable and expanded; all are fixed at construction.
 */
package pl.dalnevan.model;

import java.util.List;

import pl.dalnevan.dto.DTOPassLevel;
import pl.dalnevan.dto.ProductSkusDTO;

public class OccasionBundleListWrapper {

    private boolean selectable = false;
    private boolean expanded = false;
    private List<OccasionBundle> bundles;
    private DTOPassLevel level;

    public OccasionBundleListWrapper(List<OccasionBundle> bundles, DTOPassLevel level,
            boolean selectable, boolean expanded) {
        this.bundles = bundles;
        this.level = level;
        this.selectable = selectable;
        this.expanded = expanded;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public List<OccasionBundle> getBundles() {
        return bundles;
    }

    public DTOPassLevel getLevel() {
        return level;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    /**
     * Depends only on the given DTO, not on this wrapper's bundles or level: OWNED when
     * dto.hasCode() is true, otherwise AVAILABLE; a null dto throws NullPointerException.
     */
    public OccasionBundle.OccasionState getStateOf(ProductSkusDTO dto) {
        if (dto.hasCode()) {
            return OccasionBundle.OccasionState.OWNED;
        } else {
            return OccasionBundle.OccasionState.AVAILABLE;
        }
    }
}
