/*
 * Loads the "Postpaid 3in1 Cyclic" plans and shows them for the selected number. It also starts a
 * plan purchase when asked. The REST callbacks only post PlansFetchEvent or PlansFetchErrorEvent.
 * The main-thread handlers then filter the plans, mark the current one and fill the view's lists.
 * The lists depend on whether the number has a contract end. ActivatePlanEvent records the plan id
 * in selectedPackageId and buys the product through BundlesManager. Later BundleActivatedEvent and
 * BuyBundleSuccessEvent handlers pass that stored id to showMessageRes.
 */
package pl.dalnevan.presenters

import javax.inject.Inject
import de.greenrobot.event.EventBus
import pl.dalnevan.api.ApiClient
import pl.dalnevan.dto.PaymentProvider
import pl.dalnevan.dto.ProductDTO
import pl.dalnevan.events.ActivatePlanEvent
import pl.dalnevan.events.BuyBundleSuccessEvent
import pl.dalnevan.events.PlansFetchErrorEvent
import pl.dalnevan.events.PlansFetchEvent
import pl.dalnevan.events.RefreshVmaUiEvents
import pl.dalnevan.itemManager.InformationAboutPlansFooterAdapterItem
import pl.dalnevan.managers.BundlesManager
import pl.dalnevan.model.AbonamentType
import pl.dalnevan.model.PhoneNumber
import pl.dalnevan.model.PlanBundle
import pl.dalnevan.utils.bundles.BundleUnitFormatter
import pl.dalnevan.utils.transformers.PostpaidTransformer
import pl.dalnevan.views.interfaces.EditPostpaidView
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

class EditPostpaidPresenter @Inject constructor(private val restApi: ApiClient.DalneVanRestApi, private val bundlesManager: BundlesManager, private val formatter: BundleUnitFormatter) : FragmentWithNumberSelectEventPresenter() {
    /**
     * Computed once on first access. It is -1 when the application pair has no second value.
     */
    val currentAppPackageId by lazy {
        numbersManager.selectedNumber.applicationPair.second?.skuId ?: -1
    }
    /**
     * Stays -1 until an ActivatePlanEvent arrives. The message handlers pass whatever value it
     * holds.
     */
    private var selectedPackageId: Int = -1

    override fun getView(): EditPostpaidView = super.getView() as EditPostpaidView

    private fun isTermPlan() = numbersManager.selectedNumber.hasContractEnd()

    fun loadPlans() {
        // The plan type selector is shown only for numbers without a contract end.
        view.showPlanTypes(!isTermPlan())
        view.showPostpaidForm()
        // Both outcomes are relayed through the EventBus, so the view is only touched in the
        // main-thread handlers. A failure posts an empty error event.
        restApi.getPlans("Postpaid 3in1 Cyclic", object : Callback<List<ProductDTO>> {
            override fun success(products: List<ProductDTO>, response: Response) {
                EventBus.getDefault().post(PlansFetchEvent(products))
            }

            override fun failure(error: RetrofitError) {
                EventBus.getDefault().post(PlansFetchErrorEvent(emptyList()))
            }
        })
    }

    /**
     * Only products with a positive first cyclic price are turned into bundles. setSelected
     * changes each bundle in place, and map returns the same objects with that flag set.
     */
    private fun toPlanBundles(products: List<ProductDTO>, number: PhoneNumber): List<PlanBundle> {
        val planBundles = PostpaidTransformer.buildPlanBundles(formatter, products.filter { it.hasCyclicPrice() }, PostpaidTransformer.buildCurrentBundles(number.smsPair, number.dataPair, number.voicePair, number.applicationPair), number.abonamentType)
        return planBundles.map { it.setSelected(isBundleCurrent(number, it)); it }
    }

    /**
     * A NORMAL plan is current only when its id equals the number's complexBundleSkuId. A CUSTOM
     * plan counts as current for any ABONAMENT or EMPTY_PLAN number, whatever its id. Every other
     * type is never current.
     */
    private fun isBundleCurrent(number: PhoneNumber, plan: PlanBundle): Boolean {
        return when (plan.type) {
            PlanBundle.PlanType.NORMAL -> number.complexBundleSkuId == plan.id
            PlanBundle.PlanType.CUSTOM -> number.abonamentType == AbonamentType.ABONAMENT || number.abonamentType == AbonamentType.EMPTY_PLAN
            else -> false
        }
    }

    /**
     * A null or empty skus list falls back to 0f and is filtered out. A first sku with cyclicPrice
     * 0 is also dropped, while 29.5 is kept.
     */
    private fun ProductDTO.hasCyclicPrice() = ((skus?.getOrNull(0)?.cyclicPrice ?: 0f) > 0)

    /**
     * The id must be stored before buying so the success handlers can report it.
     */
    private fun activatePlan(planId: Int, termPlan: Boolean) {
        selectedPackageId = planId
        bundlesManager.buyPostpaidProduct(planId, termPlan, PaymentProvider.BALANCE)
    }

    fun onEventMainThread(event:PlansFetchEvent) {
        val plans = event.plans
        val planBundles = toPlanBundles(plans, numbersManager.selectedNumber)
        // A term-plan number sees only its current plan. Any other number sees the available plans
        // in the main list. The unavailable plans follow in the additional list, with the
        // information footer item appended last.
        if (isTermPlan()) {
            view.showItems(planBundles.filter { it.isSelected })
        } else {
            view.showItems(planBundles.filter { it.isAvailable })
            view.showAdditionalItems(planBundles.filter { !it.isAvailable } + InformationAboutPlansFooterAdapterItem)
        }
        view.showSaved()
    }

    /**
     * On error, both lists are cleared after the saved state is shown.
     */
    fun onEventMainThread(event:PlansFetchErrorEvent) {
        view.showSaved()
        view.showItems(emptyList())
        view.showAdditionalItems(emptyList())
    }

    fun onEventMainThread(event:RefreshVmaUiEvents.BundleActivatedEvent) {
        view.showMessageRes(selectedPackageId)
    }

    fun onEventMainThread(event:BuyBundleSuccessEvent) {
        view.showMessageRes(selectedPackageId)
        // The save error is shown only when the event asks for account details.
        if (event.shouldShowAccountDetails()) {
            view.showSaveError()
        }
    }

    fun onEventMainThread(event:ActivatePlanEvent) {
        activatePlan(event.planId, event.isTermPlan)
    }

    companion object
}
