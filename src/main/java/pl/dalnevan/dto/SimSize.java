/*
 * Lists the SIM sizes, each tied to a string resource id. The constructor turns that id into a
 * display name through EnumDtoHelper, passing name() along with it. toString returns that display
 * name, so printing a constant shows that text.
 */
package pl.dalnevan.dto;

import pl.dalnevan.R;

public enum SimSize {

    DUAL_NORMAL_MICRO(R.string.model_sim_size_dual_normal_micro),
    NANO(R.string.model_sim_size_nano)
    ;

    private final String dispName;

    SimSize(int dispId) {
        // Runs once for each constant when the enum class is initialised, so each display name is
        // fixed at that moment.
        this.dispName = EnumDtoHelper.getDisplayName(dispId, name());
    }

    @Override
    public String toString() {
        return dispName;
    }
}
