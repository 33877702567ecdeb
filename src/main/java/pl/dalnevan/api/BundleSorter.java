/*
 * Orders bundles by ascending getSortOrder, so that BundlesListConverter.sortBundles can sort a
 * raw list of Bundle objects.
 */
package pl.dalnevan.api;

import java.util.Comparator;

import pl.dalnevan.model.Bundle;

class BundleSorter implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareBundles((Bundle) lhs, (Bundle) rhs);
    }

    public int compareBundles(Bundle lhs, Bundle rhs) {
        return Integer.valueOf(lhs.getSortOrder()).compareTo(rhs.getSortOrder());
    }
}
