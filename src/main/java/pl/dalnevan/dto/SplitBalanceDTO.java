/*
 * Adds an initial quantity to BalanceDTO. It starts at 0 until set, and emptyInstance builds one
 * with the empty flag passed as true to the parent.
 */
package pl.dalnevan.dto;

public class SplitBalanceDTO extends BalanceDTO {

    private float initialQuantity;

    public SplitBalanceDTO(boolean empty) {
        super(empty);
    }

    public static SplitBalanceDTO emptyInstance() {
        return new SplitBalanceDTO(true);
    }

    public float getInitialQuantity() {
        return initialQuantity;
    }

    public void setInitialQuantity(float initialQuantity) {
        this.initialQuantity = initialQuantity;
    }
}
