/*
 * Converts catalog ProductDTOs into grouped Bundle models through a set of static steps.
 * filterValidProducts keeps products that are known, currently valid and visible on mobile.
 * toBundles then builds one Bundle per product through BundleFactory, sortBundles orders them by
 * sort order in place, and groupBundles splits them by type into a Bundles holder.
 * ConvertBundlesAsyncTask calls these steps in that order, and toBundles relies on the filter
 * having removed unknown categories, because BundleFactory throws for them.
 */
package pl.dalnevan.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import pl.dalnevan.dto.ProductDTO;
import pl.dalnevan.model.AllInBundle;
import pl.dalnevan.model.Bundle;
import pl.dalnevan.model.ComplexBundle;
import pl.dalnevan.model.DataBundle;
import pl.dalnevan.model.MinutesBundle;
import pl.dalnevan.model.SmsBundle;

/**
 * <p/>
 * Converter for list of bundles returned by api to use in app.
 * <p/>
 */
public final class BundlesListConverter {
    /**
     * The category names the filter accepts. Each must match a case in BundleFactory.createBundle,
     * and the list is quoted in that method's error message.
     */
    static final List<String> validCategories = Arrays.asList("Data Packs", "Old Data Packs",
            "Voice Packs", "3in1 Packs", "Text Packs", "Supplement Packs");

    private BundlesListConverter() {
        super();
    }

    /**
     * Keeps a product only if its category is listed, it is valid at one "now" taken once for the
     * whole list, and its visibleInMobile attribute is not "false". Input order is kept and the
     * input list is left unchanged.
     */
    public static List<ProductDTO> filterValidProducts(List<ProductDTO> fromApi) {
        List<ProductDTO> ret = new ArrayList<>();
        Date now = new Date();
        for (ProductDTO product : fromApi) {
            if (validCategories.contains(product.category)) {
                if (isValidAt(product, now)) {
                    if (isVisibleInMobile(product)) {
                        ret.add(product);
                    }
                }
            }
        }
        return ret;
    }

    private static boolean isVisibleInMobile(ProductDTO product) {
        // Only the exact string "false" hides a product; a missing attribute or any other value
        // keeps it visible. The attributes map must be non-null.
        return !"false".equals(product.attributes.get("visibleInMobile"));
    }

    /**
     * A null validTo means the product has no end date, but validFrom must be non-null. Both
     * bounds are exclusive, so a product whose validFrom equals now is not yet valid.
     */
    private static boolean isValidAt(ProductDTO product, Date now) {
        if (product.validTo != null) {
            if (now.after(product.validTo)) {
                return false;
            }
        }
        return now.after(product.validFrom);
    }

    public static List<Bundle> toBundles(List<ProductDTO> productDTOs) {
        // One Bundle per product, in input order.
        List<Bundle> bundles = new ArrayList<>(productDTOs.size());
        for (ProductDTO dto : productDTOs) {
            Bundle bundle = toBundle(dto);
            bundles.add(bundle);
        }
        return bundles;
    }

    public static void sortBundles(List<Bundle> bundles) {
        Collections.sort(bundles, new BundleSorter());
    }

    /**
     * Each type goes to its own list, so the order from sortBundles is kept within each group; the
     * size/2 capacities only set initial sizes. A type outside the six cases throws.
     */
    public static Bundles groupBundles(List<Bundle> bundles) {
        List<DataBundle> dataBundles = new ArrayList<>(bundles.size() / 2);
        List<DataBundle> oldDataBundles = new ArrayList<>(bundles.size() / 2);
        List<MinutesBundle> minuteBundles = new ArrayList<>(bundles.size() / 2);
        List<ComplexBundle> complexBundles = new ArrayList<>(bundles.size() / 2);
        List<SmsBundle> smsBundles = new ArrayList<>(bundles.size() / 2);
        List<AllInBundle> allBundles = new ArrayList<>(bundles.size() / 2);
        for (Bundle bundle : bundles) {
            switch (bundle.getType()) {
                case PREPAID_DATA:
                    dataBundles.add((DataBundle) bundle);
                    break;
                case PREPAID_OLD_DATA:
                    oldDataBundles.add((DataBundle) bundle);
                    break;
                case PREPAID_MINUTES:
                    minuteBundles.add((MinutesBundle) bundle);
                    break;
                case PREPAID_COMPLEX:
                    complexBundles.add((ComplexBundle) bundle);
                    break;
                case PREPAID_SMS:
                    smsBundles.add((SmsBundle) bundle);
                    break;
                case PREPAID_ALL_IN:
                    allBundles.add((AllInBundle) bundle);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown bundle type: " + bundle);
            }
        }
        return new Bundles(dataBundles, oldDataBundles, minuteBundles, complexBundles, smsBundles, allBundles);
    }

    /**
     * A new factory is built for each product because the factory holds that product's category
     * and attributes.
     */
    private static Bundle toBundle(ProductDTO productDTO) {
        BundleFactory bundleFactory = new BundleFactory(productDTO.category, productDTO.attributes);
        return bundleFactory.createBundle(productDTO);
    }

    /**
     * Holds the six grouped lists, which ConvertBundlesAsyncTask reads field by field when
     * publishing.
     */
    public static class Bundles {

        final Iterable<DataBundle> dataBundles;
        final Iterable<DataBundle> oldDataBundles;
        final Iterable<MinutesBundle> minutesBundles;
        final Iterable<ComplexBundle> complexBundles;
        final Iterable<SmsBundle> smsBundles;
        final Iterable<AllInBundle> allInBundles;

        public Bundles(Iterable<DataBundle> dataBundles,
                Iterable<DataBundle> oldDataBundles,
                Iterable<MinutesBundle> minutesBundles,
                Iterable<ComplexBundle> complexBundles,
                Iterable<SmsBundle> smsBundles,
                Iterable<AllInBundle> allInBundles) {
            super();
            this.dataBundles = dataBundles;
            this.oldDataBundles = oldDataBundles;
            this.minutesBundles = minutesBundles;
            this.complexBundles = complexBundles;
            this.smsBundles = smsBundles;
            this.allInBundles = allInBundles;
        }
    }

}
