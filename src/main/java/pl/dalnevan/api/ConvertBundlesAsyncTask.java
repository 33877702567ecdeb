/*
 * Runs the product-to-bundle conversion off the main thread and publishes the result to a
 * BundlesManager. doInBackground filters, converts, sorts and groups the first list passed to
 * execute. onPostExecute then runs on the main thread, stores the six groups in the manager and
 * only then releases the busy flag, which lets a later non-forced load start.
 */
package pl.dalnevan.api;

import android.os.AsyncTask;

import java.util.List;

import pl.dalnevan.api.BundlesListConverter.Bundles;
import pl.dalnevan.dto.ProductDTO;
import pl.dalnevan.managers.BundlesManager;
import pl.dalnevan.model.Bundle;

class ConvertBundlesAsyncTask extends AsyncTask<List<ProductDTO>, Void, Bundles> {

    private final BundlesManager bundlesManager;

    ConvertBundlesAsyncTask(BundlesManager bundlesManager) {
        this.bundlesManager = bundlesManager;
    }

    @Override
    protected BundlesListConverter.Bundles doInBackground(List<ProductDTO>... productDTO) {
        return convertBundles(productDTO);
    }

    /**
     * Only productDTO[0] is used, so execute must be given at least one list.
     */
    protected Bundles convertBundles(List<ProductDTO>... productDTO) {
        List<ProductDTO> filtered = BundlesListConverter.filterValidProducts(productDTO[0]);
        List<Bundle> bundles = BundlesListConverter.toBundles(filtered);
        BundlesListConverter.sortBundles(bundles);
        return BundlesListConverter.groupBundles(bundles);
    }

    @Override
    protected void onPostExecute(Bundles bundles) {
        publishBundles(bundles);
    }

    protected void publishBundles(Bundles bundles) {
        super.onPostExecute(bundles);
        bundlesManager.setBundles(bundles.dataBundles, bundles.oldDataBundles, bundles.minutesBundles,
                bundles.complexBundles, bundles.smsBundles, bundles.allInBundles);
        bundlesManager.getBusyFlag().set(false);
    }
}
