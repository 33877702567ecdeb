/*
 * Wraps one MsisdnDetailDTO and turns its raw fields into values ready for display: formatted
 * numbers and dates, number and plan type, bundle-state flags and balances for each service. The
 * balance getters branch on the DTO's network. For JSC they prefer the split cyclic and one-off
 * balances, merging them when both exist, and otherwise fall back to the customer balances DTO. P4
 * reads customer balances only. Missing data mostly becomes an empty BalanceDTO or SplitBalanceDTO
 * rather than null. Ordering compares MSISDN strings, and grouping uses the subscription id.
 */
package pl.dalnevan.model;

import android.text.TextUtils;
import android.util.Pair;

import java.util.Date;
import java.util.List;

import pl.dalnevan.Constants;
import pl.dalnevan.R;
import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.dto.BalanceDTO;
import pl.dalnevan.dto.BalanceUnit;
import pl.dalnevan.dto.BundleFund;
import pl.dalnevan.dto.ComplexBundleState;
import pl.dalnevan.dto.CustomerBalancesDto;
import pl.dalnevan.dto.JscChangePackDTO;
import pl.dalnevan.dto.MsisdnDetailDTO;
import pl.dalnevan.dto.SplitBalanceDTO;
import pl.dalnevan.utils.bundles.BundleUnitConverter;
import pl.dalnevan.utils.transformers.dtogroup.DtoWithCategory;

/**
 * Phone number object
 */
public class PhoneNumber implements Comparable, DtoWithCategory {

    /**
     * Bundle names that isMiniOrFreemiumPlan matches without regard to case; isFreemium also looks
     * for freemiumMarker.
     */
    private final String mini3Plan = "Mini3";
    private final String mini9Plan = "Mini9";
    private final String freemiumMarker = "#freemium";
    /**
     * hasPlan3Bundle compares this label case-sensitively, unlike the names above.
     */
    private final String plan3Label = "Plan 3_24M";
    /**
     * Returned by the contract date getters in place of a missing date.
     */
    private final String emptyMarker = "-";
    /**
     * The only data source. The setters change this object in place, so any other holder of the
     * same DTO sees the change.
     */
    private final MsisdnDetailDTO details;

    public PhoneNumber(MsisdnDetailDTO details) {
        this.details = details;
    }

    /**
     * The cast is unchecked, so comparing with anything other than a PhoneNumber throws
     * ClassCastException. The order is that of compareToNumber.
     */
    @Override
    public int compareTo(Object another) {
        return compareToNumber((PhoneNumber) another);
    }

    /**
     * Removes every plus sign and space, then prefixes 48 to any result of nine or fewer
     * characters. For example, "+48 123 456 789" becomes "48123456789" (11 characters, kept as
     * is), while "123 456 789" becomes "123456789" and then "48123456789". Expects a non-null
     * argument.
     */
    public static String normalizeMsisdn(String msisdn) {
        String cleanMsisdn = msisdn.replace("+", "").replace(" ", "");
        if (cleanMsisdn.length() <= 9) {
            return "48" + cleanMsisdn;
        }
        return cleanMsisdn;
    }

    /**
     * Groups characters according to length and trims the space each loop leaves at the end. Any
     * length other than 7, 9, 11 or 12 is returned unchanged, and the literal "Email", in any
     * case, passes straight through.
     */
    public static String formatMsisdn(String msisdn) {
        if (msisdn == null || msisdn.isEmpty())
            return "";

        if ("Email".equalsIgnoreCase(msisdn))
            return msisdn;

        StringBuilder buf = new StringBuilder();

        switch (msisdn.length()) {
            // Seven characters are grouped 3-2-2, e.g. "1234567" becomes "123 45 67".
            case 7:
                int i = 0;
                buf.append(msisdn.substring(0, i += 3));
                buf.append(" ");
                buf.append(msisdn.substring(i, i += 2));
                buf.append(" ");
                buf.append(msisdn.substring(i, i += 2));
                break;
            // Eleven characters give a two-character prefix followed by groups of three, e.g.
            // "48123456789" becomes "48 123 456 789". When pos reaches the length, the substring
            // is empty and adds only a space, which trim removes.
            case 11:
                buf.append(msisdn.substring(0, 2));
                buf.append(" ");
                for (int pos = 2; pos <= msisdn.length(); pos += 3) {
                    buf.append(msisdn.substring(pos, Math.min(pos + 3, msisdn.length())));
                    buf.append(" ");
                }
                break;
            // Nine or twelve characters give plain groups of three, e.g. "123456789" becomes "123
            // 456 789" and "+48123456789" becomes "+48 123 456 789".
            case 9:
            case 12:
                for (int pos = 0; pos <= msisdn.length(); pos += 3) {
                    buf.append(msisdn.substring(pos, Math.min(pos + 3, msisdn.length())));
                    buf.append(" ");
                }
                break;
            default:
                buf.append(msisdn);
                break;
        }

        return buf.toString().trim();
    }

