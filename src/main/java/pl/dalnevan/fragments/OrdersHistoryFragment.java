/*
 * Screen that lists the order history of the selected phone number in an expandable list whose
 * header holds two date pickers, an order-type spinner and a search button. Pressing search asks
 * OrdersHistoryManager to fetch orders and shows a loading footer. The result and any refresh come
 * back as EventBus main-thread events, after which the list is rebuilt from the manager's cached
 * data model. Spinner position and dates survive state saving through the Bundle, and survive the
 * invoice fragment replacing this one through fields that are reapplied once when the view is
 * rebuilt.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.adapters.OrdersListAdapter;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dialogs.SimpleInfoGenericDialogFragment;
import pl.dalnevan.dto.OrdersListDataModel;
import pl.dalnevan.dto.OrdersListItemGroupI;
import pl.dalnevan.dto.P4OrderType;
import pl.dalnevan.events.FetchOrdersHistoryErrorEvent;
import pl.dalnevan.events.InvoiceSendSuccessEvent;
import pl.dalnevan.events.OrdersListEvents;
import pl.dalnevan.events.SendInvoiceSuccesDialogClickEvent;
import pl.dalnevan.events.SendInvoiceToEmailEvent;
import pl.dalnevan.events.ShowSendDataFragmentEvent;
import pl.dalnevan.managers.DatePickManager;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.OrdersHistoryManager;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.views.DatePickerTextView;
import pl.dalnevan.views.GhostsView;

public class OrdersHistoryFragment extends FragmentWithNumberSelectEventWithoutPresenter implements View.OnClickListener {

    ExpandableListView ordersHistoryLv;

    private String[] searchTypeLabels;
    private ArrayAdapter<String> searchTypeAdapter;

    private Calendar startDate;
    private Calendar endDate;

    @Inject OrdersHistoryManager ordersHistoryManager;
    @Inject LoginManager loginManager;

    GhostsView ghostsView;
    private FrameLayout searchButtonContainer;

    private DatePickManager datePickManager;
    private Spinner searchTypeSpinner;

    private View footerView;

    private P4OrderType orderType;

    private OrdersListAdapter ordersListAdapter;
    private AtomicBoolean requestInProgress = new AtomicBoolean(false);

    /**
     * -1 means no saved position, and restoreSearchState then does nothing.
     */
    private int savedSpinnerPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_orders_history, container, false);
        // Views are bound before the rest of setup because initList uses ordersHistoryLv right
        // away.
        ButterKnife.inject(this, fragmentView);
        Injector.inject(this);

        // The labels must be loaded before initList, which builds the spinner adapter from them.
        searchTypeLabels = getBaseActivity().getResources().getStringArray(R.array.orders_search_types);

        initList(savedInstanceState);
        return fragmentView;
    }

    private void initList(Bundle savedInstanceState) {
        // setupHeader creates datePickManager and searchTypeSpinner, so it has to run before both
        // restore calls below.
        setupHeader();
        ordersListAdapter = new OrdersListAdapter(getBaseActivity());
        ordersHistoryLv.setAdapter(ordersListAdapter);

        // The Bundle is applied first and the in-memory search state second, so state saved by
        // openOrderDetails wins when both exist.
        restoreSpinnerAndDates(savedInstanceState);
        restoreSearchState();
    }

    private void setupHeader() {
        ViewGroup header = (ViewGroup) getBaseActivity().getLayoutInflater().inflate(R.layout.header_history_search, ordersHistoryLv,
                false);
        header.setClickable(true);

        DatePickerTextView startDatePicker = (DatePickerTextView) header.findViewById(R.id.start_date_picker);
        DatePickerTextView endDatePicker = (DatePickerTextView) header.findViewById(R.id.end_date_picker);
        setupDatePickers(startDatePicker, endDatePicker);

        setupSearchControls(header);

        setupGhostsView(header);

        ordersHistoryLv.addHeaderView(header);
    }

    private void setupDatePickers(DatePickerTextView startDatePicker, DatePickerTextView endDatePicker) {
        datePickManager = new DatePickManager(getBaseActivity());
        datePickManager.setupLongRange(startDatePicker, endDatePicker, 365);
    }

    private void setupSearchControls(ViewGroup header) {
        searchButtonContainer = (FrameLayout) header.findViewById(R.id.call_history_search_btn_container);
        searchButtonContainer.setOnClickListener(this);

        searchTypeSpinner = (Spinner) header.findViewById(R.id.search_type_spinner);
        searchTypeAdapter = new ArrayAdapter<String>(getBaseActivity(), R.layout.item_spinner, searchTypeLabels);
        searchTypeAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        searchTypeSpinner.setAdapter(searchTypeAdapter);
    }

    private void setupGhostsView(ViewGroup header) {
        ghostsView = (GhostsView) header.findViewById(R.id.ghostsView);
        ghostsView.setLabel(R.string.orders_history_empty_label);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both are null before onCreateView has run; then nothing is saved, and
        // restoreSpinnerAndDates later finds no keys.
        if (datePickManager != null && searchTypeSpinner != null) {
            outState.putSerializable("first_date", datePickManager.getStartSelected());
            outState.putSerializable("end_date", datePickManager.getEndSelected());
            outState.putInt("spinner_pos", searchTypeSpinner.getSelectedItemPosition());
        }
    }

    private P4OrderType parseOrderType(String rawValue) {
        // The spinner label is matched case-insensitively against two string resources, and any
        // other label gives TYPE_ALL. rawValue must not be null.
        if (rawValue.equalsIgnoreCase(getBaseActivity().getString(R.string.orders_history_parse_order_type))) {
            return P4OrderType.TOPUP_ORDER;
        } else if (rawValue.equalsIgnoreCase(getBaseActivity().getString(R.string.orders_history_parse_order_type_2))) {
            return P4OrderType.PACKAGE_ORDER;
        }
        return P4OrderType.TYPE_ALL;
    }

    private void openOrderDetails(int orderId) {
        // The search is stored in fields before the invoice fragment replaces this one, so that
        // when this fragment's view is built again initList can put the same dates and type back.
        saveSearchState();
        Fragment invoiceFragment = ordersHistoryManager.getInvoiceFragment(orderId);
        hostActivity.replaceFragment(invoiceFragment, true, false);
    }

    private void saveSearchState() {
        savedSpinnerPosition = searchTypeSpinner.getSelectedItemPosition();
        startDate = datePickManager.getStartSelected();
        endDate = datePickManager.getEndSelected();
    }

    private void clearSearchState() {
        savedSpinnerPosition = -1;
        startDate = null;
        endDate = null;
    }

    private void restoreSearchState() {
        // The restore runs only when position and both dates were saved; a partial state is
        // returned from untouched.
        if (savedSpinnerPosition == -1 || startDate == null || endDate == null) {
            return;
        }
        datePickManager.setDates(startDate, endDate);

        searchTypeSpinner.setSelection(savedSpinnerPosition);

        // Clearing makes the restore one-shot, so a later view rebuild without a new save does not
        // reapply an old search.
        clearSearchState();
    }

    private void restoreSpinnerAndDates(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The position defaults to 0 when the key is absent, and the dates are applied only if
            // both were saved.
            searchTypeSpinner.setSelection(savedInstanceState.getInt("spinner_pos", 0));
            if (savedInstanceState.getSerializable("first_date") != null && savedInstanceState.getSerializable("end_date") != null) {
                datePickManager.setDates((Calendar) savedInstanceState.getSerializable("first_date"), (Calendar) savedInstanceState
                        .getSerializable("end_date"));
            }
        }
    }

    private void showInvoiceSentInfo() {
        SimpleInfoGenericDialogFragment fragment = SimpleInfoGenericDialogFragment.newInstance(
                R.string.bundles_dialog_title,
                R.string.orders_history_dialog_text,
                SendInvoiceSuccesDialogClickEvent.class,
                "123",
                1
        );
        hostActivity.showDialog(fragment, "123");
    }

    @Override
    public String getTitle() {
        return getString(R.string.orders_history_title);
    }

    @Override
    public void updateNumber(PhoneNumber number) {
        super.updateNumber(number);
        loadOrdersForNumber(number);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }

    protected void loadOrdersForNumber(PhoneNumber number) {
        // Work is done only for a non-null number for which isValidNumber returns false; every
        // other call leaves the list unchanged.
        if (number != null && !isValidNumber(number)) {

            // isOtherMsisdn runs before setMsisdn below, so it compares the new number with the
            // one stored on the previous call. A different number drops the shown and cached
            // groups and resets the date pickers once they are initialized. The same number just
            // redraws from the cached model.
            if (ordersHistoryManager.isOtherMsisdn(number.getMsisdn())) {
                ordersListAdapter.clearData();
                resetLoadingState();

                if (!datePickManager.isNotInitialized()) {
                    datePickManager.resetEndPicker();
                }
                if (!datePickManager.isNotInitialized()) {
                    datePickManager.resetStartPicker();
                    datePickManager.refresh();
                }
            } else {
                resetAndRefreshList();
            }
            ordersHistoryManager.setMsisdn(number.getMsisdn());
        }
    }

    private void resetLoadingState() {
        ordersHistoryManager.clearGroupedItems();
        requestInProgress.set(false);
    }

    private void resetAndRefreshList() {
        ordersListAdapter.clearData();
        loadOrdersFromManager();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.call_history_search_btn_container) {
            fetchOrders();
        }
    }

    private void showFooterLoading() {
        // A new footer view is inflated on each fetch, and hideFooter removes only the most recent
        // one held in footerView.
        footerView = getBaseActivity().getLayoutInflater().inflate(R.layout.item_loading_footer, null);

        ordersHistoryLv.addFooterView(footerView);
    }

    private void hideFooter() {
        // footerView is null until the first fetch, so a result or error event that arrives
        // earlier removes nothing.
        if (footerView != null) {
            ordersHistoryLv.removeFooterView(footerView);
        }
    }

    private void fetchOrders() {
        // A press while the manager is already fetching is ignored, so the list is not cleared and
        // no second footer is added.
        if (!ordersHistoryManager.isFetching()) {
            ordersListAdapter.clearData();

            showFooterLoading();
            // The selected spinner label decides the order type and the pickers' limits bound the
            // range. The handlers below react to OrderListFetchedInformListenersEvent and
            // FetchOrdersHistoryErrorEvent.
            orderType = parseOrderType(searchTypeSpinner.getSelectedItem().toString());
            ordersHistoryManager.fetchOrders(orderType, datePickManager.getStartLimit(), datePickManager.getEndLimit());
        }
    }

    public void showOrders(List<OrdersListItemGroupI> groupItems, HashMap<Integer, List<String>> childItems) {
        // The ghosts view with the empty label shows only when there are no groups, for example
        // when there are zero orders in the chosen range.
        ghostsView.setVisibility(groupItems.isEmpty() ? View.VISIBLE : View.GONE);
        ordersListAdapter.setData(groupItems, childItems);
    }

    private void loadOrdersFromManager() {
        final OrdersListDataModel ordersListModelDto = ordersHistoryManager.getOrdersListModel();
        showOrders(ordersListModelDto.getItemGroupList(), ordersListModelDto.getItemChildList());
    }

    /**
     * Handles a finished fetch: the loading footer is removed and the list is rebuilt from the
     * manager's model.
     */
    public void onEventMainThread(OrdersListEvents.OrderListFetchedInformListenersEvent informListenersEvent) {
        hideFooter();
        loadOrdersFromManager();
    }

    public void onEventMainThread(InvoiceSendSuccessEvent event) {
        // The event is removed from the sticky cache so that it is not delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        showInvoiceSentInfo();
        // The dialog is shown for every success, but an order id of 0 skips disabling the invoice
        // request.
        if (event.getOrderId() == 0) {
            return;
        }
        ordersHistoryManager.disableInvoiceRequest(event.getOrderId());
    }

    public void onEventMainThread(ShowSendDataFragmentEvent event) {
        openOrderDetails(event.getOrderId());
    }

    public void onEventMainThread(FetchOrdersHistoryErrorEvent event) {
        // The same sticky removal applies here. Only the footer is hidden, and the list stays as
        // fetchOrders cleared it.
        EventBus.getDefault().removeStickyEvent(event);
        hideFooter();
    }

    public void onEventMainThread(OrdersListEvents.OrderListRefreshedEvent event) {
        loadOrdersFromManager();
    }

    public void onEventMainThread(SendInvoiceToEmailEvent event) {
        // Sending is left to the manager, which receives loginManager along with the order id.
        ordersHistoryManager.sendInvoice(event.orderId, loginManager);
    }

}
