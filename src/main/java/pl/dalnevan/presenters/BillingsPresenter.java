/*
 * Fetches billing accounts with their invoices, converts them into accounts with arrears, and
 * shows them with the total owed. The API callback posts a BillingAccountWithArrearsEvent to the
 * default EventBus whether the call succeeds or fails. onEventMainThread picks up that event and
 * updates the view, and a failure arrives as an empty list.
 */
package pl.dalnevan.presenters;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.dto.BillingAccountWithInvoiceDTO;
import pl.dalnevan.events.BillingAccountWithArrearsEvent;
import pl.dalnevan.utils.transformers.BillingAccountWithArrears;
import pl.dalnevan.utils.transformers.BillingAccountWithInvoiceTransformer;
import pl.dalnevan.views.interfaces.BillingsView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingsPresenter extends BaseEventPresenter<BillingsView> {

    @Inject
    ApiClient.DalneVanRestApi apiClient;

    public BillingsPresenter() {
        super();
    }

    public void loadBillingAccounts() {
        getView().showProgress();
        getView().showError();
        apiClient.getBillingAccountsWithInvoices(new Callback<List<BillingAccountWithInvoiceDTO>>() {
            @Override
            public void success(List<BillingAccountWithInvoiceDTO> billingAccountWithInvoiceDTOList, Response response) {
                BillingAccountWithInvoiceTransformer transformer = new BillingAccountWithInvoiceTransformer();
                // The conversion happens before posting, so the handler receives ready arrears
                // values.
                List<BillingAccountWithArrears> transformedList = transformer.transform(billingAccountWithInvoiceDTOList);
                EventBus.getDefault().post(new BillingAccountWithArrearsEvent(transformedList));
            }

            @Override
            public void failure(RetrofitError error) {
                // Posting an empty list on failure still drives the view update, which then shows
                // no accounts and a total of 0.
                EventBus.getDefault().post(new BillingAccountWithArrearsEvent(Collections.<BillingAccountWithArrears>emptyList()));
            }
        });
    }

    public void onEventMainThread(BillingAccountWithArrearsEvent event) {
        getView().showEmptyState();
        getView().showAccounts(event.getBillingAccountWithArrearsList());
        // The total is computed from the same list that was just shown, so the two always match.
        float totalArrears = sumArrears(event.getBillingAccountWithArrearsList());
        getView().showTotalArrears(totalArrears);
    }

    /**
     * Adds each account's arrears as a float, and an empty list gives 0. For example, arrears of
     * 10.5 and 4.25 sum to 14.75.
     */
    private float sumArrears(List<BillingAccountWithArrears> billingAccountWithArrearsList) {
        float sum = 0;
        for (BillingAccountWithArrears billingAccountWithArrears : billingAccountWithArrearsList) {
            sum += billingAccountWithArrears.getArrears();
        }
        return sum;
    }
}
