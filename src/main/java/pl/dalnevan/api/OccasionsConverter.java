/*
 * Holds products, pass levels and an msisdn. On publishOccasions it builds a sorted occasions
 * container through OccasionsCreator and passes it to the manager's onOccasionsConverted.
 */
package pl.dalnevan.api;

import java.util.List;

import pl.dalnevan.dto.ProductDTO;
import pl.dalnevan.dto.VirginPassLevelsDTO;
import pl.dalnevan.managers.OccasionsManager;
import pl.dalnevan.model.SortedOccasionsContainer;

public class OccasionsConverter {

    private String msisdn;
    private List<ProductDTO> products;
    private VirginPassLevelsDTO passLevels;

    public OccasionsConverter(List<ProductDTO> products, VirginPassLevelsDTO passLevels, String msisdn) {
        this.products = products;
        this.passLevels = passLevels;
        this.msisdn = msisdn;
    }

    public void publishOccasions(OccasionsManager manager) {
        SortedOccasionsContainer bundles = OccasionsCreator.forMsisdn(msisdn)
                .buildBundles(products, passLevels)
                .create();
        manager.onOccasionsConverted(bundles);
    }
}
