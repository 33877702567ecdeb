/*
 * Classifies a plan bundle or phone number into a postpaid plan category, then returns that
 * category's string resources for the minutes and SMS labels. It also formats bonus text from a
 * number's cyclic data allowance. The two private resolvePostpaidType overloads do the
 * classifying, and the Plan accessors only read label fields from the enum entry they return.
 * Bonus builds plain strings with Context.getString, or HTML Spanned text with the Html.fromHtml
 * overload suited to the SDK level. Nothing is stored between calls, so each call stands on its
 * own.
 */
package pl.dalnevan.utils

import android.content.Context
import android.os.Build
import android.support.annotation.StringRes
import android.text.Html
import android.text.Spanned
import pl.dalnevan.R
import pl.dalnevan.model.AbonamentType
import pl.dalnevan.model.PhoneNumber
import pl.dalnevan.model.PlanBundle
import pl.dalnevan.utils.LabelsUtils.PostpaidType.*

object LabelsUtils {
    // Each entry holds the name a bundle must match plus its minutes and SMS label resources.
    // UNKNOWN keeps the defaults. EMPTY also has an empty name but is never chosen by name
    // matching.
    enum class PostpaidType(val planName: String = "", @StringRes val planMinutesLabel : Int = R.string.voiceMinDefaultLabel, @StringRes val planSmsLabel : Int = R.string.voiceSmsAndMmsLabel) {
        UNKNOWN(), EMPTY("", R.string.voiceMinUnlimitedLabel, R.string.voiceSmsAndMmsLabel), ABO_JA("abo_ja", R.string.voiceMinUnlimitedLabel, R.string.voiceSmsAndMmsLabel), PLAN_1_24M("Plan 1_24M", R.string.voiceMinTwoHundredsLabel, R.string.voiceSmsAndMmsLabel), PLAN_2_24M("Plan 2_24M", R.string.voiceMinUnlimitedPlanLabel, R.string.voiceSmsUnlimitedLabel), PLAN_3_24M("Plan 3_24M", R.string.voiceMinUnlimitedWithNationalAndRoamingInEUBundleLabel, R.string.voiceUnlimitedWithNationalAndRoamingInEUBundleLabel), PLAN_1("Plan 1", R.string.voiceMinTwoHundredsLabel, R.string.voiceSmsAndMmsLabel), PLAN_2("Plan 2", R.string.voiceMinUnlimitedPlanLabel, R.string.voiceSmsUnlimitedLabel), PLAN_3("Plan 3", R.string.voiceMinUnlimitedPlanLabel, R.string.voiceSmsUnlimitedLabel), FOR_ALL("Abonament Dla Każdego", R.string.voiceMinUnlimitedPlanLabel, R.string.voiceSmsAndMmsLabel)
    }

    object Plan {
        fun getMinutesLabel(planBundle: PlanBundle) = minutesLabelOf(resolvePostpaidType(planBundle))
        fun getSmsLabel(planBundle: PlanBundle) = resolvePostpaidType(planBundle).planSmsLabel
        @JvmStatic
        fun getMinutesLabel(phoneNumber: PhoneNumber) = minutesLabelOf(resolvePostpaidType(phoneNumber))
        @JvmStatic
        fun getSmsLabel(phoneNumber: PhoneNumber) = resolvePostpaidType(phoneNumber).planSmsLabel

        @StringRes
        private fun minutesLabelOf(postpaidType: PostpaidType) = postpaidType.planMinutesLabel
    }

    // The isCustom flag is checked before type, so a custom bundle yields EMPTY even when its type
    // is CUSTOM, which alone would give ABO_JA.
    private fun resolvePostpaidType(planBundle: PlanBundle): PostpaidType {

        if (planBundle.isCustom) {
            return EMPTY
        }
        if (planBundle.type == PlanBundle.PlanType.CUSTOM) {
            return ABO_JA
        }

        // Names match exactly and case-sensitively. For example, "Plan 2" yields PLAN_2 with
        // voiceMinUnlimitedPlanLabel, while "plan 2" or "" falls to UNKNOWN.
        return when (planBundle.name) {
            PLAN_1_24M.planName -> PLAN_1_24M
            PLAN_2_24M.planName -> PLAN_2_24M
            PLAN_3_24M.planName -> PLAN_3_24M
            PLAN_1.planName -> PLAN_1
            PLAN_2.planName -> PLAN_2
            PLAN_3.planName -> PLAN_3
            FOR_ALL.planName -> FOR_ALL
            else -> UNKNOWN
        }
    }

