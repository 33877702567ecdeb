/*
 * Fetches the order history for one msisdn and turns it into a list for display: orders in the
 * chosen date range, sorted and grouped under day headers. It also builds a map from each item id
 * to a list whose contents mark whether an invoice entry is shown. The fetch result comes back as
 * a sticky OrderListFetchedEvent handled here, which clears the in-progress flag, rebuilds the
 * grouped list and tells listeners. It also sends invoices by e-mail, showing a wait indicator
 * while the request runs.
 */
package pl.dalnevan.managers;

import android.support.v4.app.Fragment;

import com.byoutline.eventcallback.ResponseEvent;
import com.byoutline.secretsauce.events.HideWaitFragmentEvent;
import com.byoutline.secretsauce.events.ShowWaitFragmentEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.dalnevan.Constants;
import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dto.InvoiceRequestDTO;
import pl.dalnevan.dto.OrderListHeaderItem;
import pl.dalnevan.dto.OrdersListDataModel;
import pl.dalnevan.dto.OrdersListItemGroupI;
import pl.dalnevan.dto.P4OrderDTO;
import pl.dalnevan.dto.P4OrderType;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.FetchOrdersHistoryErrorEvent;
import pl.dalnevan.events.InvoiceSendSuccessEvent;
import pl.dalnevan.events.OrdersListEvents;
import pl.dalnevan.fragments.SendInvoiceDataFragment;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrdersHistoryManager {
    /**
     * Set by setMsisdn before fetchOrders, which sends it with every request.
     */
    private String msisdn = "";
    private List<P4OrderDTO> orders = new ArrayList<>();
    private List<OrdersListItemGroupI> groupedItems = new ArrayList<>();
    /**
     * A header or order id maps to an empty list, or to a one-element list for orders that get an
     * invoice entry.
     */
    private HashMap<Integer, List<String>> invoiceRequestMap = new HashMap<>();
    private AtomicBoolean fetchInProgress = new AtomicBoolean(false);
    private Calendar fromDate;
    private Calendar toDate;

    private ApiClient.DalneVanRestApi restApi;
    private RegisterPhoneNumberManager registerPhoneNumberManager;

    public OrdersHistoryManager(ApiClient.DalneVanRestApi restApi, RegisterPhoneNumberManager registerPhoneNumberManager) {
        this.restApi = restApi;
        this.registerPhoneNumberManager = registerPhoneNumberManager;
        // Registered at construction, so the fetch result and error events reach the handlers
        // below.
        EventBus.getDefault().register(this);
    }

    /**
     * A null stored msisdn always counts as the same; the comparison ignores case.
     */
    public boolean isOtherMsisdn(String msisdn) {
        return (this.msisdn != null) && (!this.msisdn.equalsIgnoreCase(msisdn));
    }

    public void fetchOrders(P4OrderType type, Calendar from, Calendar to) {
        // Skips a fetch while one is running, so the date range of the running request is not
        // replaced.
        if (fetchInProgress.get()) {
            return;
        }

        fromDate = from;
        toDate = to;

        // The range is stored before the request because setOrders filters by it when the result
        // arrives.
        Callback<List<P4OrderDTO>> callback = createOrdersCallback(new OrdersListEvents.OrderListFetchedEvent());

        fetchInProgress.compareAndSet(false, true);

        if (isAllType(type)) {
            restApi.getOrdersAllList(msisdn, callback);
        } else {
            restApi.getOrdersList(msisdn, type, callback);
        }
    }

    private boolean isAllType(P4OrderType type) {
        return type == P4OrderType.TYPE_ALL;
    }

    private Callback<List<P4OrderDTO>> createOrdersCallback(ResponseEvent<List<P4OrderDTO>> event) {
        return VMEventCallback.getBuilder().onSuccess()
                .postResponseEvents(event)
                .sticky()
                .validThisSessionOnly()
                .onError()
                .postEvents(new FetchOrdersHistoryErrorEvent())
                .sticky()
                .validThisSessionOnly()
                .build();
    }

    public boolean isFetching() {
        return fetchInProgress.get();
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }


    public void clearGroupedItems() {
        groupedItems.clear();
    }

    public Fragment getInvoiceFragment(int id) {
        return SendInvoiceDataFragment.newInstance(id);
    }

    public OrdersListDataModel getOrdersListModel() {
        return new OrdersListDataModel(invoiceRequestMap, groupedItems);
    }

    /**
     * fetchOrders must have run first, since fromDate and toDate are read without null checks.
     */
    public void setOrders(List<P4OrderDTO> ordersList) {
        groupedItems.clear();
        invoiceRequestMap.clear();
        orders.clear();
        orders.addAll(ordersList);

        List<P4OrderDTO> filteredOrders = new ArrayList<>();

        for (P4OrderDTO dto : orders) {
            // Date.compareTo returns -1, 0 or 1, so this keeps orders strictly after fromDate and
            // up to and including toDate.
            if (dto.date.compareTo(fromDate.getTime()) >= 1 && dto.date.compareTo(toDate.getTime()) <= 0) {
                filteredOrders.add(dto);
            }
        }

        Collections.sort(filteredOrders);

        Date lastInternalDate = null;
        for (P4OrderDTO order : filteredOrders) {
            // Builds a local-midnight date from the year, month and day, so orders on the same day
            // compare equal.
            Date dateWithoutTime = new Date(order.date.getYear(), order.date.getMonth(), order.date.getDate());

            // A new header is added for the first order and whenever an order's day is earlier
            // than the last header's day; an order on the same day joins the current header.
            if ((lastInternalDate == null) || (lastInternalDate.compareTo(dateWithoutTime) > 0)) {
                OrderListHeaderItem item = new OrderListHeaderItem(Constants.dateFormat.format(dateWithoutTime));
                item.setInternalDate(dateWithoutTime);
                groupedItems.add(item);
                invoiceRequestMap.put(item.getId(), new ArrayList<>());
                lastInternalDate = dateWithoutTime;
            }
            // Orders that can request an invoice get an entry when the user is unregistered or
            // registered but not an individual customer; orders that cannot request one get an
            // entry only if an invoice already exists.
            if (order.canRequestInvoice && (!registerPhoneNumberManager.isUserRegistered() ||
                    registerPhoneNumberManager.isUserRegistered() && !registerPhoneNumberManager.isIndividualCustomer()) ||
                    !order.canRequestInvoice && order.invoice != null) {
                invoiceRequestMap.put(order.getId(), createDummyItems());
            } else {
                invoiceRequestMap.put(order.getId(), new ArrayList<String>());
            }
            groupedItems.add(order);
        }
    }

    private List<String> createDummyItems() {
        List<String> dummy = new ArrayList<>();
        dummy.add("DummyItem");
        return dummy;
    }

    /**
     * Every item whose id matches is cast to P4OrderDTO and flagged, then listeners are told to
     * refresh.
     */
    public void disableInvoiceRequest(int orderId) {
        for (OrdersListItemGroupI item : groupedItems) {
            if (item.getId()==orderId) {
                ((P4OrderDTO)item).canRequestInvoice = false;
            }
        }
        EventBus.getDefault().post(new OrdersListEvents.OrderListRefreshedEvent());
    }

    /**
     * The wait indicator is shown before the request and hidden on both success and failure; only
     * success posts InvoiceSendSuccessEvent.
     */
    public void sendInvoice(int orderId, LoginManager loginManager) {

        Callback<SuccessDTO> callback = new Callback<SuccessDTO>() {

            HideWaitFragmentEvent waitEvent = new HideWaitFragmentEvent();

            @Override
            public void success(SuccessDTO o, Response response) {
                EventBus.getDefault().postSticky(waitEvent);
                EventBus.getDefault().postSticky(new InvoiceSendSuccessEvent(0));
            }

            @Override
            public void failure(RetrofitError error) {
                EventBus.getDefault().postSticky(waitEvent);
            }
        };

        EventBus.getDefault().postSticky(new ShowWaitFragmentEvent());
        restApi.sendInvoiceByEmail(orderId, buildInvoiceRequest(loginManager), callback);
    }

    private InvoiceRequestDTO buildInvoiceRequest(LoginManager loginManager) {
        InvoiceRequestDTO request = new InvoiceRequestDTO();
        // The request date is the current time in UTC, formatted with the API's date format, and
        // the e-mail comes from the logged-in user's details.
        Calendar calendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        request.requestDate = ApiClient.dateFormat.format(calendar.getTime());
        request.shouldSendEmail = true;
        request.email = loginManager.getUserDetails().getEmail();
        return request;
    }

    /**
     *  Events handling.
     */

    public void onEventMainThread(OrdersListEvents.OrderListFetchedEvent event) {
        // The sticky event is removed so it is not handled again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        fetchInProgress.compareAndSet(true, false);
        setOrders(event.ordersList);
        EventBus.getDefault().post(new OrdersListEvents.OrderListFetchedInformListenersEvent());
    }

    /**
     * Clears the flag so fetchOrders accepts a new request after an error.
     */
    public void onEventMainThread(FetchOrdersHistoryErrorEvent event) {
        fetchInProgress.compareAndSet(true, false);
    }

}
