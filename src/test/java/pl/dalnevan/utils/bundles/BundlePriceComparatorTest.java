/*
 * Sorts three bundles, built as proxies, with BundlePriceComparator and checks that they come out
 * in ascending price.
 */
package pl.dalnevan.utils.bundles;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import pl.dalnevan.model.Bundle;

/** Bundle lists are offered cheapest first. */
public class BundlePriceComparatorTest {

    /**
     * A dynamic proxy needs Bundle to be an interface. Only getPrice returns a value, and every
     * other method returns null.
     */
    private static Bundle pricedAt(final float price) {
        return (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class[]{Bundle.class},
                (proxy, method, args) -> method.getName().equals("getPrice") ? price : null);
    }

    @Test
    public void ordersByPriceIncludingGrosze() {
        List<Bundle> bundles = new ArrayList<>(Arrays.asList(pricedAt(10f), pricedAt(9.99f), pricedAt(9.49f)));

        Collections.sort(bundles, new BundlePriceComparator());

        List<Float> prices = new ArrayList<>();
        for (Bundle bundle : bundles) {
            prices.add(bundle.getPrice());
        }
        // 9.49 coming before 9.99 shows that the fraction counts; whole zlotys alone would tie
        // them at 9.
        assertEquals(Arrays.asList(9.49f, 9.99f, 10f), prices);
    }
}
