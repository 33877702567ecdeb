/*
 * Carries one BundleModel, set in the constructor and read back through getBundle.
 */
package pl.dalnevan.events;

import pl.dalnevan.model.BundleModel;

public class BuyOneOffBundleEvent {

    private BundleModel bundle;

    public BuyOneOffBundleEvent(BundleModel bundle) {
        this.bundle = bundle;
    }

    public BundleModel getBundle() {
        return bundle;
    }
}
