/*
 * Carries a list of BaseAdapterItem entries on a plans fetch error; the same list reference is
 * stored and returned unchanged.
 */
package pl.dalnevan.events;

import com.lorroria.universaladapter.BaseAdapterItem;

import java.util.List;

public class PlansFetchErrorEvent {

    private List<BaseAdapterItem> items;

    public PlansFetchErrorEvent(List<BaseAdapterItem> items) {
        this.items = items;
    }

    public List<BaseAdapterItem> getItems() {
        return items;
    }
}