    // The abonament type is checked first, and only PLAN goes on to finer matching. EMPTY_PLAN
    // maps to EMPTY, ABONAMENT to ABO_JA, and any other type to UNKNOWN.
    private fun resolvePostpaidType(phoneNumber: PhoneNumber): PostpaidType {

        if (phoneNumber.abonamentType == AbonamentType.EMPTY_PLAN) {
            return EMPTY
        }

        if (phoneNumber.abonamentType == AbonamentType.ABONAMENT) {
            return ABO_JA
        }

        if (phoneNumber.abonamentType != AbonamentType.PLAN) {
            return UNKNOWN
        }

        // Having a contract end selects the 24-month entries, otherwise the plain plan entries.
        // The matching rules are the same in both branches.
        when (phoneNumber.hasContractEnd()) {
            true -> return when {
                // A non-empty voice split marks plan 1 before any name is compared, so a number
                // with a split and the name "Plan 3_24M" still yields PLAN_1_24M.
                !phoneNumber.cyclicVoiceOnMobileSplit.isEmpty() -> return PLAN_1_24M
                phoneNumber.complexBundleNameOrEmpty  == PLAN_2_24M.planName -> PLAN_2_24M
                phoneNumber.complexBundleNameOrEmpty == PLAN_3_24M.planName -> PLAN_3_24M
                else -> UNKNOWN
            }
            // The same order applies without a contract end: a voice split gives PLAN_1, then
            // names "Plan 2" or "Plan 3" are matched, else UNKNOWN.
            false -> return when {
                !phoneNumber.cyclicVoiceOnMobileSplit.isEmpty() -> return PLAN_1
                phoneNumber.complexBundleNameOrEmpty == PLAN_2.planName -> PLAN_2
                phoneNumber.complexBundleNameOrEmpty == PLAN_3.planName -> PLAN_3
                else -> UNKNOWN
            }
        }
    }

    // Every text takes cyclicDataGb converted with toInt, so the resource receives an integer.
    object Bonus {
        @JvmStatic
        fun getBasicBonusText(phoneNumber: PhoneNumber, context: Context, basicBonusValue: Int): String =
            context.getString(R.string.basicBonusDescription, phoneNumber.cyclicDataGb.toInt(), basicBonusValue)

        /**
         * Uses the same resource as the basic text but passes double the bonus. For example, a
         * bonus of 5 is shown as 10.
         */
        @JvmStatic
        fun getDoubleBonusText(phoneNumber: PhoneNumber, context: Context, basicBonusValue: Int): String =
            context.getString(R.string.basicBonusDescription, phoneNumber.cyclicDataGb.toInt(), basicBonusValue * 2)

        /**
         * Passes one summed value. For example, 10 GB of data with a bonus of 5 formats 15.
         */
        @JvmStatic
        fun getBonusPlusBasicText(phoneNumber: PhoneNumber, context: Context, basicBonusValue: Int): String =
            context.getString(R.string.startBonusDescription, phoneNumber.cyclicDataGb.toInt() + basicBonusValue)

        /**
         * The bonus is doubled before adding, so 10 GB with a bonus of 5 formats 20.
         */
        @JvmStatic
        fun getDoubleBonusPlusText(phoneNumber: PhoneNumber, context: Context, basicBonusValue: Int): String =
            context.getString(R.string.startBonusDescription, phoneNumber.cyclicDataGb.toInt() + basicBonusValue * 2)

        /**
         * Gives the same sum as the double-plus text but formats it with the extended description
         * resource.
         */
        @JvmStatic
        fun getExtendedBonusText(phoneNumber: PhoneNumber, context: Context, basicBonusValue: Int): String =
            context.getString(R.string.extendedBonusDescription, phoneNumber.cyclicDataGb.toInt() + basicBonusValue * 2)

        @JvmStatic
        fun getBonusHtml(context: Context, value: Int): Spanned = buildBonusHtml(context, value)

        /**
         * The range runs from the basic bonus to data plus double the bonus. For example, 10 GB
         * with a bonus of 5 gives 5 to 20.
         */
        @JvmStatic
        fun getBonusDescription(phoneNumber: PhoneNumber, context: Context, basicBonusValue: Int): Spanned =
            buildBonusRangeHtml(context, basicBonusValue, phoneNumber.cyclicDataGb.toInt() + basicBonusValue * 2)

        /**
         * API 24 and later use the overload with a mode flag, set to legacy. Earlier levels only
         * have the one-argument form.
         */
        private fun buildBonusHtml(context: Context, value: Int) =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(context.getString(R.string.bonusDescription, value), Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(context.getString(R.string.bonusDescription, value))
            }

        private fun buildBonusRangeHtml(context: Context, firstValue: Int, secondValue: Int) =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(context.getString(R.string.bonusRangeDescription, firstValue, secondValue), Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(context.getString(R.string.bonusRangeDescription, firstValue, secondValue))
            }
    }
}
