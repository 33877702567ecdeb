/*
 * Carries the fetched plans as a list of ProductDTO; the getter returns the stored reference
 * itself.
 */
package pl.dalnevan.events;

import java.util.List;

import pl.dalnevan.dto.ProductDTO;

public class PlansFetchEvent {

    private List<ProductDTO> plans;

    public PlansFetchEvent(List<ProductDTO> plans) {
        this.plans = plans;
    }

    public List<ProductDTO> getPlans() {
        return plans;
    }
}