    /**
     * Checks for null first, so a missing details or bundle name gives false. The name comparison
     * ignores case.
     */
    public boolean isFreemium() {
        return details != null && details.getComplexBundleName() != null && details.getComplexBundleName().equalsIgnoreCase(freemiumMarker);
    }

    /**
     * Expects non-null details. A missing date yields emptyMarker instead of being formatted.
     */
    public String getFormattedContractStart() {
        return details.getContractStartDate() != null ? Constants.dateFormat.format(details.getContractStartDate()) : emptyMarker;
    }

    public String getFormattedContractEnd() {
        return details.getContractEndDate() != null ? Constants.dateFormat.format(details.getContractEndDate()) : emptyMarker;
    }

    public String getMsisdn() {
        return details.getMsisdn();
    }

    public String getFormattedMsisdn() {
        return formatMsisdn(getMsisdn());
    }

    public String getName() {
        return details.getName();
    }

    public void setName(String name) {
        details.setName(name);
    }

    public Date getComplexBundleValidDate() {
        return details.getComplexBundleValidDate();
    }

    public Date getAccountValidDate() {
        return details.getAccountValidDate();
    }

    public BundleFund getBundleFund() {
        return details.getBundleFund();
    }

    public void setBundleFund(BundleFund bundleFund) {
        details.setBundleFund(bundleFund);
    }

    /**
     * The catch replaces the balance with an empty one when details or its customer balances DTO
     * is null. A null or empty balance then yields 0.
     */
    public float getGeneralBalanceQuantity() {
        BalanceDTO balance;

        try {
            balance = details.getCustomerBalancesDto().getGeneralBalance();
        } catch (NullPointerException e) {
            balance = BalanceDTO.emptyInstance();
        }

        return (balance != null && !balance.isEmpty()) ? balance.getQuantity() : 0;
    }

    /**
     * True when details is absent and false for any number not on P4. For P4 it is true only when
     * customer balances are absent and a balance-information error was recorded, so absence with
     * no error does not count as missing.
     */
    public boolean isBalanceMissing() {
        if (details == null) {
            return true;
        }

        if (!details.isP4Network())
            return false;

        return isBalanceUnavailable();
    }

    private boolean isBalanceUnavailable() {
        return details.getCustomerBalancesDto() == null && details.getBalanceInformationError() != null;
    }

    public boolean isRegistered() {
        return details != null && details.isRegistered();
    }

    public boolean hasContractEnd() {
        return details != null && details.getContractEndDate() != null;
    }

    /**
     * Each pair couples the cyclic split for a service (an empty instance when absent, never null)
     * with that service's postpaid cyclic change pack, which may be null.
     */
    public Pair<SplitBalanceDTO, JscChangePackDTO> getSmsPair() {
        return new Pair<SplitBalanceDTO, JscChangePackDTO>(getCyclicSmsSplit(), getSmsPostpaidChangePack());
    }

    public Pair<SplitBalanceDTO, JscChangePackDTO> getDataPair() {
        return new Pair<SplitBalanceDTO, JscChangePackDTO>(getCyclicDataSplit(), getDataPostpaidChangePack());
    }

    public Pair<SplitBalanceDTO, JscChangePackDTO> getVoicePair() {
        return new Pair<SplitBalanceDTO, JscChangePackDTO>(getCyclicVoiceSplit(), getVoicePostpaidChangePack());
    }

    /**
     * The first element is null here rather than an empty split instance.
     */
    public Pair<SplitBalanceDTO, JscChangePackDTO> getApplicationPair() {
        return new Pair<SplitBalanceDTO, JscChangePackDTO>(null, getApplicationPostpaidChangePack());
    }

    /**
     * False when details is null, so a missing DTO is not reported as an empty number.
     */
    public boolean isEmptyNumber() {
        return details != null && details.isEmpty();
    }

