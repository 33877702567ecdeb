/*
 * Builds one Bundle model from a catalog ProductDTO, choosing the Bundle subclass by the product's
 * category string and filling it from the product's string attribute map. The constructor fixes
 * the category and attributes, so each product needs its own factory. createBundle reads the first
 * SKU's price and, if there is one, the second's, then calls static parsers that turn attribute
 * text into counts. In those parsers -1 means unlimited ("INF") and 0 means absent or unparsable,
 * but the variants differ on whether a missing value counts as unlimited or as zero.
 */
package pl.dalnevan.api;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.dalnevan.dto.ProductDTO;
import pl.dalnevan.dto.ProductSkusDTO;
import pl.dalnevan.model.AllInBundle;
import pl.dalnevan.model.Bundle;
import pl.dalnevan.model.ComplexBundle;
import pl.dalnevan.model.DataBundle;
import pl.dalnevan.model.MinutesBundle;
import pl.dalnevan.model.SmsBundle;

class BundleFactory {
    /**
     * Finds digits followed by " MIN" anywhere in the voice text; group 1 holds the digits, so
     * "300 MIN" yields "300".
     */
    private static final Pattern minutesPattern = Pattern.compile("(\\d+) MIN");
    /**
     * Finds digits followed by " SMS" anywhere in the text; group 1 holds the digits, so "100 SMS"
     * yields "100".
     */
    private static final Pattern smsPattern = Pattern.compile("(\\d+) SMS");
    /**
     * Must equal one of the case labels in createBundle, or createBundle throws.
     */
    private final String category;
    private final Map<String, String> attributes;

    BundleFactory(String category, Map<String, String> attributes) {
        this.category = category;
        this.attributes = attributes;
    }

    /**
     * Reads the "text" attribute as a plain integer. A missing value or "INF" gives -1, "50" gives
     * 50, and "50 SMS" fails parseInt and gives 0.
     */
    private static int parseTextValue(Map<String, String> attributes) {
        String val = getTextValue(attributes);
        if (isUnlimitedOrMissing(val)) {
            return -1;
        }
        return parseIntOrZero(val);
    }

    private static String getTextValue(Map<String, String> attributes) {
        return attributes.get("text");
    }

    private static String getDataValue(Map<String, String> attributes) {
        return attributes.get("data");
    }

    private static String getRoamingData(Map<String, String> attributes) {
        return attributes.get("roamingData");
    }

    private static String getValidity(Map<String, String> attributes) {
        if (!attributes.containsKey("validity")) {
            return null;
        }
        return attributes.get("validity");
    }

    /**
     * Unlike parseVoiceMinutesChecked, a missing "voice" attribute gives -1 here, not 0. "120 MIN"
     * gives 120, while text without the pattern, such as "abc", makes extractFirstGroup throw and
     * gives 0.
     */
    private static Integer parseVoiceMinutes(Map<String, String> attributes) {
        String minutesText = getVoiceMinutesText(attributes);
        if (isUnlimitedOrMissing(minutesText)) {
            return -1;
        } else {
            try {
                String minutes = extractFirstGroup(minutesPattern, minutesText);
                return parseIntOrZero(minutes);
            } catch (IllegalStateException e) {
                // ignore exception. Bad pattern source is set by server, no need to crash here
                return 0;
            }
        }
    }

    /**
     * Only the exact, case-sensitive string "INF" counts as unlimited, and null gives false.
     */
    private static boolean isUnlimited(String voiceOnNet) {
        return "INF".equals(voiceOnNet);
    }

    /**
     * Takes the SMS count from the "text" attribute. "INF" gives -1, a missing value gives 0, "100
     * SMS" gives 100, and text without digits followed by " SMS" gives 0.
     */
    private static int parseSmsCount(Map<String, String> attributes) {
        String txt = getTextValue(attributes);
        if (isUnlimitedValue(txt)) {
            return -1;
        } else if (txt == null) {
            return 0;
        }
        try {
            String smsCount = extractFirstGroup(smsPattern, txt);
            return parseIntOrZero(smsCount);
        } catch (IllegalStateException e) {
            // ignore exception. Bad pattern source is set by server, no need to crash here
            return 0;
        }
    }

    /**
     * Reads "voiceOnNet" as a plain integer: "INF" gives -1, null or non-numeric text gives 0, and
     * "30" gives 30.
     */
    private static int parseVoiceOnNet(Map<String, String> attributes) {
        String val = getVoiceOnNetValue(attributes);
        if (isUnlimited(val)) {
            return -1;
        }
        if (val == null) {
            return 0;
        }
        return parseIntOrZero(val);
    }

    /**
     * Returns the same results as parseVoiceOnNet; only the order of the null and "INF" checks
     * differs.
     */
    private static int parseVoiceOnNetStrict(Map<String, String> attributes) {
        String val = getVoiceOnNetValue(attributes);
        if (val == null) {
            return 0;
        }
        if (isUnlimited(val)) {
            return -1;
        }
        return parseIntOrZero(val);
    }

