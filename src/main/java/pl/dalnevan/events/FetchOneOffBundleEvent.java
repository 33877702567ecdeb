/*
 * Holds a final reference to a list of BundleModel items, returned unchanged by getBundles.
 */
package pl.dalnevan.events;

import java.util.List;

import pl.dalnevan.model.BundleModel;

public class FetchOneOffBundleEvent {

    private final List<BundleModel> bundles;

    public FetchOneOffBundleEvent(List<BundleModel> bundles) {
        this.bundles = bundles;
    }

    public List<BundleModel> getBundles() {
        return bundles;
    }
}
