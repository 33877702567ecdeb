/*
 * Shows the details of a phone number's bonus and lets the user activate it. Dagger injects the
 * presenter in onCreateView, the view attaches to it in onViewCreated and detaches in
 * onDestroyView. The presenter is given the bonus value from the fragment arguments and calls back
 * showBonusDetails, which fills five labels from LabelsUtils.Bonus.
 */
package pl.dalnevan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.byoutline.secretsauce.views.CustomFontTextView
import javax.inject.Inject
import pl.dalnevan.R
import pl.dalnevan.dagger.Injector
import pl.dalnevan.model.PhoneNumber
import pl.dalnevan.presenters.BonusDetailsPresenter
import pl.dalnevan.utils.LabelsUtils
import pl.dalnevan.utils.getBooleanArgument
import pl.dalnevan.utils.getIntArgument
import pl.dalnevan.views.interfaces.BonusDetailsView
import pl.dalnevan.views.setVisible

class BonusDetailsFragment : DalneVanFragment(), BonusDetailsView {
    @Inject lateinit var bonusDetailsPresenter: BonusDetailsPresenter

    val presenter: BonusDetailsPresenter
        get() = bonusDetailsPresenter

    override fun getTitle(): String? {
        return getString(R.string.dashboard_bonus_name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_bonus_details, container, false)
        // Injection has to happen here, before onViewCreated reads bonusDetailsPresenter, because
        // touching the lateinit field earlier throws.
        Injector.inject(this)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before showCurrentNumberBonus, so the presenter can call
        // showBonusDetails back on this fragment.
        bonusDetailsPresenter.attachView(this)
        view!!.findViewById<CustomFontTextView>(R.id.bonus_active_button).setOnClickListener { v: View? -> bonusDetailsPresenter.activateBonus() }
        // the activation button is hidden when the bonus is already active
        view!!.findViewById<CustomFontTextView>(R.id.bonus_active_button).setVisible(!getBooleanArgument("with_active_bonus", true))
        // If the argument is missing, for example when the fragment is built without newInstance,
        // the value falls back to 0.
        bonusDetailsPresenter.showCurrentNumberBonus(getIntArgument("arg_basic_bonus_value") ?: 0)
    }

    override fun showBonusDetails(phoneNumber: PhoneNumber, bonusValue: Int) {
        // All five labels are built from the same phone number and bonus value. Because of the !!
        // calls, this throws if it runs while the view or context is gone.
        view!!.findViewById<CustomFontTextView>(R.id.bonus_fourth_month_title).setText(LabelsUtils.Bonus.getBasicBonusText(phoneNumber, context!!, bonusValue))
        view!!.findViewById<CustomFontTextView>(R.id.bonus_seventh_month_title).setText(LabelsUtils.Bonus.getDoubleBonusText(phoneNumber, context!!, bonusValue))
        view!!.findViewById<CustomFontTextView>(R.id.bonus_fourth_month_value).setText(LabelsUtils.Bonus.getBonusPlusBasicText(phoneNumber, context!!, bonusValue))
        view!!.findViewById<CustomFontTextView>(R.id.bonus_seventh_month_value).setText(LabelsUtils.Bonus.getDoubleBonusPlusText(phoneNumber, context!!, bonusValue))
        view!!.findViewById<CustomFontTextView>(R.id.bonus_details_footer_text).setText(LabelsUtils.Bonus.getExtendedBonusText(phoneNumber, context!!, bonusValue))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching after the view is destroyed stops the presenter from calling showBonusDetails,
        // whose view!! would then throw.
        bonusDetailsPresenter.detachView()
    }

    override fun isTitleOptionEnabled(): Boolean {
        return true
    }

    override fun showAlert() {
        dismissKeyboard()
    }

    companion object {
        /**
         * Java callers can use BonusDetailsFragment.newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(withActiveBonus: Boolean, basicBonusValue: Int): BonusDetailsFragment {
            val f = BonusDetailsFragment()
            val args = Bundle()
            // These keys must match the ones read in onViewCreated. A missing "with_active_bonus"
            // there defaults to true, which hides the button.
            args.putBoolean("with_active_bonus", withActiveBonus)
            args.putInt("arg_basic_bonus_value", basicBonusValue)
            f.arguments = args
            return f
        }
    }
}
