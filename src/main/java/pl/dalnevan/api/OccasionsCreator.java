/*
 * Builds OccasionBundle models from catalog products for one msisdn and wraps them in a
 * SortedOccasionsContainer. buildBundles must run before create. It fills each bundle's identity,
 * order and payment flags, picks an in-stock SKU for each of the silver, gold and platinum levels,
 * and attaches an occasion code to each chosen SKU. Codes come first from customer-level coupons,
 * then from coupons under a matching msisdn entry, and otherwise default to an empty string.
 */
package pl.dalnevan.api;

import java.util.ArrayList;
import java.util.List;

import pl.dalnevan.dto.DTOPassLevel;
import pl.dalnevan.dto.ProductDTO;
import pl.dalnevan.dto.ProductOptionSelectionDTO;
import pl.dalnevan.dto.ProductSkusDTO;
import pl.dalnevan.dto.VirginPassCouponDTO;
import pl.dalnevan.dto.VirginPassLevelDTO;
import pl.dalnevan.dto.VirginPassLevelsDTO;
import pl.dalnevan.model.OccasionBundle;
import pl.dalnevan.model.SortedOccasionsContainer;

public class OccasionsCreator {
    private List<OccasionBundle> occasionBundles;
    private SortedOccasionsContainer sortedContainer;
    private String msisdn;

    /**
     * The msisdn given here is set on every bundle and used to match msisdn-level coupons.
     */
    public static OccasionsCreator forMsisdn(String msisdn) {
        return new OccasionsCreator(msisdn);
    }

    private OccasionsCreator(String msisdn) {
        this.msisdn = msisdn;
    }

    public OccasionsCreator buildBundles(List<ProductDTO> products, VirginPassLevelsDTO passLevelsDTO) {
        List<OccasionBundle> bundles = new ArrayList<>();
        for (ProductDTO dto : products) {
            OccasionBundle bundle = new OccasionBundle();
            // The product id becomes the sort index, while displayOrder is stored separately.
            bundle.sortIndex = dto.id;
            bundle.msisdn = msisdn;
            bundle.code = dto.name;
            bundle.displayOrder = dto.displayOrder;
            bundle.setPaymentOptions(dto.payableWithPayU, dto.payableWithPayPall, dto.payableWithBalance);
            bundle.setSilverOption(findSkuForLevel(dto, DTOPassLevel.SILVER));
            bundle.setGoldOption(findSkuForLevel(dto, DTOPassLevel.GOLD));
            bundle.setPlatinumOption(findSkuForLevel(dto, DTOPassLevel.PLATINUM));

            // A level with no matching SKU stays null and gets no occasion code.
            if (bundle.getSilverOption() != null) {
                bundle.getSilverOption().occasionCode = findOccasionCode(passLevelsDTO, dto.id, DTOPassLevel.SILVER);
            }
            if (bundle.getGoldOption() != null) {
                bundle.getGoldOption().occasionCode = findOccasionCode(passLevelsDTO, dto.id, DTOPassLevel.GOLD);
            }
            if (bundle.getPlatinumOption() != null) {
                bundle.getPlatinumOption().occasionCode = findOccasionCode(passLevelsDTO, dto.id, DTOPassLevel.PLATINUM);
            }
            bundles.add(bundle);
        }

        this.occasionBundles = bundles;
        return this;
    }

    /**
     * Throws if buildBundles has not run; an empty product list still produces a container.
     */
    public SortedOccasionsContainer create() {
        if (occasionBundles == null) {
            throw new IllegalArgumentException("Must call prepare() before calling create()");
        }
        sortedContainer = SortedOccasionsContainer.fromBundles(occasionBundles);
        return sortedContainer;
    }

    /**
     * Searches customer-level coupons first for one with the same level and product id, then the
     * coupons of each msisdn entry equal to this creator's msisdn. For example, a gold coupon for
     * product 7 under customerLevel wins over one under the msisdn entry. Null pass levels, a null
     * or empty msisdn, or no match give an empty string.
     */
    private String findOccasionCode(VirginPassLevelsDTO passLevelsDTO, int dtoId, DTOPassLevel level) {
        if (passLevelsDTO == null) {
            return "";
        }

        if (passLevelsDTO.customerLevel != null &&
                passLevelsDTO.customerLevel.coupons != null &&
                !passLevelsDTO.customerLevel.coupons.isEmpty()) {

            for (VirginPassCouponDTO couponDTO : passLevelsDTO.customerLevel.coupons) {
                if (couponDTO.level == level) {
                    if (couponDTO.productId == dtoId) {
                        return couponDTO.code;
                    }
                }
            }
        }

        // MSISDN level
        if (msisdn == null || msisdn.isEmpty()) {
            return "";
        }

        if (passLevelsDTO.msisdnLevels == null || passLevelsDTO.msisdnLevels.isEmpty()) {
            return "";
        }

        // Several entries may share the msisdn. Entries without coupons are skipped, and the first
        // matching coupon across all entries is returned.
        for (VirginPassLevelDTO msisdnLevelDTO : passLevelsDTO.msisdnLevels) {
            if (msisdnLevelDTO.msisdn != null && msisdnLevelDTO.msisdn.equals(this.msisdn)) {
                if (msisdnLevelDTO.coupons == null || msisdnLevelDTO.coupons.isEmpty()) {
                    continue;
                }
                for (VirginPassCouponDTO couponDTO : msisdnLevelDTO.coupons) {
                    if (couponDTO.productId == dtoId && couponDTO.level == level) {
                        return couponDTO.code;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns the first SKU in list order that has more than zero stock and a selection whose
     * value exactly equals the level's enum name, such as "GOLD" for DTOPassLevel.GOLD. SKUs with
     * no selections or no stock are skipped.
     */
    private ProductSkusDTO findSkuForLevel(ProductDTO dto, DTOPassLevel level) {
        if (dto.skus == null || dto.skus.isEmpty()) {
            return null;
        }
        for (ProductSkusDTO sku : dto.skus) {
            if (sku.selection == null || sku.selection.isEmpty()) {
                continue;
            }
            if (sku.quantityAvailable <= 0) {
                continue;
            }
            for (ProductOptionSelectionDTO selection : sku.selection) {
                if (selection.value != null && selection.value.equals(level.name())) {
                    return sku;
                }
            }
        }
        return null;
    }
}
