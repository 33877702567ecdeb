/*
 * Turns a push's action name and JSON payload into a MatchingResult during construction. The
 * action text is compared with each PushAction name, and on a match the payload's category, text
 * fields and number fields are copied into the result's value map. An empty action becomes the
 * text "empty", which names no PushAction, so it yields an error result. A missing or unreadable
 * payload value is stored as "empty" or -8, and MatchingResult's getters return the same values
 * for keys never stored. The result is computed once and is then only read through getResult.
 */
package pl.dalnevan.oneSignal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMatcher {

    /**
     * JSON keys read from the payload, plus EMPTY_FIELD, whose text "empty" is the fallback for
     * missing text values and for an empty action.
     */
    enum PushFields {
        APPACTION("appAction"),
        MSISDN("msisdn"),
        AMOUNT("amount"),
        CATEGORY("category"),
        PRODUCT_ID("productID"),
        REWARD_ID("rewardID"),
        PRODUCT_CATEGORY("productCategory"),
        BILLING_ACCOUNT_ID("billingAccountId"),
        INVOICE_ID("invoiceId"),
        EMPTY_FIELD("empty");

        private final String name;

        PushFields(String name) {
            this.name = name;
        }

        public String field() {
            return name;
        }
    }

    /**
     * Screens a push can open. The action text in a push must equal getActionName exactly, case
     * included: "topup" selects CHARGE_ACCOUNT, but "chargeAccount" matches nothing.
     * PushScreenMatcher refuses, for every number, any constant that is missing from its lists.
     */
    public enum PushAction {
        DASHBOARD("dashboard"),
        CHARGE_ACCOUNT("topup"),
        CALL_HISTORY("callHistory"),
        NUMBERS("numbers"),
        DATA("data"),
        SIM_REPLACEMENT("simReplacement"),
        SERVICES("services"),
        PAY_PAL_SUBSCRIPTION("payPalSubscription"),
        BENEFITS("rewards"),
        BUNDLES_DATA("products"),
        GIGAGIGANET("giganet"),

        ////Postpaids
        POSTPAID_DASHBOARD("postpaidDashboard"),
        POSTPAID_REBUILD("postpaidContract"),
        ONE_OFF_BUNDLES("oneOffBundles"),
        SUPPLEMENTARY_SERVICES("supplementaryServices"),
        BILLING_ACCOUNTS("billingAccounts"),
        INVOICES("invoices"),
        PAYMENTS("payments"),
        BILLING_AGREEMENTS("agreements");

        private final String actionName;

        PushAction(String actionName) {
            this.actionName = actionName;
        }

        public String getActionName() {
            return actionName;
        }
    }

    /**
     * Stays null if the constructor's matching threw; otherwise it holds either an error result or
     * a matched result.
     */
    private MatchingResult result;


    public PushMatcher(PushModelDTO push) {
        try {

            // An exception here, such as one from a null push, is printed and leaves result null.
            // An empty or unparsable payload does not throw: parseJson returns null, and
            // buildResult then gives a result with no values.
            result = matchAction(push.getAction().isEmpty() ?
                            PushFields.EMPTY_FIELD.field() : push.getAction(),
                    parseJson(push.getPayload()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null instead of throwing for text that is not a JSON object, which includes the
     * empty string that a missing payload becomes.
     */
    private JSONObject parseJson(String payload) {
        try {
            return new JSONObject(payload);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Scans all PushAction values and the first exact name match wins. For example, "rewards"
     * gives a result for BENEFITS, while "empty" or "Rewards" fall through to the error result.
     */
    private MatchingResult matchAction(String action, JSONObject json) {


        for (PushAction pushAction : PushAction.values()) {
            if (action.equals(pushAction.getActionName())) {
                return buildResult(pushAction, json);
            }
        }

        return new MatchingResult(/*error*/true);
    }

    public MatchingResult getResult() {
        return result;
    }


    /**
     * With a payload, builds the result with its category (or "empty") and fills the value map.
     * Without one, only the action and the category "empty" are set, so getInt gives -8 and
     * getString gives "empty" for every field.
     */
    private MatchingResult buildResult(PushAction action, JSONObject json) {

        if (json != null) {

            MatchingResult result = new MatchingResult(action, json.optString(
                    PushFields.CATEGORY.field(), PushFields.EMPTY_FIELD.field()));


            // The category goes both into the result's category field and into the map, so
            // getCategory and getString(CATEGORY) agree. For example, payload
            // {"amount":12,"category":"promo"} stores amount 12, productID -8 and productCategory
            // "empty".
            readString(result, PushFields.CATEGORY.field(), json);
            readInt(result, PushFields.AMOUNT.field(), json);
            readInt(result, PushFields.PRODUCT_ID.field(), json);
            readInt(result, PushFields.REWARD_ID.field(), json);
            readString(result, PushFields.PRODUCT_CATEGORY.field(), json);
            readInt(result, PushFields.BILLING_ACCOUNT_ID.field(), json);
            readInt(result, PushFields.INVOICE_ID.field(), json);

            return result;
        }

        return new MatchingResult(action, PushFields.EMPTY_FIELD.field());
    }

    private void readString(MatchingResult result, String key, JSONObject json) {
        result.putValue(key, json.optString(key, PushFields.EMPTY_FIELD.field()));
    }

    private void readInt(MatchingResult result, String key, JSONObject json) {
        // -8 marks a number that is absent or cannot be read as an int. MatchingResult.getInt
        // returns the same -8 for unset keys, so callers cannot tell the two cases apart.
        result.putValue(key, json.optInt(key, -8));
    }

    /**
     * What a push asks for: its action, category and the payload values read for it. An
     * unknown action gives an error result.
     */
    public static class MatchingResult {
        /**
         * True only for the unmatched-action result, which has a null action, a null category and
         * an empty value map.
         */
        private final boolean error;
        private PushAction action;
        private String category;
        /**
         * Keyed by PushFields.field() text. It holds String or Integer values, and getInt and
         * getString tell these apart by type.
         */
        private final Map<String, Object> values = new HashMap<>();

        public MatchingResult(boolean error) {
            this.error = error;
        }

        public MatchingResult(PushAction action, String category) {
            this(false);
            this.action = action;
            this.category = category;
        }

        public boolean isError() {
            return error;
        }

        public PushAction getAction() {
            return action;
        }

        public String getCategory() {
            return category;
        }

        public void putValue(String key, String value) {
            values.put(key, value);
        }

        public void putValue(String key, int value) {
            values.put(key, value);
        }

        /**
         * -8, as for a missing number in the payload, when the key was not read.
         */
        public int getInt(PushFields field) {
            Object value = values.get(field.field());
            // A String stored under this key also yields -8; it is not parsed.
            return value instanceof Integer ? (Integer) value : -8;
        }

        public String getString(PushFields field) {
            Object value = values.get(field.field());
            return value instanceof String ? (String) value : PushFields.EMPTY_FIELD.field();
        }
    }
}
