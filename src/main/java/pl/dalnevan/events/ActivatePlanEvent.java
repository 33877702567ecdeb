/*
 * Carries a plan id and a term-plan flag; both fields are set only by the constructor and read
 * back through getters.
 */
package pl.dalnevan.events;

public class ActivatePlanEvent {

    private int planId;
    private boolean isTermPlan;

    public ActivatePlanEvent(int planId, boolean isTermPlan) {
        this.planId = planId;
        this.isTermPlan = isTermPlan;
    }

    public boolean isTermPlan() {
        return isTermPlan;
    }

    public int getPlanId() {
        return planId;
    }

}
