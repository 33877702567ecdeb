/*
 * Collects what is shown about one phone number: its type, name, balances, validity and contract
 * dates, tariff and bundle state, five cyclic change packs, the network it is on and what blocks a
 * freemium bundle. Most fields come with getter and setter pairs. The contract dates,
 * jscSubscriberId and the freemium fields have getters and no setter in this class. Derived
 * answers come from isP4Network, hasSplitBalance and hasAllPacksEmpty.
 */
package pl.dalnevan.dto;

import java.util.Date;
import java.util.List;

import pl.dalnevan.model.NumberType;

public class MsisdnDetailDTO {

    private String type;
    private String msisdn;
    private String name;
    private CustomerBalancesDto customerBalancesDto;
    private Date accountValidDate;
    private Date contractStartDate;
    private Date contractEndDate;
    private String complexBundleName;
    private Date complexBundleValidDate;
    private boolean newTariff;
    private boolean migratedFromOldTariff;
    private boolean bundleOperationsFlags;
    private boolean mnp;
    private ComplexBundleState complexBundleState;
    private String tariffName;
    private boolean migrationPending;
    private boolean registered;
    /**
     * Defaults to false, so a detail object reports itself non-empty until setIsEmpty(true) is
     * called.
     */
    private boolean isEmpty = false;
    private BundleFund bundleFund;  // source of our bundle
    /**
     * hasAllPacksEmpty looks only at the voice, SMS and data packs, so the application and complex
     * bundle packs never change its answer.
     */
    private JscChangePackDTO voicePostpaidCyclicChangePack;
    private JscChangePackDTO smsPostpaidCyclicChangePack;
    private JscChangePackDTO dataPostpaidCyclicChangePack;
    private JscChangePackDTO applicationPostpaidCyclicChangePack;
    private JscChangePackDTO complexBundlePostpaidCyclicChangePack;

    /**
     * May return null; hasSplitBalance checks for exactly that.
     */
    public SplitBalancesDTO getSplitBalancesDto() {
        return splitBalancesDto;
    }

    public void setSplitBalancesDto(SplitBalancesDTO splitBalancesDto) {
        this.splitBalancesDto = splitBalancesDto;
    }

    /**
     * hasSplitBalance treats any non-null value here as the number having a split balance.
     */
    private SplitBalancesDTO splitBalancesDto;
    private NumberType contractType;

    public String getBalanceInformationError() {
        return balanceInformationError;
    }

    public void setBalanceInformationError(String balanceInformationError) {
        this.balanceInformationError = balanceInformationError;
    }

    private String balanceInformationError;
    /**
     * Read through getJscSubscriptionId. It is an Integer, so it can be null.
     */
    private Integer jscSubscriberId;
    /**
     * isP4Network returns false while this is still null, as well as when it is JSC.
     */
    private NetworkType network;
    /**
     * Why a freemium bundle cannot be activated on the number: blocked outright, or services on it
     * that exclude freemium (null or empty when none); prepayEmb and business pick the message.
     */
    private boolean freemiumBlocked;
    private List<String> blockingServices;
    private boolean prepayEmb;
    private boolean business;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CustomerBalancesDto getCustomerBalancesDto() {
        return customerBalancesDto;
    }

    public void setCustomerBalancesDto(CustomerBalancesDto customerBalancesDto) {
        this.customerBalancesDto = customerBalancesDto;
    }

    public Date getAccountValidDate() {
        return accountValidDate;
    }

    public void setAccountValidDate(Date accountValidDate) {
        this.accountValidDate = accountValidDate;
    }

    /**
     * The contract start and end dates have getters and no setters in this class.
     */
    public Date getContractStartDate() {
        return contractStartDate;
    }

    public Date getContractEndDate() {
        return contractEndDate;
    }

    public String getComplexBundleName() {
        return complexBundleName;
    }

    public void setComplexBundleName(String complexBundleName) {
        this.complexBundleName = complexBundleName;
    }

    public Date getComplexBundleValidDate() {
        return complexBundleValidDate;
    }

    public void setComplexBundleValidDate(Date complexBundleValidDate) {
        this.complexBundleValidDate = complexBundleValidDate;
    }

    public boolean isNewTariff() {
        return newTariff;
    }

    public void setNewTariff(boolean newTariff) {
        this.newTariff = newTariff;
    }

    public boolean isMigratedFromOldTariff() {
        return migratedFromOldTariff;
    }

    public void setMigratedFromOldTariff(boolean migratedFromOldTariff) {
        this.migratedFromOldTariff = migratedFromOldTariff;
    }

