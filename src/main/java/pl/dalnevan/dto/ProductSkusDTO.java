/*
 * Describes one SKU of a product: its code, id, one-off and cyclic price, stock, short and long
 * descriptions, chosen option values and an optional occasion code.
 */
package pl.dalnevan.dto;

import java.io.Serializable;
import java.util.List;

public class ProductSkusDTO implements Serializable {
    public String code;
    public int id;
    public float price;
    public float cyclicPrice;
    public int quantityAvailable;
    public String description;
    public String longDescription;
    public List<ProductOptionSelectionDTO> selection;

    public String occasionCode;

    public ProductSkusDTO() {
    }

    /**
     * Sets only the description and price, leaving every other field at its default.
     */
    public ProductSkusDTO(String description, float price) {
        this.description = description;
        this.price = price;
    }

    /**
     * True only for a non-null, non-empty occasionCode; a string of spaces counts as present.
     */
    public boolean hasCode() {
        return occasionCode != null && !occasionCode.isEmpty();
    }
}
