/*
 * Describes one option of a product by its name and the list of values allowed for it.
 */
package pl.dalnevan.dto;

import java.util.List;

public class ProductOptionDTO {
    public String name;
    public List<String> allowedValues;
}