    public boolean isFreemiumBlocked() {
        return details.isFreemiumBlocked();
    }

    public List<String> getBlockingServices() {
        return details.getBlockingServices();
    }

    public boolean isPrepayEmb() {
        return details.isPrepayEmb();
    }

    public boolean isBusiness() {
        return details.isBusiness();
    }

    /**
     * Both NON_RENEWABLE and ACTIVE_NOT_RECURRENT count as non-renewable. A null state gives
     * false.
     */
    public boolean isNonRenewable() {
        if (details.getComplexBundleState() == ComplexBundleState.NON_RENEWABLE)
            return true;

        if (details.getComplexBundleState() == ComplexBundleState.ACTIVE_NOT_RECURRENT)
            return true;

        return false;
    }

    /**
     * Only POSTPAID from the DTO passes through. Every other contract type, null included, becomes
     * PREPAID_FREEMIUM when isFreemium holds and PREPAID otherwise.
     */
    public NumberType getNumberType() {
        return details.getContractType() == NumberType.POSTPAID ?
                details.getContractType() :
                (isFreemium() ? NumberType.PREPAID_FREEMIUM : NumberType.PREPAID);
    }

    public boolean isPostpaid() {
        return getNumberType() == NumberType.POSTPAID;
    }

    public boolean hasPlan3Bundle() {
        return details != null && details.getComplexBundleName() != null && details.getComplexBundleName().equals(plan3Label);
    }

    /**
     * True in either of the two states that isWaitingForPayment and isActivationSubmitted check
     * separately.
     */
    public boolean isActivationPending() {
        return details.getComplexBundleState() == ComplexBundleState.ACTIVATION_SUBMITTED
                || details.getComplexBundleState() == ComplexBundleState.WAITING_FOR_PAYMENT;
    }

    public boolean isWaitingForPayment() {
        return details.getComplexBundleState() == ComplexBundleState.WAITING_FOR_PAYMENT;
    }

    public boolean isActivationSubmitted() {
        return details.getComplexBundleState() == ComplexBundleState.ACTIVATION_SUBMITTED;
    }

    private JscChangePackDTO getVoicePostpaidChangePack() {
        return details.getVoicePostpaidCyclicChangePack();
    }

    private JscChangePackDTO getDataPostpaidChangePack() {
        return details.getDataPostpaidCyclicChangePack();
    }

    private JscChangePackDTO getSmsPostpaidChangePack() {
        return details.getSmsPostpaidCyclicChangePack();
    }

    private JscChangePackDTO getApplicationPostpaidChangePack() {
        return details.getApplicationPostpaidCyclicChangePack();
    }

    /**
     * A null name and an empty name both give false, because getComplexBundleNameOrEmpty maps null
     * to "" first.
     */
    public boolean hasComplexBundleName() {
        return !TextUtils.isEmpty(getComplexBundleNameOrEmpty());
    }

    /**
     * Maps a null name to ""; any other value, blank ones included, is returned unchanged.
     */
    public String getComplexBundleNameOrEmpty() {
        String complexBundleName = details.getComplexBundleName();

        if (complexBundleName == null) {
            return "";
        }

        return complexBundleName;
    }

    /**
     * Works on the name with null mapped to "", so no null check is needed. Matching ignores case.
     */
    public boolean isMiniOrFreemiumPlan() {
        String name = getComplexBundleNameOrEmpty();

        return name.equalsIgnoreCase(mini3Plan) ||
                name.equalsIgnoreCase(mini9Plan) ||
                name.equalsIgnoreCase(freemiumMarker);
    }

    /**
     * Selects the data balance by network. For JSC with no split balances, or with neither split
     * part present, the customer data balance is used. When both cyclic and one-off parts exist
     * they are merged into a new BalanceDTO. P4 always reads customer balances, and any other
     * network, or null details, gets an empty instance.
     */
    public BalanceDTO getGeneralBalance2() {
        if (details == null) {
            return BalanceDTO.emptyInstance();
        } else {
            switch (details.getNetwork()) {
                case JSC:
                    if (!details.hasSplitBalance()) return getCustomerDataBalance();

                    SplitBalanceDTO cyclicBalance = details.getSplitBalancesDto().getCyclicDataBalance();
                    SplitBalanceDTO oneOffBalance = details.getSplitBalancesDto().getOneOffDataBalance();

                    if (cyclicBalance != null && oneOffBalance != null) {
                        return mergeBalances(cyclicBalance, oneOffBalance);
                    } else if (cyclicBalance == null && oneOffBalance == null) {
                        return getCustomerDataBalance();
                    }

                    // Exactly one part is present at this point, and that object itself is
                    // returned.
                    return cyclicBalance == null ? oneOffBalance : cyclicBalance;
                case P4:
                    return getCustomerDataBalance();
                default:
                    return BalanceDTO.emptyInstance();
            }
        }
    }

