/*
 * Renders plan rows for the universal adapter. The manager claims every PlanBundle item and
 * inflates plan_view, and its inner ViewHolder fills the row. Binding sets the name and labels,
 * branches on plan type, then applies the selection state, which may re-show rows the type step
 * hid. Rows are reused, so each bind sets visibility and click handlers itself. Clicks leave
 * through OnPlanClickedListener: buying a normal plan, configuring a selected normal plan, or
 * activating an unconfigured custom plan.
 */
package pl.dalnevan.itemManager

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.byoutline.secretsauce.views.CustomFontTextView
import com.lorroria.universaladapter.BaseAdapterItem
import com.lorroria.universaladapter.ViewHolderManager
import pl.dalnevan.R
import pl.dalnevan.model.PlanBundle
import pl.dalnevan.utils.LabelsUtils
import pl.dalnevan.utils.bundles.BundleUnitFormatterUtils
import pl.dalnevan.views.CheckableLinearLayout
import pl.dalnevan.views.setVisible

/**
 * The listener is held for the manager's lifetime and reached by every ViewHolder through the
 * inner-class reference.
 */
class PlanItemManager(private val listener: OnPlanClickedListener) : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.plan_view, parent, false))
    }

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean {
        // A plain type check, so any PlanBundle, normal or custom, is bound by this manager.
        return baseAdapterItem is PlanBundle
    }

    interface OnPlanClickedListener {
        fun onPlanClicked(planBundle: PlanBundle)
        fun onConfigureClicked()
        fun onActivateClicked()
    }

    inner class ViewHolder constructor(private val planView: View) : ViewHolderManager.BaseViewHolder<PlanBundle>(planView) {
        /**
         * Resolved on first use and reused for every later bind of this holder, as the placeholder
         * for unselected custom plans.
         */
        private val emptyValue: String by lazy {
            planView.getContext()
                    .getString(R.string.view_plans_empty_value)
        }

        @SuppressLint("SetTextI18n")
        override fun bind(planBundle: PlanBundle) {
            planView.findViewById<CustomFontTextView>(R.id.plan_name).text = planBundle.name
            planView.findViewById<CustomFontTextView>(R.id.plan_minutes_label).text = planView.context.getString(R.string.view_plans_basic_plan_minutes) + " " +
                    planView.context.getString(LabelsUtils.Plan.getMinutesLabel(planBundle))
            planView.findViewById<CustomFontTextView>(R.id.plan_sms_mms_label).text = planView.context.getString(LabelsUtils.Plan.getSmsLabel(planBundle))

            // Order matters: bindPlanType runs after the name is set so a custom plan can replace
            // it, and bindActiveState runs last so selection can override visibility chosen by
            // type; for example a selected normal plan has its apps row hidden by bindNormalPlan
            // and shown again there.
            bindPlanType(planView, planBundle)
            bindActiveState(planBundle)
        }

        /**
         * Unselected plans change only the buy button here and keep everything bindPlanType set.
         */
        private fun bindActiveState(bundle: PlanBundle): View = planView.apply {
            val isSelected = bundle.isSelected

            val planViewContainer = findViewById<CheckableLinearLayout>(R.id.plan_view_container)
            planViewContainer.isChecked = isSelected
            val ivCheckBox = findViewById<FrameLayout>(R.id.bundle_buy_active_btn_fl)
            // The buy/activate button is shown only while the plan is not selected, and never for
            // a custom plan that is already configured.
            ivCheckBox.setVisible(!isSelected && !(bundle.type == PlanBundle.PlanType.CUSTOM && bundle.isCustom))

            // A selected normal plan shows the apps row with the formatted code, relabels the
            // configure button and routes its click to onConfigureClicked; a selected custom plan
            // shows the configure container only while isCustom is false.
            if (isSelected) {
                if (bundle.type == PlanBundle.PlanType.NORMAL) {
                    findViewById<LinearLayout>(R.id.plan_apps_row).setVisible(true);

                    findViewById<CustomFontTextView>(R.id.plan_applications_value).text = BundleUnitFormatterUtils.formatQuantityText(context, bundle.code)

                    findViewById<CustomFontTextView>(R.id.configure_txt).text =
                            context.getString(R.string.fragment_plans_configure_label)

                    findViewById<View>(R.id.configure_bundle_container).setOnClickListener { listener.onConfigureClicked() }
                    findViewById<LinearLayout>(R.id.configure_bundle_container).setVisible(true)

                } else {
                    findViewById<LinearLayout>(R.id.configure_bundle_container).setVisible(!bundle.isCustom)
                }
            }
        }

        private fun bindPlanType(view: View, bundle: PlanBundle) {
            // Any type other than CUSTOM or NORMAL throws, so bind stops before the selection
            // state is applied.
            when (bundle.type) {
                PlanBundle.PlanType.CUSTOM -> bindCustomPlan(view, bundle)
                PlanBundle.PlanType.NORMAL -> bindNormalPlan(view, bundle)
                else -> throw IllegalArgumentException("Unknown PlanBundle type: " + bundle.type.toString())
            }
        }

        @SuppressLint("SetTextI18n")
        private fun bindNormalPlan(view: View, bundle: PlanBundle) {

            // Minutes fall back to validity when the bundle has no description; the period fills
            // the SMS slot.
            view.findViewById<CustomFontTextView>(R.id.plan_minutes_value).text = BundleUnitFormatterUtils.formatQuantityText(view.context, resolveMinutesText(bundle))
            view.findViewById<CustomFontTextView>(R.id.plan_sms_value).text = BundleUnitFormatterUtils.formatQuantityText(view.context, bundle.period)
            val description = bundle.label
            // The optional-description suffix is added only when label is non-empty, and the label
            // itself goes through the same quantity formatter.
            var internetValue: String = BundleUnitFormatterUtils.formatQuantityText(view.context, bundle.details) + " " + (if (description.isNullOrEmpty()) "" else view.context.getString(R.string.view_plans_optional_description, BundleUnitFormatterUtils.formatQuantityText(view.context, description)))

            // The FOR_ALL plan, matched by name, wraps the whole internet text in the up_to
            // string.
            if (bundle.name == LabelsUtils.PostpaidType.FOR_ALL.planName) {
                internetValue = view.context.getString(R.string.up_to, internetValue);
            }
            view.findViewById<CustomFontTextView>(R.id.plan_internet_value).text = internetValue

            // Set visible explicitly because a reused row may last have held a custom plan, which
            // makes these invisible.
            view.findViewById<CustomFontTextView>(R.id.plan_price).visibility = View.VISIBLE;
            view.findViewById<CustomFontTextView>(R.id.pricePerMonthLabel).visibility = View.VISIBLE;
            // Rounds to whole units with no decimals: a price of 29.99 shows as "30".
            view.findViewById<CustomFontTextView>(R.id.plan_price).text = String.Companion.format("%.0f", bundle.price)

            view.findViewById<LinearLayout>(R.id.plan_apps_row).setVisible(false);

            // The buy button hands the bound bundle to onPlanClicked; the configure container
            // stays hidden unless bindActiveState re-shows it for a selected plan.
            view.findViewById<View>(R.id.bundle_buy_active_btn_fl).setOnClickListener { listener.onPlanClicked(bundle) }
            view.findViewById<CustomFontTextView>(R.id.bundle_activate_tv).text =
                    view.context.getString(R.string.fragment_configure_bundle_buy)
            view.findViewById<LinearLayout>(R.id.configure_bundle_container).setVisible(false)
        }

        @SuppressLint("SetTextI18n")
        private fun bindCustomPlan(view: View, bundle: PlanBundle) {
            // Overwrites the name that bind just set, so every custom plan shares one fixed title.
            view.findViewById<CustomFontTextView>(R.id.plan_name).text = view.context.getString(R.string.view_plans_element_postpaid)

            // INVISIBLE rather than GONE keeps the price space reserved in the layout.
            view.findViewById<CustomFontTextView>(R.id.plan_price).visibility = View.INVISIBLE
            view.findViewById<CustomFontTextView>(R.id.pricePerMonthLabel).visibility = View.INVISIBLE

            bindPlanValues(view, bundle.isSelected, bundle)

            // A configured custom plan gets no configure action; otherwise both the configure
            // container and the buy button send onActivateClicked, and the button text asks the
            // user to select the plan.
            if (bundle.isCustom) {
                view.findViewById<LinearLayout>(R.id.configure_bundle_container).setVisible(false);
            } else {
                view.findViewById<LinearLayout>(R.id.configure_bundle_container).setVisible(true)
                view.findViewById<View>(R.id.configure_bundle_container).setOnClickListener { listener.onActivateClicked() }
                view.findViewById<View>(R.id.bundle_buy_active_btn_fl).setOnClickListener { listener.onActivateClicked() }
                view.findViewById<CustomFontTextView>(R.id.bundle_activate_tv).text = view.context.getString(R.string.view_plans_select_element_postpaid)
            }
        }

        /**
         * isPlanAssociated is the bundle's selected flag: selected plans show description, period,
         * details and code in the minutes, SMS, internet and apps slots, while unselected ones
         * show emptyValue in all four and hide the apps row.
         */
        private fun bindPlanValues(view: View, isPlanAssociated: Boolean, bundle: PlanBundle) {
            if (isPlanAssociated) {

                view.findViewById<CustomFontTextView>(R.id.plan_minutes_value).text = BundleUnitFormatterUtils.formatQuantityText(view.context, bundle.description)
                view.findViewById<CustomFontTextView>(R.id.plan_sms_value).text = BundleUnitFormatterUtils.formatQuantityText(view.context, bundle.period)
                view.findViewById<CustomFontTextView>(R.id.plan_internet_value).text = BundleUnitFormatterUtils.formatQuantityText(view.context, bundle.details)
                view.findViewById<CustomFontTextView>(R.id.plan_applications_value).text = BundleUnitFormatterUtils.formatQuantityText(view.context, bundle.code)
            } else {
                view.findViewById<CustomFontTextView>(R.id.plan_minutes_value).text = emptyValue
                view.findViewById<CustomFontTextView>(R.id.plan_sms_value).text = emptyValue
                view.findViewById<CustomFontTextView>(R.id.plan_internet_value).text = emptyValue
                view.findViewById<CustomFontTextView>(R.id.plan_applications_value).text = emptyValue
            }
            view.findViewById<LinearLayout>(R.id.plan_apps_row).setVisible(isPlanAssociated)
        }

        private fun resolveMinutesText(bundle: PlanBundle): String {
            return if (bundle.hasDescription()) bundle.description else bundle.validity
        }
    }
}
