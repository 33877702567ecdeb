/*
 * Orders Bundle objects by ascending float price, and equal prices give 0. compare casts both
 * arguments to Bundle.
 */
package pl.dalnevan.utils.bundles;

import java.util.Comparator;

import pl.dalnevan.model.Bundle;

public class BundlePriceComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return comparePrice((Bundle) lhs, (Bundle) rhs);
    }

    public int comparePrice(Bundle lhs, Bundle rhs) {
        float lhsPrice = lhs.getPrice();
        float rhsPrice = rhs.getPrice();
        return lhsPrice < rhsPrice ? -1 : (lhsPrice == rhsPrice ? 0 : 1);
    }
}