    /**
     * Never returns null: a missing customer balances DTO or a missing data entry both give an
     * empty instance. The other customer helpers below follow the same rule for their own entries.
     */
    private BalanceDTO getCustomerDataBalance() {
        CustomerBalancesDto customerBalancesDto = details.getCustomerBalancesDto();

        if (customerBalancesDto == null) return BalanceDTO.emptyInstance();

        BalanceDTO dataBalance = customerBalancesDto.getDataBalance();

        return dataBalance == null ? BalanceDTO.emptyInstance() : dataBalance;
    }

    /**
     * Builds a fresh BalanceDTO that carries only unit and quantity; the valid date and unlimited
     * flag of the inputs are not copied. With equal units the quantities are simply added, e.g. 2
     * plus 3 gives 5 in that unit. Otherwise both are converted to the converter's base unit and
     * summed. The converter then picks a unit for the total and converts the total into it.
     */
    private BalanceDTO mergeBalances(BalanceDTO cyclicBalance, BalanceDTO oneOffBalance) {
        BalanceDTO dataBalance = new BalanceDTO();

        if (cyclicBalance.getUnit() == oneOffBalance.getUnit()) {
            dataBalance.setUnit(oneOffBalance.getUnit());
            dataBalance.setQuantity(cyclicBalance.getQuantity() + oneOffBalance.getQuantity());
        } else {
            float quantityInB = BundleUnitConverter.convertToBaseUnit(cyclicBalance.getUnit(), cyclicBalance.getQuantity()) +
                    BundleUnitConverter.convertToBaseUnit(oneOffBalance.getUnit(), oneOffBalance.getQuantity());

            BalanceUnit unit = BundleUnitConverter.selectUnit(quantityInB);

            dataBalance.setUnit(unit);
            dataBalance.setQuantity(BundleUnitConverter.createConvertedValue(quantityInB, unit).getValue());
        }
        return dataBalance;
    }

    /**
     * Applies the network and merge rules of getGeneralBalance2 to the roaming data entries.
     * Unlike that method, it does not check details for null.
     */
    public BalanceDTO getRoamingBalance() {
        switch (details.getNetwork()) {
            case JSC:
                if (!details.hasSplitBalance()) return getCustomerRoamingBalance();

                SplitBalanceDTO cyclicRoamingBalance = details.getSplitBalancesDto().getCyclicDataRoamingBalance();
                SplitBalanceDTO oneOffRoamingBalance = details.getSplitBalancesDto().getOneOffDataRoamingBalance();

                if (cyclicRoamingBalance != null && oneOffRoamingBalance != null) {
                    return mergeBalances(cyclicRoamingBalance, oneOffRoamingBalance);
                } else if (cyclicRoamingBalance == null && oneOffRoamingBalance == null) {
                    return getCustomerRoamingBalance();
                }

                return cyclicRoamingBalance == null? oneOffRoamingBalance : cyclicRoamingBalance;
            case P4:
                return getCustomerRoamingBalance();
            default:
                return BalanceDTO.emptyInstance();
        }

    }

    private BalanceDTO getCustomerRoamingBalance() {
        CustomerBalancesDto customerBalancesDto = details.getCustomerBalancesDto();
        if (customerBalancesDto == null) return BalanceDTO.emptyInstance();
        BalanceDTO roamingDataBalance = customerBalancesDto.getRoamingDataBalance();
        return roamingDataBalance == null ? BalanceDTO.emptyInstance() : roamingDataBalance;
    }

    /**
     * For JSC only the one-off voice part is used; getCyclicVoiceBalance2 serves the cyclic part.
     * Without split balances or a one-off voice entry, it falls back to the customer voice
     * balance.
     */
    public BalanceDTO getVoiceBalance() {
        switch (details.getNetwork()) {
            case JSC:
                if (details.getSplitBalancesDto() == null || details.getSplitBalancesDto().getOneOffVoiceBalance() == null) {
                    return getCustomerVoiceBalance();
                }

                BalanceDTO oneOffVoiceBalance = details.getSplitBalancesDto().getOneOffVoiceBalance();

                return oneOffVoiceBalance == null ? BalanceDTO.emptyInstance() : oneOffVoiceBalance;
            case P4:
                return getCustomerVoiceBalance();
            default:
                return BalanceDTO.emptyInstance();
        }
    }

