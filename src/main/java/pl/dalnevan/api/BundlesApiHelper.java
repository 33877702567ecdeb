/*
 * Starts a catalog download and passes the result to background conversion. The BundlesManager's
 * busy flag lets only one load run at a time unless a refresh is forced. fetchCatalog shows a wait
 * screen, empties the manager's bundles and calls the REST API. On success it hides the wait
 * screen and starts a ConvertBundlesAsyncTask, which converts and publishes the products and then
 * clears the flag; on failure the flag is cleared directly.
 */
package pl.dalnevan.api;

import com.byoutline.secretsauce.events.HideWaitFragmentEvent;
import com.byoutline.secretsauce.events.ShowWaitFragmentEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Provider;

import pl.dalnevan.dto.ProductDTO;
import pl.dalnevan.managers.BundlesManager;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Helper to receive bundles from api.
 */
public class BundlesApiHelper {

    private final Provider<ApiClient.DalneVanRestApi> restApiProvider;
    private final Provider<BundlesManager> bundlesManagerProvider;

    public BundlesApiHelper(Provider<ApiClient.DalneVanRestApi> apiProvider, Provider<BundlesManager> bundlesMAnagerProvider) {
        this.restApiProvider = apiProvider;
        this.bundlesManagerProvider = bundlesMAnagerProvider;
    }

    /**
     * Without forceRefresh, compareAndSet(false, true) claims the flag atomically, so a call made
     * while a load is running does nothing. With forceRefresh, the flag is set and a new fetch
     * starts even if one is already in progress.
     */
    public void loadBundles(boolean forceRefresh) {
        BundlesManager bundlesManager = bundlesManagerProvider.get();
        if (forceRefresh) {
            bundlesManager.getBusyFlag().set(true);
            fetchCatalog(bundlesManager);
        } else if (bundlesManager.getBusyFlag().compareAndSet(false, true)) {
            fetchCatalog(bundlesManager);
        }
    }

    private void fetchCatalog(final BundlesManager bundlesManager) {
        EventBus.getDefault().post(new ShowWaitFragmentEvent());
        // Bundles are cleared before the request, so the manager holds none until conversion
        // finishes, and it stays empty if the request fails.
        bundlesManager.clearBundles();
        restApiProvider.get().getCatalogProducts(new Callback<List<ProductDTO>>() {

            @Override
            public void success(List<ProductDTO> products, Response response) {
                EventBus.getDefault().post(new HideWaitFragmentEvent());
                // The busy flag stays set here; the task clears it after publishing, which keeps
                // new non-forced loads out during conversion.
                ConvertBundlesAsyncTask convertBundlesTask = new ConvertBundlesAsyncTask(bundlesManager);
                convertBundlesTask.execute(products);
            }

            @Override
            public void failure(RetrofitError error) {
                // The wait fragment is hidden on failure and the busy flag is released.
                EventBus.getDefault().post(new HideWaitFragmentEvent());
                bundlesManagerProvider.get().getBusyFlag().set(false);
            }
        });
    }

}
