/*
 * Carries one Bundle in a package-private field, readable directly within the package or through
 * getBundle.
 */
package pl.dalnevan.events;

import pl.dalnevan.model.Bundle;

public class ConfirmBuyBundleDuringTimestampEvent {

    Bundle bundle;

    public ConfirmBuyBundleDuringTimestampEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