    private BalanceDTO getCustomerVoiceBalance() {
        CustomerBalancesDto customerBalancesDto = details.getCustomerBalancesDto();
        if (customerBalancesDto == null) return BalanceDTO.emptyInstance();
        BalanceDTO voiceBalance = customerBalancesDto.getVoiceBalance();
        return voiceBalance == null ? BalanceDTO.emptyInstance() : voiceBalance;
    }


    /**
     * JSC reads the cyclic voice split and falls back to the customer's complex-bundle voice
     * balance, which P4 always uses.
     */
    public BalanceDTO getCyclicVoiceBalance2() {
        switch (details.getNetwork()) {
            case JSC:
                if (details.getSplitBalancesDto() == null || details.getSplitBalancesDto().getCyclicVoiceBalance() == null) {
                    return getCustomerComplexVoiceBalance();
                }
                return details.getSplitBalancesDto().getCyclicVoiceBalance();
            case P4:
                return getCustomerComplexVoiceBalance();
            default:
                return BalanceDTO.emptyInstance();
        }
    }

    private BalanceDTO getCustomerComplexVoiceBalance() {
        CustomerBalancesDto customerBalancesDto = details.getCustomerBalancesDto();
        if (customerBalancesDto == null) return BalanceDTO.emptyInstance();
        BalanceDTO customerComplexBundleVoiceBalance = customerBalancesDto.getComplexBundleVoiceBalance();
        return customerComplexBundleVoiceBalance == null ? BalanceDTO.emptyInstance() : customerComplexBundleVoiceBalance;
    }

    /**
     * Follows getGeneralBalance2 for SMS, but when both parts exist they are added without unit
     * conversion. For example, cyclic 100 plus one-off 50 gives 150, with unit and valid date
     * taken from the one-off part, and unlimited is set if either part is unlimited.
     */
    public BalanceDTO getSmsBalance() {
        BalanceDTO balance;

        switch (details.getNetwork()) {
            case JSC:
                if (!details.hasSplitBalance()) return getCustomerSmsBalance();

                SplitBalanceDTO cyclicSmsBalance = details.getSplitBalancesDto().getCyclicSmsBalance();
                SplitBalanceDTO oneOffSmsBalance = details.getSplitBalancesDto().getOneOffSmsBalance();

                if (cyclicSmsBalance != null && oneOffSmsBalance != null) {
                    balance = new BalanceDTO();
                    balance.setQuantity(cyclicSmsBalance.getQuantity() + oneOffSmsBalance.getQuantity());
                    balance.setUnit(oneOffSmsBalance.getUnit());
                    balance.setValidDate(oneOffSmsBalance.getValidDate());
                    balance.setUnlimited(cyclicSmsBalance.isUnlimited() || oneOffSmsBalance.isUnlimited());
                } else if (cyclicSmsBalance == null && oneOffSmsBalance == null) {
                    return getCustomerSmsBalance();
                } else {
                    return cyclicSmsBalance == null ? oneOffSmsBalance : cyclicSmsBalance;
                }

                // Only the merged case reaches this point; every other branch has already
                // returned.
                break;
            case P4:
                return getCustomerSmsBalance();
            default:
                return BalanceDTO.emptyInstance();
        }

        return balance;
    }

    private BalanceDTO getCustomerSmsBalance() {
        CustomerBalancesDto customerBalancesDto = details.getCustomerBalancesDto();
        if (customerBalancesDto == null) return BalanceDTO.emptyInstance();
        BalanceDTO smsBalance = customerBalancesDto.getSmsBalance();
        return smsBalance == null ? BalanceDTO.emptyInstance() : smsBalance;
    }

    /**
     * JSC reads the cyclic on-net voice split and falls back to the customer on-net balance.
     * Unmatched networks break out to the empty instance below.
     */
    public BalanceDTO getVoiceOnNetBalance() {
        switch (details.getNetwork()) {
            case JSC:
                if (details.getSplitBalancesDto() == null || details.getSplitBalancesDto().getCyclicVoiceOnNetBalance() == null) {
                    return getCustomerVoiceOnNetBalance();
                }
                return details.getSplitBalancesDto().getCyclicVoiceOnNetBalance();
            case P4:
                return getCustomerVoiceOnNetBalance();
            default:
                break;
        }

        return BalanceDTO.emptyInstance();
    }

