/*
 * Loads one year of payment history for a view and reports the outcome through the default
 * EventBus. loadPaymentsHistory turns the loading indicator on and starts the request. The
 * Retrofit callback posts PaymentsHistoryLoaded or PaymentsHistoryLoadFailed, and the matching
 * onEventMainThread handler, run on the main thread for a registered subscriber, updates the view
 * and turns the indicator off.
 */
package pl.dalnevan.presenters;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.dto.JscPaymentDTO;
import pl.dalnevan.events.PaymentsHistoryLoadFailed;
import pl.dalnevan.events.PaymentsHistoryLoaded;
import pl.dalnevan.utils.transformers.dtogroup.GroupListItemsTransformer;
import pl.dalnevan.utils.transformers.dtogroup.YearGroupItemFactory;
import pl.dalnevan.views.interfaces.PaymentsHistoryView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PaymentsHistoryPresenter extends BaseEventPresenter<PaymentsHistoryView> {
    @Inject
    ApiClient.DalneVanRestApi restApi;

    public PaymentsHistoryPresenter() {
    }

    /**
     * The year is sent to the API as its decimal string, and the indicator stays on until one of
     * the two events is handled.
     */
    public void loadPaymentsHistory(int year) {
        getView().setLoading(true);
        restApi.getPaymentsHistory(String.valueOf(year), new Callback<List<JscPaymentDTO>>() {
            @Override
            public void success(List<JscPaymentDTO> invoiceDTOs, Response response) {
                handlePayments(invoiceDTOs, response);
            }

            public void handlePayments(List<JscPaymentDTO> invoiceDTOs, Response response) {
                EventBus.getDefault().post(new PaymentsHistoryLoaded(invoiceDTOs));
            }

            @Override
            public void failure(RetrofitError error) {
                EventBus.getDefault().post(new PaymentsHistoryLoadFailed(error));
            }
        });
    }

    /**
     * Groups the received payments by year before showing them, then clears the loading state.
     */
    public void onEventMainThread(PaymentsHistoryLoaded registrationSuccessfulEvent) {
        GroupListItemsTransformer transformer = new GroupListItemsTransformer(new YearGroupItemFactory());
        getView().showPayments(transformer.transform(registrationSuccessfulEvent.getJscPaymentDTOs()));
        getView().setLoading(false);
    }

    /**
     * Clears loading first, then shows the Retrofit error's message text.
     */
    public void onEventMainThread(PaymentsHistoryLoadFailed invoiceLoadFailed) {
        getView().setLoading(false);
        getView().showPaymentError(invoiceLoadFailed.getError().getMessage());
    }
}
