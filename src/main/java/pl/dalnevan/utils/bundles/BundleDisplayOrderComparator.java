/*
 * Orders Bundle objects by ascending getSortOrder value, and equal orders give 0. compare casts
 * both arguments to Bundle.
 */
package pl.dalnevan.utils.bundles;

import java.util.Comparator;

import pl.dalnevan.model.Bundle;

public class BundleDisplayOrderComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareDisplayOrder((Bundle) lhs, (Bundle) rhs);
    }

    public int compareDisplayOrder(Bundle lhs, Bundle rhs) {
        int lhsPrice = lhs.getSortOrder();
        int rhsPrice = rhs.getSortOrder();
        // Comparing rather than subtracting keeps extreme int values from overflowing.
        return lhsPrice < rhsPrice ? -1 : (lhsPrice == rhsPrice ? 0 : 1);
    }
}
