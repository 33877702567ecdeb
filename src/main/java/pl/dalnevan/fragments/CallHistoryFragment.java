/*
 * Lists the call history of the selected phone number page by page, with a search header above the
 * list. onCreateView binds the views, injects CallHistoryManager, fills the spinner labels and
 * builds the header and adapter. updateNumber sets the number filter, the search button starts a
 * search through the manager, and once a search has run the endless list asks loadMore for further
 * pages. Results arrive as events: a refresh redraws the adapter and switches the empty-state
 * ghost view on or off, error events only drop the loading footer, and tapping a record opens its
 * details through the host activity.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.adapters.CallHistoryAdapter;
import pl.dalnevan.adapters.CallHistoryListItemI;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.CallHistoryRecordDTO;
import pl.dalnevan.dto.CallHistoryType;
import pl.dalnevan.events.ApiMultiSessionErrorEvent;
import pl.dalnevan.events.CallHistoryMngEvents;
import pl.dalnevan.events.FetchHistoryErrorEvent;
import pl.dalnevan.managers.CallHistoryManager;
import pl.dalnevan.managers.DatePickManager;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.views.DatePickerTextView;
import pl.dalnevan.views.EndlessListView;
import pl.dalnevan.views.GhostsView;

public class CallHistoryFragment extends FragmentWithNumberSelectEventWithoutPresenter implements EndlessListView.EndlessListener {
    EndlessListView listView;

    @Inject
    CallHistoryManager callHistoryManager;

    private View rootView;
    private PhoneNumber phoneNumber;
    private CallHistoryAdapter adapter;
    private Spinner searchTypeSpinner;
    private DatePickManager datePickManager;
    private ArrayAdapter<String> typeAdapter;
    private FrameLayout searchButtonContainer;
    GhostsView ghostsView;

    /**
     * Key under which onSaveInstanceState stores the ghost view visibility and onViewCreated reads
     * it back.
     */
    private final String ghostViewVisibilityKey = "ghost_view_visibility";

    List<String> typeLabels = new ArrayList<>(); //transalations shud match CallHistoryTypes! FIXME
    /**
     * Stays null until the first search, and loadMore falls back to ALL while it is null.
     */
    private CallHistoryType selectedType = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_call_history, container, false);
        ButterKnife.inject(this, rootView);
        // ButterKnife must run first so that listView exists, and Injector must run before
        // setupList because the adapter is built with callHistoryManager.
        Injector.inject(this);

        // Clearing prevents duplicate labels when the view is recreated for the same fragment
        // instance. The order of the additions is the spinner order, and showDescription maps a
        // label back to a type by its text.
        typeLabels.clear();
        typeLabels.add(getActivity().getResources().getString(R.string.call_history_on_create_view));
        typeLabels.add(getActivity().getResources().getString(R.string.call_history_on_create_view_2));
        typeLabels.add(getActivity().getResources().getString(R.string.call_history_on_create_view_3));
        typeLabels.add(getActivity().getResources().getString(R.string.call_history_on_create_view_4));
        typeLabels.add(getActivity().getResources().getString(R.string.call_history_on_create_view_5));
        typeLabels.add(getActivity().getResources().getString(R.string.call_history_on_create_view_6));
        setupList();

        return rootView;
    }

    private void refreshVisibility() {
        if (adapter.getCount() > 0) {
            hideGhostView();
        } else {
            showGhostView();
        }
    }

    private void showListView() {
        listView.removeLoadingView();
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * The ghost view lives inside the list header built in addHeader, so the list has to stay
     * visible for the empty-state message and the search controls to be seen.
     */
    private void showGhostView() {
        listView.removeLoadingView();
        listView.setVisibility(View.VISIBLE);
        ghostsView.show();
    }

    private void hideGhostView() {
        ghostsView.hide();
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the visibility saved in onSaveInstanceState. Without saved state, the view
        // keeps what addHeader and later calls set.
        if (ghostsView != null && savedInstanceState != null) {
            ghostsView.setVisibility(savedInstanceState.getBoolean(ghostViewVisibilityKey, false) ? View.VISIBLE : View.GONE);
        }
    }

    private void setupList() {
        // The header is added before setAdapter, which ListView requires on older platform
        // versions.
        addHeader();

        adapter = new CallHistoryAdapter(getActivity(), callHistoryManager);
        listView.setAdapter(adapter);
        listView.setListener(this);
        showListView();
    }

    private void initGhostsView(ViewGroup rootView) {
        this.ghostsView = (GhostsView) rootView.findViewById(R.id.ghostsView);
        ghostsView.setLabel(R.string.call_history_empty_label);
    }

    /**
     * Adds the list header holding the date pickers, the type spinner, the search button and the ghosts view.
     */
    private void addHeader() {
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.header_history_search, this.listView, false);
        rootView.setClickable(true);
        DatePickerTextView startDatePicker = (DatePickerTextView) rootView.findViewById(R.id.start_date_picker);
        DatePickerTextView endDatePicker = (DatePickerTextView) rootView.findViewById(R.id.end_date_picker);
        initDatePicker(startDatePicker, endDatePicker);
        initSearchButton(rootView);
        initGhostsView(rootView);
        this.listView.addHeaderView(rootView);
    }

    private void initDatePicker(DatePickerTextView startDatePicker, DatePickerTextView endDatePicker) {
        datePickManager = new DatePickManager(getActivity());
        datePickManager.setupDefault(startDatePicker, endDatePicker, 30);
    }

    private void initSearchButton(ViewGroup rootView) {
        searchButtonContainer = (FrameLayout) rootView.findViewById(R.id.call_history_search_btn_container);
        searchButtonContainer.setClickable(true);
        searchButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchTypeSpinner = (Spinner) rootView.findViewById(R.id.search_type_spinner);
        typeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner, typeLabels);
        typeAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        searchTypeSpinner.setAdapter(typeAdapter);
    }

    private void search() {
        ghostsView.hide();
        // The spinner label is turned into a search type and kept, so that loadMore requests later
        // pages of the same type.
        selectedType = showDescription(searchTypeSpinner.getSelectedItem().toString());
        // A search starts only once loadHistoryFor has stored a number. 50 is the page size, the
        // same one loadMore requests.
        if (phoneNumber != null) {
            callHistoryManager.startSearch(phoneNumber.getMsisdn(),
                    datePickManager.getStartLimit(),
                    datePickManager.getEndLimit(),
                    50, selectedType);
        }
        listView.removeLoadingView();
        listView.setLoadingView(R.layout.item_loading_footer);
        searchPerformed = true;
    }

    private CallHistoryType showDescription(String selectedItem) {
        // Labels are matched after trimming and ignoring case, against the same string resources
        // used in onCreateView: resource 2 maps to VOICE, 3 to DATA, 4 to SMS, 5 to MMS and 6 to
        // VIDEO. The first label, or any text that matches none of these, yields ALL.
        if (selectedItem.trim().equalsIgnoreCase(getActivity().getResources().getString(R.string.call_history_on_create_view_2))) {
            return CallHistoryType.VOICE;
        } else if (selectedItem.trim().equalsIgnoreCase(getActivity().getResources().getString(R.string.call_history_on_create_view_4))) {
            return CallHistoryType.SMS;
        } else if (selectedItem.trim().equalsIgnoreCase(getActivity().getResources().getString(R.string.call_history_on_create_view_3))) {
            return CallHistoryType.DATA;
        } else if (selectedItem.trim().equalsIgnoreCase(getActivity().getResources().getString(R.string.call_history_on_create_view_6))) {
            return CallHistoryType.VIDEO;
        } else if (selectedItem.trim().equalsIgnoreCase(getActivity().getResources().getString(R.string.call_history_on_create_view_5))) {
            return CallHistoryType.MMS;
        } else {
            return CallHistoryType.ALL;
        }
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }

    @Override
    public String getTitle() {
        return getString(R.string.call_history_title);
    }

    @Override
    public void updateNumber(PhoneNumber number) {
        super.updateNumber(number);
        loadHistoryFor(number);
    }

    protected void loadHistoryFor(PhoneNumber number) {
        if (number == null) return;
        phoneNumber = number;
        // When the manager reports a different filter, the old results, the paging flag, the
        // footer, the ghost view and the date pickers are reset before the new number filter is
        // set. Otherwise the existing list is just shown again.
        if (callHistoryManager.isFilterChanged(number)) {
            searchPerformed = false;
            callHistoryManager.clearItems();
            listView.setAdapter(adapter);
            listView.removeLoadingView();
            hideGhostView();
            // The pickers are reset only when the manager reports them initialized: the end picker
            // first, then the start picker, followed by a refresh of the manager.
            if (!datePickManager.isNotInitialized()) {
                datePickManager.resetEndPicker();
            }
            if (!datePickManager.isNotInitialized()) {
                datePickManager.resetStartPicker();
                datePickManager.refresh();
            }
            callHistoryManager.setNumberFilter(number.getMsisdn());
        } else {
             showListView();
        }
    }

    public void onHistoryItemClick(int position) {
        try {
            // meddling with adapter structure - first row is list header
            final CallHistoryListItemI listItem = adapter.getListItem(position - 1);
            // Type 1 entries are records and are the only ones that open details; type 0 entries
            // such as HeaderItem are ignored.
            if (listItem.getType() == 1) {
                final CallHistoryRecordDTO record = (CallHistoryRecordDTO) listItem;
                hostActivity.showCallDetails(record);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadMore() {
        // Pages are fetched only after a search and only until the manager reports the history
        // complete, using the searched type or ALL.
        if (!callHistoryManager.isHistoryComplete() && searchPerformed) {
            if (selectedType != null) {
                callHistoryManager.loadNextPage(50, selectedType);
            } else {
                callHistoryManager.loadNextPage(50, CallHistoryType.ALL);
            }
        }
    }

    /**
     * Gates paging in loadMore. search sets it to true, and loadHistoryFor sets it back to false
     * when it sees a new filter.
     */
    private boolean searchPerformed = false;

    @Override
    public boolean canLoadMore() {
        // Unlike loadMore, this ignores searchPerformed, so the list may still ask for pages that
        // loadMore then declines.
        return !callHistoryManager.isHistoryComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the list from the manager's current items each time the fragment resumes.
        adapter.refresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved as true only when the ghost view exists and is visible, so onViewCreated restores
        // it as either shown or gone.
        outState.putBoolean(ghostViewVisibilityKey, ghostsView != null && ghostsView.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Error events only drop the loading footer; the list contents and the ghost view stay as they
     * were.
     */
    public void onEventMainThread(ApiMultiSessionErrorEvent event) {
        listView.removeLoadingView();
    }

    /**
     * A refresh event redraws the adapter, then shows the ghost view when the adapter has no
     * entries and hides it otherwise.
     */
    public void onEventMainThread(CallHistoryMngEvents.CallHistoryRefreshedUIEvent event) {
        adapter.refresh();
        refreshVisibility();
    }

    public void onEventMainThread(FetchHistoryErrorEvent event) {
        listView.removeLoadingView();
    }
}
