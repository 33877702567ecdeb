package pl.dalnevan.dto;

import pl.dalnevan.utils.transformers.dtogroup.DtoWithCategory;

/**
 * DTO for one supplementary service, grouped by the category it returns.
 */
@SuppressWarnings("UnusedDeclaration")
public class SupplementaryServiceDTO implements DtoWithCategory {
    public int supplementaryServiceId;
    public boolean active;
    public String displayName;
    public String componentId;
    public SupplementaryServiceType type;

    public String webDisplayCategory, crmDisplayCategory;
    public String webDisplaySubcategory;

    public SupplementaryServiceTarget target;

    public boolean canActivate;            // whether service can be activated, being already inactive
    public boolean canDeactivate;            // whether service can be deactivated, being already active

	public String jscFeatureId;
    public String[] jscActiveChangePackInstanceIds;

    public JscClirFeatureStatus jscClirFeatureStatus;
	public String jscForwardToMsisdn;
    public String jscForwardToVoiceMailActive;
    public JscForwardFeatureDelay jscForwardAfterDelay;

    /**
     * Never returns null: a null subcategory becomes the empty string, so all such services fall
     * into one group.
     */
    @Override
    public String getCategory() {
        return webDisplaySubcategory == null ? "" : webDisplaySubcategory;
    }

    /**
     * Flips only the local flag; canActivate and canDeactivate are not checked here.
     */
    public void changeActive() {
        active = !active;
    }

    /**
     * Equality uses the service id alone, so two copies with different states count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o instanceof SupplementaryServiceDTO) {
            final SupplementaryServiceDTO s = (SupplementaryServiceDTO) o;
            return s.supplementaryServiceId == supplementaryServiceId;
        } else {
        	return false;
		}
    }

    @Override
    public int hashCode() {
        return supplementaryServiceId;
    }

    /**
     * Always returns 0, so every pair compares equal and sorting keeps the input order.
     */
    @Override
    public int compareTo(Object o) {
        return 0;
    }

    /** whether the service's current state cannot be toggled */
    public boolean shouldDisable() {
        return active && !canDeactivate   // active, should not be presented for inactivation
			|| !active && !canActivate;     // inactive, should not be presented for activation
    }
}
