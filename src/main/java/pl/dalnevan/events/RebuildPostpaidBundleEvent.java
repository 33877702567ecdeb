/*
 * Immutable event holding a single int bundle id, set once in the constructor and read through
 * getBuyBundleId.
 */
package pl.dalnevan.events;

public class RebuildPostpaidBundleEvent {

    private final int buyBundleId;

    public RebuildPostpaidBundleEvent(int bundleId) {
        buyBundleId = bundleId;
    }

    public int getBuyBundleId() {
        return buyBundleId;
    }
}
