/*
 * Lets the user browse postpaid plans on two pages of a pager, chosen with a radio group, and
 * confirm a plan in a full-screen dialog. The presenter is injected in onCreateView, attached and
 * asked to loadPlans in onResume, and detached in onDestroyView. It sends results back through
 * showItems for page 0 and showAdditionalItems for page 1. A swipe-to-refresh or a newly selected
 * number reloads the plans. Confirming a plan passes it to bundleActivationChecker, while the
 * configure and activate actions replace this fragment through hostActivity.
 */
package pl.dalnevan.fragments

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.byoutline.secretsauce.views.CustomFontTextView
import com.lorroria.universaladapter.BaseAdapterItem
import javax.inject.Inject
import pl.dalnevan.R
import pl.dalnevan.adapters.PlansPageAdapter
import pl.dalnevan.dagger.Injector
import pl.dalnevan.itemManager.PlanItemManager
import pl.dalnevan.model.BundleType
import pl.dalnevan.model.PhoneNumber
import pl.dalnevan.model.PlanBundle
import pl.dalnevan.presenters.EditPostpaidPresenter
import pl.dalnevan.utils.Utility
import pl.dalnevan.utils.bundles.BundleActivationChecker
import pl.dalnevan.utils.bundles.BundleActivationMarker
import pl.dalnevan.utils.bundles.BundlePostpaidPlanActivationChecker
import pl.dalnevan.utils.getBooleanArgument
import pl.dalnevan.views.NonScrollableViewPager
import pl.dalnevan.views.RadioButtonFont
import pl.dalnevan.views.interfaces.EditPostpaidView
import pl.dalnevan.views.setVisible

class ConfigureSubscriptionFragment : DalneVanFragment(), PlanItemManager.OnPlanClickedListener, EditPostpaidView {

    @Inject
    lateinit var presenter: EditPostpaidPresenter
    /**
     * Built on first use in onViewCreated, with this fragment passed in as its owner.
     */
    private val pageAdapter: PlansPageAdapter by lazy { PlansPageAdapter(this) }
    private val bundleActivationChecker: BundleActivationChecker<PlanBundle> by lazy {
        // Lazy, so context is read only when the first plan is confirmed, by which time the
        // fragment is attached.
        BundlePostpaidPlanActivationChecker(context, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_configure_subscription, container,
                false)
        Injector.inject(this)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked ids map to pager pages: type_time goes to 0 and type_other to 1. Any other id is
        // ignored. Passing false switches without a scroll animation.
        view!!.findViewById<RadioGroup>(R.id.plan_types_radio_group).setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.type_time -> view!!.findViewById<NonScrollableViewPager>(R.id.view_pager).setCurrentItem(0, false)
                R.id.type_other -> view!!.findViewById<NonScrollableViewPager>(R.id.view_pager).setCurrentItem(1, false)
            }
        }
        view!!.findViewById<NonScrollableViewPager>(R.id.view_pager).setAdapter(pageAdapter)
        // A refresh only reloads the plans. The spinner is cleared by showSaved or by onPause.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).setOnRefreshListener { presenter.loadPlans() }
    }

    override fun onResume() {
        super.onResume()
        // The fragment attaches and loads on every resume, so coming back to this screen fetches
        // the plans again.
        presenter.attachView(this)
        presenter.loadPlans()
    }

    override fun onPause() {
        super.onPause()
        // Stops the refresh indicator so it is not left spinning while the fragment is paused.
        Utility.stopRefreshing(view!!.findViewById(R.id.swipe_to_refresh))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun isTitleOptionEnabled(): Boolean {
        // The flag is inverted. newInstance stores false, so the title option is enabled. A
        // missing argument defaults to true, which disables it.
        return !getBooleanArgument("arg_show_menu", true)
    }

    override fun getTitle(): String? {
        return getString(R.string.postpaid_edit_name)
    }

    override fun onNumberSelected(number: PhoneNumber) {
        presenter.loadPlans()
    }

    override fun showItems(items: List<BaseAdapterItem>) {
        // Page indexes here must match the setCurrentItem indexes used by the radio group: 0 for
        // time plans, 1 for the others.
        pageAdapter.getPageAdapter(0).setItems(items)
    }

    override fun showAdditionalItems(items: List<BaseAdapterItem>) {
        pageAdapter.getPageAdapter(1).setItems(items)
    }

    override fun showPlanTypes(show: Boolean) {
        view!!.findViewById<RadioGroup>(R.id.plan_types_radio_group).setVisible(show)
        // When the selector is hidden, the selection and the pager both return to the first page,
        // so a chosen second tab is not kept across reloads.
        if (!show) {
            view!!.findViewById<RadioButtonFont>(R.id.type_time).setChecked(true)
            view!!.findViewById<NonScrollableViewPager>(R.id.view_pager).setCurrentItem(0, false)
        }
    }

    override fun showPostpaidForm() {
        // Despite their names, showPostpaidForm and showSaved only turn the refresh spinner on and
        // off.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).isRefreshing = true
    }

    override fun showSaved() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).isRefreshing = false
    }

    override fun showMessageRes(messageRes: Int) {
        // The message resource is not shown here. It is handed to BundleActivationMarker.
        BundleActivationMarker(context).markActivation(messageRes)
    }

    override fun showSaveError() {
        hostActivity.setNavigationEnabled(false, true)
    }

    override fun onPlanClicked(bundle: PlanBundle) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_plan, null, false)
        val builder = AlertDialog.Builder(context!!, R.style.AlertDialogFullScreen).setView(dialogView)
        // The dialog is shown before resizing, because a view inflated with a null parent has no
        // layoutParams until the dialog adds it.
        val alertDialog = builder.show()
        /* forced screen size */
        val params = dialogView.layoutParams
        // The dialog is stretched to the activity's decor view. For example, a 1080x1920 decor
        // view gives a 1080x1920 dialog.
        params.height = activity!!.window.decorView.height
        params.width = activity!!.window.decorView.width
        dialogView.layoutParams = params
        val tv = dialogView.findViewById<CustomFontTextView>(R.id.dialog_text_tv)
        tv.text = getString(R.string.configure_subscription_on_plan_clicked, bundle.name)
        dialogView.findViewById<CustomFontTextView>(R.id.dialog_cancel_button_tv).setOnClickListener { v: View? -> alertDialog.dismiss() }
        // The dialog closes first, and then the clicked bundle goes to the activation checker.
        dialogView.findViewById<CustomFontTextView>(R.id.dialog_save_button_tv).setOnClickListener { v: View? ->
            alertDialog.dismiss()
            bundleActivationChecker.checkActivation(bundle)
        }
    }

    override fun onConfigureClicked() {
        // Opens the bundle rebuild screen for the cyclic applications type, using the presenter's
        // current package id.
        hostActivity.replaceFragment(
                RebuildPostpaidBundleFragment.newInstance(BundleType.POSTPAID_APPLICATIONS_CYCLIC,
                        presenter.currentAppPackageId, 0f),
                true, false)
    }

    override fun onActivateClicked() {
        hostActivity.replaceFragment(CreateConfigurationFragment(), true, false)
    }

    override fun showDialog(fragment: DialogFragment) {
        // Every dialog shown from this fragment uses the same fixed tag.
        hostActivity.showDialog(fragment, "TAG")
    }

    companion object {
        fun newInstance(): ConfigureSubscriptionFragment {
            return ConfigureSubscriptionFragment().apply {
                arguments = Bundle().apply {
                    // Storing false here is what makes isTitleOptionEnabled return true.
                    putBoolean("arg_show_menu", false)
                }
            }
        }
    }
}
