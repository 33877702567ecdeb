/*
 * Reads the quantity and validity date from a BalanceDTO. The fields stay at 0 and null until
 * loadQuantityAndDate runs, and that method returns this for chaining. An unlimited balance yields
 * -1, and a null balance yields 0 with the date shown as "-".
 */
package pl.dalnevan.utils.bundles;

import java.util.Date;

import pl.dalnevan.dto.BalanceDTO;

public class GetQuantityAndDateFromBundle {

    private BalanceDTO balance;
    private float quantity;
    private Date validDate;
    
    public GetQuantityAndDateFromBundle(BalanceDTO balance) {
        this.balance = balance;
    }

    public float getQuantity() {
        return quantity;
    }

    public String getFormattedDate() {
        return BundleUnitFormatterUtils.formatDate(validDate);
    }

    public GetQuantityAndDateFromBundle loadQuantityAndDate() {
        if (balance == null) {
            quantity = 0;
            validDate = null;
        } else {
            quantity = balance.isUnlimited() ? -1 : balance.getQuantity();
            validDate = balance.getValidDate();
        }
        return this;
    }

    public BalanceDTO getBalance() {
        return balance;
    }
}