    private BalanceDTO getCustomerVoiceOnNetBalance() {
        CustomerBalancesDto customerBalancesDto = details.getCustomerBalancesDto();
        if (customerBalancesDto == null) return BalanceDTO.emptyInstance();
        BalanceDTO voiceOnNetBalance = customerBalancesDto.getVoiceOnNetBalance();
        return voiceOnNetBalance == null ? BalanceDTO.emptyInstance() : voiceOnNetBalance;
    }

    /**
     * True when any of the three holds: not on the new tariff, ported (MNP), or migrated from the
     * old tariff.
     */
    public boolean isLegacyTariffUser() {
        return !details.isNewTariff() || details.isMnp() || details.isMigratedFromOldTariff();
    }

    /**
     * Orders the raw MSISDN strings lexicographically, not numerically. Both must be non-null.
     */
    public int compareToNumber(PhoneNumber another) {
        return this.getMsisdn().compareTo(another.getMsisdn());
    }

    private boolean isNewTariffNumber() {
        return details.isNewTariff();
    }

    /**
     * Maps a null state to NONE so that callers always get a value.
     */
    public ComplexBundleState getComplexBundleStateOrDefault() {
        ComplexBundleState complexBundleState = details.getComplexBundleState();
        return complexBundleState == null ? ComplexBundleState.NONE : complexBundleState;
    }

    public void setComplexBundleState(ComplexBundleState complexBundleState) {
        details.setComplexBundleState(complexBundleState);
    }

    /**
     * Postpaid numbers get the subscription label. Prepaid numbers get a label with the tariff
     * name filled in while isMigrating holds, and the plain prepaid label otherwise. The text
     * comes from the application's string resources.
     */
    public String getPlanLabel() {
        if (NumberType.POSTPAID.equals(getNumberType())) {
            return DalneVanApplication.getInstance().getString(R.string.offer_plan_label_abonament);
        } else {
            if (isMigrating()) {
                return DalneVanApplication.getInstance().getString(R.string.offer_plan_label_prepaid_migrating, details.getTariffName());
            } else {
                return DalneVanApplication.getInstance().getString(R.string.offer_plan_label_prepaid);
            }
        }
    }

    public boolean isMigrationPending() {
        return details.isMigrationPending();
    }

    /**
     * Acts as an exclusive-or of the two flags. Old tariff with a migration pending, or new tariff
     * with none pending, counts as migrating; both true or both false does not.
     */
    public boolean isMigrating() {
        return !isNewTariffNumber() && isMigrationPending() || isNewTariffNumber() && !isMigrationPending();
    }

    /**
     * Never returns null: the catch turns a null details or a null split balances DTO into an
     * empty instance, as every split getter below does.
     */
    public SplitBalanceDTO getCyclicDataSplit() {
        try {
            if (details.getSplitBalancesDto().getCyclicDataBalance() == null) {
                return SplitBalanceDTO.emptyInstance();
            } else {
                return details.getSplitBalancesDto().getCyclicDataBalance();
            }
        } catch (NullPointerException e) {
            return SplitBalanceDTO.emptyInstance();
        }
    }

    /**
     * Uses getInitialQuantity of the cyclic data split, not getQuantity, converted to GB. An
     * absent split contributes the empty instance's value.
     */
    public float getCyclicDataGb() {
        return BundleUnitConverter.createConvertedValue(getCyclicDataSplit().getInitialQuantity(), BalanceUnit.GB).getValue();
    }

    public SplitBalanceDTO getCyclicVoiceSplit() {
        try {
            if (details.getSplitBalancesDto().getCyclicVoiceBalance() == null) {
                return SplitBalanceDTO.emptyInstance();
            } else {
                return details.getSplitBalancesDto().getCyclicVoiceBalance();
            }
        } catch (NullPointerException e) {
            return SplitBalanceDTO.emptyInstance();
        }
    }

    public SplitBalanceDTO getCyclicSmsSplit() {
        try {
            if (details.getSplitBalancesDto().getCyclicSmsBalance() == null) {
                return SplitBalanceDTO.emptyInstance();
            } else {
                return details.getSplitBalancesDto().getCyclicSmsBalance();
            }
        } catch (NullPointerException e) {
            return SplitBalanceDTO.emptyInstance();
        }
    }

