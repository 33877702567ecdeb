/*
 * Loads a page of billing account invoices and shows them as grouped list items with a total. The
 * request result, or an empty list on failure, is posted as a ListItemsEvent. Its main-thread
 * handler shows the items and the total and ends the refresh that loadInvoices started.
 */
package pl.dalnevan.presenters;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.dto.JscInvoiceDTO;
import pl.dalnevan.events.ListItemsEvent;
import pl.dalnevan.utils.transformers.dtogroup.GroupListItemsTransformer;
import pl.dalnevan.utils.transformers.dtogroup.MonthGroupItemFactory;
import pl.dalnevan.views.interfaces.MyInvoicesView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyInvoicesPresenter extends BaseEventPresenter<MyInvoicesView> {

    @Inject
    ApiClient.DalneVanRestApi api;

    /**
     * Stored only by setPage; loadInvoices does not update it, so reload repeats whatever page was
     * last set, zero by default.
     */
    private int page;
    private float scrollPosition;

    public void reload() {
        loadInvoices(page);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void loadInvoices(int page) {

        getView().setRefreshing(true);

        api.getBillingAccountInvoicesList(page, new Callback<List<JscInvoiceDTO>>() {
            @Override
            public void success(final List<JscInvoiceDTO> jscInvoiceDTOs, final Response response) {
                onInvoicesReceived(jscInvoiceDTOs, response);
            }

            public void onInvoicesReceived(
                    final List<JscInvoiceDTO> jscInvoiceDTOs,
                    final Response response) {
                // The raw DTO list is turned into grouped list items by the transformer with a
                // month group factory.
                List listItems = new GroupListItemsTransformer<JscInvoiceDTO>(
                        new MonthGroupItemFactory()).transform(jscInvoiceDTOs);
                EventBus.getDefault().post(new ListItemsEvent(listItems));
            }

            @Override
            public void failure(final RetrofitError error) {
                // An empty list takes the same path, so the refresh indicator is still turned off.
                EventBus.getDefault().post(new ListItemsEvent(Collections.emptyList()));
            }
        });
    }

    public void onEventMainThread(final ListItemsEvent event) {
        ((MyInvoicesView) getView()).showInvoices(event.getListItems());
        // scrollPosition holds the arrears passed in the arguments, shown as the total.
        getView().showTotal(scrollPosition);
        getView().setRefreshing(false);
    }

    public void setScrollPosition(float scrollY) {
        this.scrollPosition = scrollY;
    }
}
