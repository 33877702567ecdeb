/*
 * Prepares a data balance and a second "other" balance for display, optionally with a matching
 * post pair. Each amount is turned into kilobytes, and a unit is chosen per pair from its initial
 * amount. Both the initial and remaining values are divided into that unit, so they can be shown
 * side by side, and the current remaining amounts are also summed into a total. Converted fields
 * stay null when the data balance they belong to is unlimited.
 */
package pl.dalnevan.utils.bundles;

import java.util.Date;

import pl.dalnevan.dto.BalanceUnit;
import pl.dalnevan.dto.SplitBalanceDTO;

public class PostpaidBundleDataConverted {

    private BundleConvertedValue initialValue;
    private BundleConvertedValue remainingValue;
    private BundleConvertedValue initialOther;
    private BundleConvertedValue remainingOther;
    private BundleConvertedValue totalRemaining;
    private boolean unlimited;
    private Date validDate;
    private boolean otherEmpty;
    private BundleConvertedValue postInitialValue;
    private BundleConvertedValue postRemainingValue;
    private Date postValidDate;

    private BundleConvertedValue postInitialOther;
    private BundleConvertedValue postRemainingOther;

    /**
     * balanceOther is read even when the data balance is unlimited, to get its date and emptiness.
     */
    public PostpaidBundleDataConverted(SplitBalanceDTO balanceData, SplitBalanceDTO balanceOther) {
        unlimited = balanceData.isUnlimited();

        BalanceUnit currentInitialDataUnit;
        BalanceUnit currentInitialOtherUnit;
        BalanceUnit currentTotalRemainingUnit;
        if (!unlimited) {
            // Initial and remaining data share balanceData's unit, so they are converted by the
            // same factor.
            float initialBaseValueF = BundleUnitConverter.convertToBaseUnit(balanceData.getUnit(), balanceData.getInitialQuantity());
            float remainingBaseValueF = BundleUnitConverter.convertToBaseUnit(balanceData.getUnit(), balanceData.getQuantity());

            // The other balance is converted with its own unit.
            float initialBaseOtherF = BundleUnitConverter.convertToBaseUnit(balanceOther.getUnit(), balanceOther.getInitialQuantity());
            float remainingBaseOtherF = BundleUnitConverter.convertToBaseUnit(balanceOther.getUnit(), balanceOther.getQuantity());

            // The total adds the remaining amounts in KB, so mixed source units add correctly: 512
            // MB plus 1 GB gives 1572864 KB, shown as 1.5 GB.
            float totalRemainingBase = remainingBaseValueF + remainingBaseOtherF;

            currentInitialDataUnit = BundleUnitConverter.selectUnit(initialBaseValueF);
            currentInitialOtherUnit =  BundleUnitConverter.selectUnit(initialBaseOtherF);
            currentTotalRemainingUnit =  BundleUnitConverter.selectUnit(totalRemainingBase);

            initialValue = BundleUnitConverter.createConvertedValue(initialBaseValueF, currentInitialDataUnit);
            // Remaining uses the initial amount's unit. With 2 GB initial and 300 MB left,
            // remaining is 307200 / 1048576, formatted as "0.29" GB.
            remainingValue = BundleUnitConverter.createConvertedValue(remainingBaseValueF, currentInitialDataUnit);
            initialOther = BundleUnitConverter.createConvertedValue(initialBaseOtherF, currentInitialOtherUnit);
            remainingOther = BundleUnitConverter.createConvertedValue(remainingBaseOtherF, currentInitialOtherUnit);
            // The total picks its own unit, which may differ from the initial units.
            totalRemaining = BundleUnitConverter.createConvertedValue(totalRemainingBase, currentTotalRemainingUnit);
        }

        // The date shown comes from the other balance, not from the data balance.
        validDate = balanceOther.getValidDate();
        otherEmpty = balanceOther.isEmpty();
    }

