/*
 * Builds two products with SKUs for named levels and runs them through OccasionsCreator. It checks
 * which level list each occasion lands in, and in what order. A SKU with no stock leaves its level
 * out. Products sort by display order, not by input order or id.
 */
package pl.dalnevan.api;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import pl.dalnevan.dto.ProductDTO;
import pl.dalnevan.dto.ProductOptionSelectionDTO;
import pl.dalnevan.dto.ProductSkusDTO;
import pl.dalnevan.model.OccasionBundle;
import pl.dalnevan.model.SortedOccasionsContainer;

/** Occasions are listed on each pass level they have a SKU in stock for, in display order. */
public class OccasionsCreatorTest {

    @Test
    public void listsEachOccasionOnItsLevelsInDisplayOrder() {
        ProductDTO cinema = product(7, 2, "Kino", sku("GOLD", 5), sku("SILVER", 3));
        // Coffee has display order 1 and cinema 2, so coffee leads the gold list although it is
        // passed second.
        ProductDTO coffee = product(9, 1, "Kawa", sku("GOLD", 1), sku("PLATINUM", 0));

        SortedOccasionsContainer container = OccasionsCreator.forMsisdn("48600100200")
                .buildBundles(Arrays.asList(cinema, coffee), null)
                .create();

        assertEquals(Arrays.asList("Kawa", "Kino"), names(container.goldOccasions));
        assertEquals(Arrays.asList("Kino"), names(container.silverOccasions));
        // The only platinum SKU has zero stock, so the platinum list stays empty.
        assertEquals(0, container.platinumOccasions.size());
        // what the list and the details screen read: the product's name and id
        assertEquals(7, container.silverOccasions.get(0).sortIndex);
    }

    private static ProductDTO product(int id, int displayOrder, String name, ProductSkusDTO... skus) {
        ProductDTO product = new ProductDTO();
        product.id = id;
        product.displayOrder = displayOrder;
        product.name = name;
        product.skus = Arrays.asList(skus);
        return product;
    }

    private static ProductSkusDTO sku(String level, int stock) {
        ProductOptionSelectionDTO selection = new ProductOptionSelectionDTO();
        // Each SKU carries one selection under the option name "level", and its value picks the
        // level list.
        selection.optionName = "level";
        selection.value = level;
        ProductSkusDTO sku = new ProductSkusDTO();
        sku.quantityAvailable = stock;
        sku.selection = Arrays.asList(selection);
        return sku;
    }

    private static List<String> names(List<OccasionBundle> bundles) {
        List<String> names = new ArrayList<>();
        for (OccasionBundle bundle : bundles) {
            // Bundle codes are compared with product names, so the test requires each code to
            // carry its product's name.
            names.add(bundle.code);
        }
        return names;
    }
}
