/*
 * Converts postpaid product and balance DTOs into UI models. buildCurrentBundles wraps four
 * balance and change-pack pairs as PostpaidCurrentBundle objects. toBundleModels and
 * toSortedBundleModels map products to BundleModel lists sorted by their natural order.
 * buildPlanBundles maps plan products to PlanBundle entries, stamps each with applications text
 * taken from the current bundles, and may append one custom plan built from those bundles.
 * findBundle is the lookup by BundleType that the plan-building steps share.
 */
package pl.dalnevan.utils.transformers;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import pl.dalnevan.dto.JscChangePackDTO;
import pl.dalnevan.dto.ProductDTO;
import pl.dalnevan.dto.SplitBalanceDTO;
import pl.dalnevan.model.AbonamentType;
import pl.dalnevan.model.BundleModel;
import pl.dalnevan.model.BundleType;
import pl.dalnevan.model.PlanBundle;
import pl.dalnevan.model.PostpaidCurrentBundle;
import pl.dalnevan.utils.bundles.BundleUnitFormatter;

public class PostpaidTransformer {

    public static List<PostpaidCurrentBundle> buildCurrentBundles(final Pair<SplitBalanceDTO, JscChangePackDTO> smsInfo,
                                                                  final Pair<SplitBalanceDTO, JscChangePackDTO> dataInfo,
                                                                  final Pair<SplitBalanceDTO, JscChangePackDTO> voiceInfo,
                                                                  final Pair<SplitBalanceDTO, JscChangePackDTO> applicationsMbInfo) {
        final List<PostpaidCurrentBundle> currentBundles = new ArrayList<>();

        final PostpaidCurrentBundle dataBundle = new PostpaidCurrentBundle(BundleType.POSTPAID_DATA_CYCLIC, dataInfo.first, dataInfo.second);
        final PostpaidCurrentBundle smsBundle = new PostpaidCurrentBundle(BundleType.POSTPAID_SMS_CYCLIC, smsInfo.first, smsInfo.second);
        final PostpaidCurrentBundle voiceBundle = new PostpaidCurrentBundle(BundleType.POSTPAID_VOICE_CYCLIC, voiceInfo.first, voiceInfo.second);
        final PostpaidCurrentBundle applicationsBundle = new PostpaidCurrentBundle(BundleType.POSTPAID_APPLICATIONS_CYCLIC, applicationsMbInfo.first, applicationsMbInfo.second);


        // The output order is voice, SMS, data, applications, which differs from the parameter
        // order. findBundle searches by type, so it does not depend on this order.
        currentBundles.add(voiceBundle);
        currentBundles.add(smsBundle);
        currentBundles.add(dataBundle);
        currentBundles.add(applicationsBundle);

        return currentBundles;
    }

    /**
     * Fills the same constructor fields as toSortedBundleModels, and also copies the offer
     * message, payment-method flags and validity days. Only the first SKU is read, so every
     * product needs at least one SKU.
     */
    public static List<BundleModel> toBundleModels(BundleType bundleType, List<ProductDTO> products) {
        final List<BundleModel> bundleModels = new ArrayList<>();

        for (ProductDTO product : products) {
            BundleModel bundleModel = new BundleModel(bundleType, product.skus.get(0).quantityAvailable,
                    product.id, product.displayOrder, product.skus.get(0).description, product.skus.get(0).cyclicPrice);
            bundleModel.setOfferMessage(product.offerMessage);
            bundleModel.setPayableWithBalance(product.payableWithBalance);
            bundleModel.setPayableWithPayU(product.payableWithPayU);
            bundleModel.setPayableWithPayPal(product.payableWithPayPall);
            // Validity is set only when an attribute map exists. A missing or empty "validityDays"
            // value becomes "30", while a null map leaves the model's validity unset.
            if (product.attributes != null) {
                String validityDays = getAttribute("validityDays", product.attributes);
                if(TextUtils.isEmpty(validityDays)){
                    validityDays = "30";
                }
                bundleModel.setValidityDays(validityDays);
            }
            bundleModels.add(bundleModel);
        }
        // Sorting uses BundleModel's natural order and runs after all fields are set.
        Collections.sort(bundleModels);

        return bundleModels;
    }

    /**
     * Returns null for an absent key, which the caller treats like an empty value.
     */
    private static String getAttribute(String key, Map<String, String> attributes) {
        return attributes.get(key);
    }

    /**
     * Builds models with only the constructor fields (no offer message, payment flags or validity)
     * and then sorts them.
     */
    public static List<BundleModel> toSortedBundleModels(BundleType type, List<ProductDTO> products) {
        final List<BundleModel> bundleModels = new ArrayList<>();

        addBundleModels(type, products, bundleModels);

        Collections.sort(bundleModels);

        return bundleModels;
    }

    private static void addBundleModels(BundleType bundleType, List<ProductDTO> products, List<BundleModel> bundleModels) {
        for (ProductDTO product : products) {
            bundleModels.add(toBundleModel(bundleType, product));
        }
    }

    /**
     * Quantity, description and cyclic price come from the first SKU only.
     */
    private static BundleModel toBundleModel(BundleType bundleType, ProductDTO product) {
        return new BundleModel(bundleType, product.skus.get(0).quantityAvailable,
                product.id, product.displayOrder, product.skus.get(0).description, product.skus.get(0).cyclicPrice);
    }

