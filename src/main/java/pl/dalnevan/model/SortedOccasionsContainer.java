/*
 * Builds three per-level occasion lists in one pass. fromBundles copies the input, sorts the copy
 * by displayOrder, and appends each bundle to every level for which it has a non-null option.
 */
package pl.dalnevan.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The occasions offered on each pass level: a bundle is listed on every level it has an option
 * for, each list in display order.
 */
public class SortedOccasionsContainer {
    public final List<OccasionBundle> silverOccasions = new ArrayList<>();
    public final List<OccasionBundle> goldOccasions = new ArrayList<>();
    public final List<OccasionBundle> platinumOccasions = new ArrayList<>();

    public static SortedOccasionsContainer fromBundles(List<OccasionBundle> bundles) {
        // Sorting a copy leaves the caller's list in its original order.
        List<OccasionBundle> sorted = new ArrayList<>(bundles);
        Collections.sort(sorted, new Comparator<OccasionBundle>() {
            @Override
            public int compare(OccasionBundle lhs, OccasionBundle rhs) {
                // Compares explicitly instead of subtracting, so very large or very negative
                // orders cannot overflow. For example, 3 against 5 gives -1. Collections.sort is
                // stable, so bundles with equal orders keep their input order.
                return lhs.displayOrder < rhs.displayOrder ? -1 : (lhs.displayOrder == rhs.displayOrder ? 0 : 1);
            }
        });
        SortedOccasionsContainer container = new SortedOccasionsContainer();
        // A bundle with all three options ends up in all three lists. One with no options ends up
        // in none.
        for (OccasionBundle bundle : sorted) {
            if (bundle.getSilverOption() != null) {
                container.silverOccasions.add(bundle);
            }
            if (bundle.getGoldOption() != null) {
                container.goldOccasions.add(bundle);
            }
            if (bundle.getPlatinumOption() != null) {
                container.platinumOccasions.add(bundle);
            }
        }
        return container;
    }
}
