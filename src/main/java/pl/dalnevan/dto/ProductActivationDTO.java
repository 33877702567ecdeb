/*
 * Identifies the product to activate by its id alone.
 */
package pl.dalnevan.dto;

public class ProductActivationDTO {
    public int productId;

    public ProductActivationDTO(int productId) {
        this.productId = productId;
    }
}
