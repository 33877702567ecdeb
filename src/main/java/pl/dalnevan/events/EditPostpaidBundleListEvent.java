/*
 * Holds a final reference to a list of BundleModel items; the list itself is stored as passed and
 * may still change.
 */
package pl.dalnevan.events;

import java.util.List;

import pl.dalnevan.model.BundleModel;

public class EditPostpaidBundleListEvent {

    private final List<BundleModel> bundles;

    public EditPostpaidBundleListEvent(List<BundleModel> bundles) {
        this.bundles = bundles;
    }

    public List<BundleModel> getBundles() {
        return bundles;
    }
}