    public SplitBalanceDTO getCyclicMmsSplit() {
        try {
            if (details.getSplitBalancesDto().getCyclicMmsBalance() == null) {
                return SplitBalanceDTO.emptyInstance();
            } else {
                return details.getSplitBalancesDto().getCyclicMmsBalance();
            }
        } catch (NullPointerException e) {
            return SplitBalanceDTO.emptyInstance();
        }
    }

    public SplitBalanceDTO getOneOffDataSplit() {
        try {
            if (details.getSplitBalancesDto().getOneOffDataBalance() == null) {
                return SplitBalanceDTO.emptyInstance();
            } else {
                return details.getSplitBalancesDto().getOneOffDataBalance();
            }
        } catch (NullPointerException e) {
            return SplitBalanceDTO.emptyInstance();
        }
    }

    public SplitBalanceDTO getOneOffVoiceSplit() {
        try {
            if (details.getSplitBalancesDto().getOneOffVoiceBalance() == null) {
                return SplitBalanceDTO.emptyInstance();
            } else {
                return details.getSplitBalancesDto().getOneOffVoiceBalance();
            }
        } catch (NullPointerException e) {
            return SplitBalanceDTO.emptyInstance();
        }
    }

    public SplitBalanceDTO getOneOffSmsSplit() {
        try {
            if (details.getSplitBalancesDto().getOneOffSmsBalance() == null) {
                return SplitBalanceDTO.emptyInstance();
            } else {
                return details.getSplitBalancesDto().getOneOffSmsBalance();
            }
        } catch (NullPointerException e) {
            return SplitBalanceDTO.emptyInstance();
        }
    }

    public SplitBalanceDTO getCyclicDataRoamingSplit() {
        try {
            if (details.getSplitBalancesDto().getCyclicDataRoamingBalance() == null) {
                return SplitBalanceDTO.emptyInstance();
            } else {
                return details.getSplitBalancesDto().getCyclicDataRoamingBalance();
            }
        } catch (NullPointerException e) {
            return SplitBalanceDTO.emptyInstance();
        }
    }

    public SplitBalanceDTO getOneOffDataRoamingSplit() {
        try {
            if (details.getSplitBalancesDto().getOneOffDataRoamingBalance() == null) {
                return SplitBalanceDTO.emptyInstance();
            } else {
                return details.getSplitBalancesDto().getOneOffDataRoamingBalance();
            }
        } catch (NullPointerException e) {
            return SplitBalanceDTO.emptyInstance();
        }
    }

    public SplitBalanceDTO getCyclicVoiceOnMobileSplit() {
        try {
            if (details.getSplitBalancesDto().getCyclicVoiceOnMobileBalance() == null) {
                return SplitBalanceDTO.emptyInstance();
            } else {
                return details.getSplitBalancesDto().getCyclicVoiceOnMobileBalance();
            }
        } catch (NullPointerException e) {
            return SplitBalanceDTO.emptyInstance();
        }
    }

    /**
     * UNKNOWN without details, and PLAN when a complex bundle is named. Without a name, the result
     * is EMPTY_PLAN when the DTO reports all packs empty and ABONAMENT otherwise.
     */
    public AbonamentType getAbonamentType() {
        if (details == null) {
            return AbonamentType.UNKNOWN;
        } else if (details.getComplexBundleName() == null) {
            return details.hasAllPacksEmpty() ? AbonamentType.EMPTY_PLAN : AbonamentType.ABONAMENT;
        } else {
            return AbonamentType.PLAN;
        }
    }

    /**
     * Returns -1 when there are no details or no postpaid complex-bundle change pack.
     */
    public int getComplexBundleSkuId() {
        if (details != null && details.getComplexBundlePostpaidCyclicChangePack() != null) {
            return details.getComplexBundlePostpaidCyclicChangePack().skuId;
        }

        return -1;
    }

    /**
     * Null when details is null or the DTO has no subscription id.
     */
    public Integer getSubscriptionId() {
        return details != null ? details.getJscSubscriptionId() : null;
    }

    /**
     * Numbers that share a subscription id share a category. Numbers without one are grouped under
     * the PREPAID group name.
     */
    @Override
    public String getCategory() {
        return (getSubscriptionId() == null) ? GroupType.PREPAID.toString() : getSubscriptionId().toString();
    }
}
