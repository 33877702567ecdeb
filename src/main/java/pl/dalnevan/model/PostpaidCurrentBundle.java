package pl.dalnevan.model;

import pl.dalnevan.dto.JscChangePackDTO;
import pl.dalnevan.dto.SplitBalanceDTO;

/**
 * One cyclic bundle of a postpaid number: its balance and the change pack it is bought with.
 */
public class PostpaidCurrentBundle {
    private final BundleType bundleType;
    private final SplitBalanceDTO splitBalance;
    private final JscChangePackDTO changePack;

    public PostpaidCurrentBundle(BundleType bundleType, SplitBalanceDTO splitBalance, JscChangePackDTO changePack) {
        this.bundleType = bundleType;
        this.splitBalance = splitBalance;
        this.changePack = changePack;
    }

    public BundleType getBundleType() {
        return bundleType;
    }

    public SplitBalanceDTO getSplitBalance() {
        return splitBalance;
    }

    public JscChangePackDTO getChangePack() {
        return changePack;
    }

    /**
     * The SKU of the change pack, i.e. the option the number has now.
     */
    public int getCurrentOption() {
        return changePack.skuId;
    }

    public float getPrice() {
        return changePack.price;
    }
}
