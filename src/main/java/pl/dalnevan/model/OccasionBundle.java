/*
 * Serializable offer holding up to three product options keyed by pass level, plus public
 * descriptive fields and payment flags. The option setters store a value only when it is non-null,
 * and getOptionForLevel routes a DTOPassLevel to the matching getter.
 */
package pl.dalnevan.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import pl.dalnevan.dto.DTOPassLevel;
import pl.dalnevan.dto.ProductSkusDTO;

public class OccasionBundle implements Serializable {

    public String code;
    public String title;

    public int validDays;
    public int sortIndex;
    public int displayOrder;
    public String msisdn;

    /**
     * Serializing the bundle needs every stored ProductSkusDTO to be Serializable as well.
     */
    private Map<String, ProductSkusDTO> products = new HashMap<>();
    private Map<String, Boolean> paymentFlags = new HashMap<>();

    /**
     * Each call overwrites all three flags under their fixed keys.
     */
    public void setPaymentOptions(boolean payU, boolean payPal, boolean balance) {
        paymentFlags.put("payable_with_payU", payU);
        paymentFlags.put("payable_with_paypal", payPal);
        paymentFlags.put("payable_with_balance", balance);
    }

    public boolean hasProducts() {
        return !products.isEmpty();
    }

    public ProductSkusDTO getSilverOption() {
        return products.get("silver_opt");
    }

    public void setSilverOption(ProductSkusDTO silverOption) {
        // A null argument is ignored, so an option once set cannot be cleared through this setter;
        // the gold and platinum setters behave the same way.
        if (silverOption != null) {
            products.put("silver_opt", silverOption);
        }
    }

    public ProductSkusDTO getGoldOption() {
        return products.get("gold_opt");
    }

    public void setGoldOption(ProductSkusDTO goldOption) {
        if (goldOption != null) {
            products.put("gold_opt", goldOption);
        }
    }

    public ProductSkusDTO getPlatinumOption() {
        return products.get("platinum_opt");
    }

    public void setPlatinumOption(ProductSkusDTO platinumOption) {
        if (platinumOption != null) {
            products.put("platinum_opt", platinumOption);
        }
    }

    public enum OccasionState {
        OWNED,
        AVAILABLE
    }

    /**
     * A null level throws NullPointerException from the switch, and a level not matched by the
     * three cases throws IllegalArgumentException; a level whose option was never set returns
     * null.
     */
    public ProductSkusDTO getOptionForLevel(DTOPassLevel level) {
        switch (level) {
            case SILVER:
                return getSilverOption();
            case GOLD:
                return getGoldOption();
            case PLATINUM:
                return getPlatinumOption();
        }
        throw new IllegalArgumentException("Unknown PassLevel");
    }
}