    public PostpaidBundleDataConverted(SplitBalanceDTO balanceData, SplitBalanceDTO balanceOther, SplitBalanceDTO postBalanceData, SplitBalanceDTO postBalanceOther) {
        this(balanceData, balanceOther);

        BalanceUnit currentPostInitialDataUnit;
        BalanceUnit currentPostTotalDataUnit;

        // isUnlimited stays true for an unlimited data balance and turns true for an unlimited post
        // data balance; the post values are converted unless the post data balance is unlimited.
        unlimited = unlimited || postBalanceData.isUnlimited();
        // When the post data balance is unlimited, every post field, including postValidDate,
        // stays null.
        if (!postBalanceData.isUnlimited()) {
            float postInitialBaseValueF = BundleUnitConverter.convertToBaseUnit(postBalanceData.getUnit(), postBalanceData.getInitialQuantity());
            float postRemainingBaseValueF = BundleUnitConverter.convertToBaseUnit(postBalanceData.getUnit(), postBalanceData.getQuantity());

            float postInitialBaseOtherF = BundleUnitConverter.convertToBaseUnit(postBalanceOther.getUnit(), postBalanceOther.getInitialQuantity());
            float postRemainingBaseOtherF = BundleUnitConverter.convertToBaseUnit(postBalanceOther.getUnit(), postBalanceOther.getQuantity());

            currentPostInitialDataUnit = BundleUnitConverter.selectUnit(postInitialBaseValueF);
            // The post other pair takes its unit from the post other initial amount, and both post
            // other values use that unit.
            currentPostTotalDataUnit = BundleUnitConverter.selectUnit(postInitialBaseOtherF);

            postInitialValue = BundleUnitConverter.createConvertedValue(postInitialBaseValueF, currentPostInitialDataUnit);
            postRemainingValue = BundleUnitConverter.createConvertedValue(postRemainingBaseValueF, currentPostInitialDataUnit);
            postInitialOther = BundleUnitConverter.createConvertedValue(postInitialBaseOtherF, currentPostTotalDataUnit);
            postRemainingOther = BundleUnitConverter.createConvertedValue(postRemainingBaseOtherF, currentPostTotalDataUnit);

            postValidDate = postBalanceOther.getValidDate();
        }
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public BundleConvertedValue getInitialValue() {
        return initialValue;
    }

    /**
     * formatDecimal keeps at most two decimals, so 0.29296875 becomes "0.29", and it uses a dot as
     * the separator.
     */
    public String getInitialText() {
        return BundleUnitFormatterUtils.formatDecimal(initialValue.getValue());
    }

    public String getRemainingText() {
        return BundleUnitFormatterUtils.formatDecimal(remainingValue.getValue());
    }

    public String getRemainingOtherText() {
        return BundleUnitFormatterUtils.formatDecimal(remainingOther.getValue());
    }

    public BundleConvertedValue getInitialOther() {
        return initialOther;
    }

    public String getInitialOtherText() {
        return BundleUnitFormatterUtils.formatDecimal(initialOther.getValue());
    }

    /**
     * This looks at the initial other amount, so it is true whenever the other balance had a
     * positive initial amount, even with nothing left.
     */
    public boolean hasRemainingOther() {
        return initialOther.getValue() > 0;
    }

    /**
     * Same test on the initial data amount.
     */
    public boolean hasRemaining() {
        return initialValue.getValue() > 0;
    }

    public Date getValidDate() {
        return validDate;
    }

    public BundleConvertedValue getPostInitialValue() {
        return postInitialValue;
    }

    public String getPostInitialText() {
        return BundleUnitFormatterUtils.formatDecimal(postInitialValue.getValue());
    }

    public String getPostRemainingText() {
        return BundleUnitFormatterUtils.formatDecimal(postRemainingValue.getValue());
    }

    public String getPostInitialOtherText() {
        return BundleUnitFormatterUtils.formatDecimal(postInitialOther.getValue());
    }

    public BundleConvertedValue getPostInitialOther() {
        return postInitialOther;
    }

    public String getPostRemainingOtherText() {
        return BundleUnitFormatterUtils.formatDecimal(postRemainingOther.getValue());
    }

    public Date getPostValidDate() {
        return postValidDate;
    }

    /**
     * Reads postInitialValue, which only the four-argument constructor sets, and only when the
     * post data balance is limited.
     */
    public boolean hasPostInitial() {
        return postInitialValue.getValue() > 0;
    }

    /**
     * Same test on postInitialOther.
     */
    public boolean hasPostOther() {
        return postInitialOther.getValue() > 0;
    }
}
