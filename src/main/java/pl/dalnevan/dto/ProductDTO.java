/*
 * Describes a product offered for sale: its display order, category, name, SKUs, options, validity
 * window, the payment means it accepts and a map of free-form attributes. It has two constructors:
 * one empty, and one that fills every field except options.
 */
package pl.dalnevan.dto;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ProductDTO {
    public int id;
    public int displayOrder;
    public String category;
    public String name;
    public String offerMessage;
    public List<ProductSkusDTO> skus;
    public List<ProductOptionDTO> options;
    public Date validFrom;
    public Date validTo;
    public boolean payableWithPayU;
    public boolean payableWithBalance;
    public boolean payableWithPayPall;
    public Map<String, String> attributes;

    /**
     * Leaves every field at its default: null references, 0 and false.
     */
    public ProductDTO() {
    }

    /**
     * Sets every field except options, which stays null.
     */
    public ProductDTO(int id, int displayOrder, String category, String name, String offerMessage, List<ProductSkusDTO> skus, Map<String, String> attributes, Date validFrom, Date validTo, boolean payableWithPayU, boolean payableWithBalance, boolean payableWithPayPall) {
        this.id = id;
        this.displayOrder = displayOrder;
        this.category = category;
        this.name = name;
        this.offerMessage = offerMessage;
        this.skus = skus;
        this.attributes = attributes;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.payableWithPayU = payableWithPayU;
        this.payableWithBalance = payableWithBalance;
        this.payableWithPayPall = payableWithPayPall;
    }
}