    public boolean isBundleOperationsFlags() {
        return bundleOperationsFlags;
    }

    public void setBundleOperationsFlags(boolean bundleOperationsFlags) {
        this.bundleOperationsFlags = bundleOperationsFlags;
    }

    public boolean isMnp() {
        return mnp;
    }

    public void setMnp(boolean mnp) {
        this.mnp = mnp;
    }

    public ComplexBundleState getComplexBundleState() {
        return complexBundleState;
    }

    public void setComplexBundleState(ComplexBundleState complexBundleState) {
        this.complexBundleState = complexBundleState;
    }

    public String getTariffName() {
        return tariffName;
    }

    public void setTariffName(String tariffName) {
        this.tariffName = tariffName;
    }

    public boolean isMigrationPending() {
        return migrationPending;
    }

    public void setMigrationPending(boolean migrationPending) {
        this.migrationPending = migrationPending;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public BundleFund getBundleFund() {
        return bundleFund;
    }

    public void setBundleFund(BundleFund bundleFund) {
        this.bundleFund = bundleFund;
    }

    public JscChangePackDTO getVoicePostpaidCyclicChangePack() {
        return voicePostpaidCyclicChangePack;
    }

    public void setVoicePostpaidCyclicChangePack(JscChangePackDTO voicePostpaidCyclicChangePack) {
        this.voicePostpaidCyclicChangePack = voicePostpaidCyclicChangePack;
    }

    public JscChangePackDTO getSmsPostpaidCyclicChangePack() {
        return smsPostpaidCyclicChangePack;
    }

    public void setSmsPostpaidCyclicChangePack(JscChangePackDTO smsPostpaidCyclicChangePack) {
        this.smsPostpaidCyclicChangePack = smsPostpaidCyclicChangePack;
    }

    public JscChangePackDTO getDataPostpaidCyclicChangePack() {
        return dataPostpaidCyclicChangePack;
    }

    public void setDataPostpaidCyclicChangePack(JscChangePackDTO dataPostpaidCyclicChangePack) {
        this.dataPostpaidCyclicChangePack = dataPostpaidCyclicChangePack;
    }

    public JscChangePackDTO getApplicationPostpaidCyclicChangePack() {
        return applicationPostpaidCyclicChangePack;
    }

    public void setApplicationPostpaidCyclicChangePack(JscChangePackDTO applicationPostpaidCyclicChangePack) {
        this.applicationPostpaidCyclicChangePack = applicationPostpaidCyclicChangePack;
    }

    public JscChangePackDTO getComplexBundlePostpaidCyclicChangePack() {
        return complexBundlePostpaidCyclicChangePack;
    }

    public void setComplexBundlePostpaidCyclicChangePack(JscChangePackDTO complexBundlePostpaidCyclicChangePack) {
        this.complexBundlePostpaidCyclicChangePack = complexBundlePostpaidCyclicChangePack;
    }

    public NumberType getContractType() {
        return contractType;
    }

    public void setContractType(NumberType contractType) {
        this.contractType = contractType;
    }

    /**
     * Compares enum constants by identity, which works because each constant exists once. A null
     * network gives false.
     */
    public boolean isP4Network() {
        return network == NetworkType.P4;
    }

    public NetworkType getNetwork() {
        return network;
    }

    public void setNetwork(NetworkType network) {
        this.network = network;
    }

    public boolean hasSplitBalance() {
        return splitBalancesDto != null;
    }

    public Integer getJscSubscriptionId() {
        return jscSubscriberId;
    }

    /**
     * True only when the voice, SMS and data packs all exist and each has a price of zero. For
     * example, voice 0, SMS 0 and data null gives false, because a missing pack does not count as
     * empty. The result is a boxed Boolean that is never null.
     */
    public Boolean hasAllPacksEmpty() {
        return isPackEmpty(getVoicePostpaidCyclicChangePack()) && isPackEmpty(getSmsPostpaidCyclicChangePack()) && isPackEmpty(getDataPostpaidCyclicChangePack());
    }

    public boolean isFreemiumBlocked() {
        return freemiumBlocked;
    }

    public List<String> getBlockingServices() {
        return blockingServices;
    }

    public boolean isPrepayEmb() {
        return prepayEmb;
    }

    public boolean isBusiness() {
        return business;
    }

    /**
     * A null pack is not empty. Otherwise the price must equal zero exactly, so 0.0 counts as
     * empty and 0.01 does not.
     */
    private boolean isPackEmpty(JscChangePackDTO jscChangePackDTO) {
        return jscChangePackDTO != null && jscChangePackDTO.price == 0;
    }

}
