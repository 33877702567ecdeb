/*
 * Loads one-off postpaid bundles of a chosen type and passes purchase requests to BundlesManager.
 * loadBundles maps the type to a product list name and starts the request. Both REST outcomes post
 * FetchOneOffBundleEvent, with converted models or an empty list. The main-thread handler hides
 * loading and shows the bundles. For numbers with a contract end, attaching the view loads data
 * bundles at once and hides the type choice.
 */
package pl.dalnevan.presenters

import javax.inject.Inject
import de.greenrobot.event.EventBus
import pl.dalnevan.api.ApiClient
import pl.dalnevan.dto.PaymentProvider
import pl.dalnevan.dto.ProductDTO
import pl.dalnevan.events.BuyOneOffBundleEvent
import pl.dalnevan.events.FetchOneOffBundleEvent
import pl.dalnevan.managers.BundlesManager
import pl.dalnevan.managers.NumbersManager
import pl.dalnevan.model.BundleType
import pl.dalnevan.utils.transformers.PostpaidTransformer
import pl.dalnevan.views.interfaces.OneOffBundlesView
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

class OneOffBundlesPresenter @Inject constructor(private val numbersManager: NumbersManager, private val apiClient: ApiClient.DalneVanRestApi, private val bundlesManager: BundlesManager) : BaseEventPresenter<OneOffBundlesView>() {

    /**
     * Evaluated once, on first use in attachView. A null selected number counts as not a term
     * plan.
     */
    private val isCurrentNumberWithTermPlan by lazy {
        numbersManager.selectedNumber?.hasContractEnd() ?: false
    }

    override fun attachView(mvpView: OneOffBundlesView) {
        // The view must be attached first because loadBundles calls view.showLoading.
        super.attachView(mvpView)
        if (isCurrentNumberWithTermPlan) {
            loadBundles(BundleType.POSTPAID_ONE_OFF_DATA)
            view.hideBundleTypes()
        }
    }

    fun loadBundles(type: BundleType?) {
        view.showLoading()
        // A null type defaults to data bundles. Any type not listed below throws RuntimeException.
        val product = type ?: BundleType.POSTPAID_ONE_OFF_DATA
        var bundlesName: String?
        bundlesName = when (product) {
            BundleType.POSTPAID_ONE_OFF_SMS -> "Postpaid SMS One-Off"
            BundleType.POSTPAID_ONE_OFF_VOICE -> "Postpaid Voice One-Off"
            BundleType.POSTPAID_ONE_OFF_DATA -> "Postpaid Data One-Off"
            BundleType.POSTPAID_APPLICATIONS_ONE_OFF -> "Postpaid Applications One-Off"
            else -> throw RuntimeException("Invalid bundle type")
        }

        requestBundles(bundlesName, product)
    }

    private fun requestBundles(bundlesName: String?, type: BundleType) {
        // A failure posts an empty list, so the handler still hides loading and shows no bundles.
        apiClient.getSingleUseBundlesList(bundlesName, object : Callback<List<ProductDTO>> {
            override fun success(products: List<ProductDTO>, response: Response) {
                EventBus.getDefault().post(FetchOneOffBundleEvent(PostpaidTransformer.toBundleModels(type, products)))
            }

            override fun failure(error: RetrofitError) {
                EventBus.getDefault().post(FetchOneOffBundleEvent(emptyList()))
            }
        })
    }

    fun onEventMainThread(event:BuyOneOffBundleEvent) {
        val model = event.bundle
        // One-off bundles are always bought with termPlan false and paid from the balance.
        bundlesManager.buyPostpaidProduct(model.bundleId, false, PaymentProvider.BALANCE)
    }

    fun onEventMainThread(event:FetchOneOffBundleEvent) {
        view.hideLoading()
        view.showBundles(event.bundles)
    }
}
