/*
 * Presents the postpaid bundles of one type and passes rebuild requests on to the bundles manager.
 * loadBundles shows a wait screen and fetches single-use bundles for the type's label. It posts
 * the sorted result, or an empty list on failure, as an EditPostpaidBundleListEvent, and the
 * main-thread handler for that event hands the list to the view. bundleType, amount and position
 * are state that callers set, and reload reuses the stored type.
 */
package pl.dalnevan.presenters;

import com.byoutline.secretsauce.events.HideWaitFragmentEvent;
import com.byoutline.secretsauce.events.ShowWaitFragmentEvent;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.ApiFields;
import pl.dalnevan.dto.PaymentProvider;
import pl.dalnevan.dto.ProductDTO;
import pl.dalnevan.events.BuyBundleSuccessEvent;
import pl.dalnevan.events.EditPostpaidBundleListEvent;
import pl.dalnevan.events.RebuildPostpaidBundleEvent;
import pl.dalnevan.managers.BundlesManager;
import pl.dalnevan.model.BundleType;
import pl.dalnevan.utils.bundles.BundlePriceComparator;
import pl.dalnevan.utils.transformers.PostpaidTransformer;
import pl.dalnevan.views.interfaces.RebuildPostpaidBundleView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RebuildPostpaidBundlePresenter extends BaseEventPresenter<RebuildPostpaidBundleView> {

    @Inject ApiClient.DalneVanRestApi restApi;
    @Inject BundlesManager bundlesManager;
    private float amount;
    private int position;
    private BundleType bundleType;

    /**
     * Fetches again using the type last passed to setBundleType. If that setter has never run, the
     * stored type is still null here.
     */
    public void reload() {
        loadBundles(bundleType);
    }

    private void loadBundles(final BundleType type) {
        EventBus.getDefault().post(new ShowWaitFragmentEvent());
        // setSaveEnabled drives the refresh spinner: on while the request runs, off when the list
        // event arrives on the main thread.
        getView().setSaveEnabled(true);
        String typeParam = ApiFields.getBundleTypeLabel(type);
        restApi.getSingleUseBundlesList(typeParam, new Callback() {
            @Override
            public void success(Object o, Response response) {
                handleProducts((List<ProductDTO>) o, response);
            }

            public void handleProducts(final List<ProductDTO> products, final Response response) {
                // Products are mapped to bundle models for the requested type and then ordered by
                // BundlePriceComparator before being posted.
                List bundles = PostpaidTransformer.toSortedBundleModels(type, products);
                Collections.sort(bundles, new BundlePriceComparator());
                // The list event goes out before the hide-wait event. Both the list and the
                // spinner are settled through events rather than through direct view calls.
                EventBus.getDefault().post(new EditPostpaidBundleListEvent(bundles));
                EventBus.getDefault().post(new HideWaitFragmentEvent());
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure an empty list is posted, which clears the view and also stops the
                // spinner, just as a success does.
                EventBus.getDefault().post(new EditPostpaidBundleListEvent(Collections.emptyList()));
                EventBus.getDefault().post(new HideWaitFragmentEvent());
            }
        });
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void onEventMainThread(EditPostpaidBundleListEvent event) {
        getView().showBundles(event.getBundles());
        getView().setSaveEnabled(false);
    }

    public BundleType getBundleType() {
        return bundleType;
    }

    public void setBundleType(BundleType bundleType) {
        // Null falls back to POSTPAID_DATA_CYCLIC, so once this setter has run, reload never sends
        // a null type.
        this.bundleType = (bundleType == null) ? BundleType.POSTPAID_DATA_CYCLIC : bundleType;
    }

    public void onEventMainThread(RebuildPostpaidBundleEvent event) {
        // Buys the product whose id the event carries and pays for it from BALANCE.
        bundlesManager.buyPostpaidProduct(event.getBuyBundleId(), false, PaymentProvider.BALANCE);
    }

    public void onEventMainThread(BuyBundleSuccessEvent event) {
    }
}