    /**
     * The steps are: convert the plans, set the applications text on every plan, then optionally
     * append a custom plan. applyApplicationsText iterates currentBundles before the guard below
     * runs, so this method needs a non-null list.
     */
    public static List<PlanBundle> buildPlanBundles(BundleUnitFormatter valueFormatter, List<ProductDTO> plans, List<PostpaidCurrentBundle> currentBundles, AbonamentType abonamentType) {
        final List<PlanBundle> planBundles = toPlanBundles(plans);

        applyApplicationsText(planBundles, valueFormatter, currentBundles);

        // The custom plan is added only for a non-empty list with no null entries and type
        // ABONAMENT or EMPTY_PLAN. Its fixed-term flag is true only for EMPTY_PLAN; for example,
        // ABONAMENT with four bundles appends a plan with the flag false.
        if (currentBundles != null && !currentBundles.isEmpty() && !currentBundles.contains(null)
                && (abonamentType == AbonamentType.ABONAMENT || abonamentType == AbonamentType.EMPTY_PLAN)) {
            planBundles.add(createEmptyPlanBundle(valueFormatter, currentBundles, abonamentType == AbonamentType.EMPTY_PLAN));
        }

        return planBundles;
    }

    /**
     * Null products are skipped. The variables declared before the loop are assigned in both
     * branches before each use.
     */
    private static List<PlanBundle> toPlanBundles(List<ProductDTO> plans) {

        final List<PlanBundle> planBundles = new ArrayList<>();

        float price;
        String voiceForeign;
        String voiceOnMobile;
        String sms;
        String mms;
        String data;
        String dataForeign;
        String applicationsCode = "";
        Boolean fixedTermPlan;

        for (ProductDTO product : plans) {
            if (product != null) {
                // Price is the first SKU's cyclic price, or 0 when skus is null or empty.
                price = (product.skus == null || product.skus.isEmpty()) ? 0 : product.skus.get(0).cyclicPrice;

                // When an attribute map exists, a missing key gives a null string. When there is
                // no map, the branch below uses "" for every field.
                if (product.attributes != null) {
                    voiceForeign = product.attributes.get("voice");
                    voiceOnMobile = product.attributes.get("voiceOnMobile");
                    sms = product.attributes.get("text");
                    mms = product.attributes.get("mms");
                    data = product.attributes.get("data");
                    dataForeign = product.attributes.get("roamingData");

                    fixedTermPlan = false;
                    String fixedTermPlanText = product.attributes.get("fixedTermPlan");
                    // Boolean.parseBoolean ignores case, so "TRUE" or "true" sets the flag. Any
                    // other value, or no value, leaves it false.
                    if (fixedTermPlanText != null && Boolean.parseBoolean(fixedTermPlanText)) {
                        fixedTermPlan = true;
                    }
                } else {
                    voiceForeign = "";
                    voiceOnMobile = "";
                    sms = "";
                    mms = "";
                    data = "";
                    dataForeign = "";
                    fixedTermPlan = false;
                }

                // applicationsCode is always "" at this point; applyApplicationsText overwrites
                // the code afterwards.
                planBundles.add(PlanBundle.createNormal(product.id, product.name, price, voiceForeign, voiceOnMobile, sms, mms, data, dataForeign, applicationsCode, fixedTermPlan));
            }
        }

        return planBundles;
    }

    /**
     * Formats the applications bundle's split balance once and writes it as the code of every
     * plan. Without an applications bundle, every code becomes "".
     */
    private static void applyApplicationsText(List<PlanBundle> planBundles, BundleUnitFormatter valueFormatter, List<PostpaidCurrentBundle> currentBundles) {
        final String applicationsText;

        if (findBundle(BundleType.POSTPAID_APPLICATIONS_CYCLIC, currentBundles) == null) {
            applicationsText = "";
        } else {
            applicationsText = valueFormatter.formatQuantity(findBundle(BundleType.POSTPAID_APPLICATIONS_CYCLIC, currentBundles).getSplitBalance());
        }

        for (PlanBundle planBundle : planBundles) {
            planBundle.setCode(applicationsText);
        }
    }

    /**
     * All four bundle types must be present, because each findBundle result is dereferenced
     * without a check; buildCurrentBundles always supplies all four. The voice, SMS, data and
     * applications values each use a different formatter method. Price is 0, and the foreign and
     * MMS fields are "".
     */
    private static PlanBundle createEmptyPlanBundle(BundleUnitFormatter valueFormatter, List<PostpaidCurrentBundle> currentBundles, Boolean showFixedTerm) {
        final String voiceOnMobile = valueFormatter.formatQuantityOrZero(findBundle(BundleType.POSTPAID_VOICE_CYCLIC, currentBundles).getSplitBalance(), false);
        final String sms = valueFormatter.formatQuantity(findBundle(BundleType.POSTPAID_SMS_CYCLIC, currentBundles).getSplitBalance());
        final SplitBalanceDTO dataInfo = findBundle(BundleType.POSTPAID_DATA_CYCLIC, currentBundles).getSplitBalance();
        final String data = valueFormatter.formatConverted(dataInfo.isUnlimited(), dataInfo.getUnit(), dataInfo.getInitialQuantity());
        final String applications = valueFormatter.formatRounded(findBundle(BundleType.POSTPAID_APPLICATIONS_CYCLIC, currentBundles).getSplitBalance());
        return PlanBundle.createCustom(0f, voiceOnMobile, "", sms, "", data, "", applications, showFixedTerm);
    }

    /**
     * Returns the first bundle whose type matches, skipping null entries, or null when none
     * matches.
     */
    private static PostpaidCurrentBundle findBundle(BundleType bundleType, List<PostpaidCurrentBundle> currentBundles) {
        for (PostpaidCurrentBundle currentBundle : currentBundles) {
            if (currentBundle != null && currentBundle.getBundleType().equals(bundleType)) {
                return currentBundle;
            }
        }

        return null;
    }

}