    /**
     * Any text that parseInt rejects becomes 0, including null, empty text and digits beyond the
     * int range.
     */
    private static int parseIntOrZero(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String getValidityType(Map<String, String> attributes) {
        return attributes.get("validityType");
    }

    private static String getValidityDays(Map<String, String> attributes) {
        return attributes.get("validityDays");
    }

    /**
     * Like parseVoiceMinutes, except that a missing "voice" attribute gives 0 instead of -1; "INF"
     * still gives -1.
     */
    private static Integer parseVoiceMinutesChecked(Map<String, String> attributes) {
        String minutesText = getVoiceMinutesText(attributes);
        if (isUnlimitedValue(minutesText)) {
            return -1;
        } else if (minutesText == null) {
            return 0;
        }
        try {
            String minutes = extractFirstGroup(minutesPattern, minutesText);
            return parseIntOrZero(minutes);
        } catch (IllegalStateException e) {
            // ignore exception. Bad pattern source is set by server, no need to crash here
            return 0;
        }
    }

    private static boolean isUnlimitedValue(String text) {
        return text != null && "INF".equals(text);
    }

    /**
     * Treats null the same as "INF", so callers that use it report a missing value as unlimited
     * (-1).
     */
    private static boolean isUnlimitedOrMissing(String text) {
        return text == null || "INF".equals(text);
    }

    /**
     * Try to search first occurrence pattern in input and return contents of
     * first group.
     * Throws {@link IllegalStateException} if no match was found
     */
    private static String extractFirstGroup(Pattern pattern, String input) {
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            return extractGroup(matcher);
        } else {
            throw new IllegalStateException("No value found in input: " + input);
        }
    }

    private static String extractGroup(Matcher matcher) {
        return matcher.group(1);
    }

    /**
     * Needs at least one SKU, because skus.get(0) throws on an empty list. Every branch passes the
     * same id, order, name, description, offer message, validity, both prices, payment flags and
     * validity type and days; the branches differ only in their quantity fields and how those are
     * parsed.
     */
    public Bundle createBundle(ProductDTO productDTO) {
        ProductSkusDTO offer = productDTO.skus.get(0);
        String description = offer.description;
        float price = offer.price;
        // Null when the product has only one SKU.
        Float secondPrice = getSecondSkuPrice(productDTO);
        String validity = getValidity(attributes);
        boolean payU = productDTO.payableWithPayU;
        boolean payBalance = productDTO.payableWithBalance;
        int sortOrder = productDTO.displayOrder;
        switch (category) {
            case "Data Packs":
                return new DataBundle(productDTO.id, sortOrder, productDTO.name,
                        description, productDTO.offerMessage, getDataValue(attributes), validity,
                        price, secondPrice,
                        payU, false, payBalance, productDTO.payableWithPayPall,
                        getValidityType(attributes), getValidityDays(attributes));
            // The only difference from the "Data Packs" branch is the literal true passed after
            // payU.
            case "Old Data Packs":
                return new DataBundle(productDTO.id, sortOrder, productDTO.name,
                        description, productDTO.offerMessage, getDataValue(attributes), validity,
                        price, secondPrice,
                        payU, true, payBalance, productDTO.payableWithPayPall,
                        getValidityType(attributes), getValidityDays(attributes));
            case "Voice Packs":
                return new MinutesBundle(productDTO.id, sortOrder, productDTO.name,
                        description, productDTO.offerMessage, parseVoiceMinutes(attributes), validity,
                        price, secondPrice,
                        payU, payBalance, productDTO.payableWithPayPall,
                        getValidityType(attributes), getValidityDays(attributes));
            // A missing voice or text attribute counts as unlimited (-1) here, while a missing
            // voiceOnNet counts as 0.
            case "3in1 Packs":
                return new ComplexBundle(productDTO.id, sortOrder, productDTO.name, description,
                        productDTO.offerMessage, getDataValue(attributes), getRoamingData(attributes),
                        parseVoiceMinutes(attributes), parseTextValue(attributes), parseVoiceOnNet(attributes),
                        validity, price, secondPrice, payU, payBalance, productDTO.payableWithPayPall,
                        getValidityType(attributes), getValidityDays(attributes));
            case "Text Packs":
                // The quantity given to SmsBundle is the fixed literal 100, not a value read from
                // the attributes.
                return new SmsBundle(productDTO.id, sortOrder, productDTO.name, description,
                        productDTO.offerMessage, validity, price, secondPrice, payU, payBalance, 100, productDTO.payableWithPayPall,
                        getValidityType(attributes), getValidityDays(attributes));
            // Uses the checked parsers, so a missing voice, text or voiceOnNet value becomes 0 and
            // only "INF" becomes -1. The text is matched against the SMS pattern rather than
            // parsed as a plain number.
            case "Supplement Packs":
                return new AllInBundle(productDTO.id, sortOrder, productDTO.name,
                        description, productDTO.offerMessage, getDataValue(attributes), getRoamingData(attributes),
                        parseVoiceMinutesChecked(attributes), parseSmsCount(attributes), parseVoiceOnNetStrict(attributes),
                        validity, price, secondPrice, payU, payBalance, productDTO.payableWithPayPall,
                        getValidityType(attributes), getValidityDays(attributes));
            // Throws for any unknown category and lists the accepted ones from
            // BundlesListConverter.validCategories; filterValidProducts drops such products before
            // this point.
            default:
                throw new IllegalArgumentException("Invalid category: " + category
                        + "\nOnly followings categories are allowed:" + BundlesListConverter.validCategories);
        }
    }

    private static String getVoiceMinutesText(Map<String, String> attributes) {
        return attributes.get("voice");
    }

    private static String getVoiceOnNetValue(Map<String, String> attributes) {
        return  attributes.get("voiceOnNet");
    }

    /**
     * Returns the second SKU's price, boxed so that a single-SKU product gives null. Any SKUs
     * after the second are ignored.
     */
    public Float getSecondSkuPrice(ProductDTO productDTO) {
        if (productDTO.skus.size() > 1) {
            ProductSkusDTO sku = productDTO.skus.get(1);
            return sku.price;
        } else {
            return null;
        }
    }
}
