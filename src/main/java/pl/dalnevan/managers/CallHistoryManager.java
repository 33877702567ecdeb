/*
 * Loads call history page by page for a date range and keeps it as a flat list of day headers and
 * records for an adapter. startSearch resets the page, the records and the completion flag, then
 * fetchHistory calls the REST API. The response comes back as a CallHistoryFetched event, which
 * this instance receives because its constructor registers it on EventBus. The handler marks
 * history complete on a short page; processHistory then merges the records, rebuilds the list and
 * posts CallHistoryRefreshedUIEvent. loadNextPage requests the following page of the same range.
 */
package pl.dalnevan.managers;

import com.byoutline.eventcallback.EventCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import pl.dalnevan.Constants;
import pl.dalnevan.adapters.CallHistoryListItemI;
import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dto.CallHistoryDTO;
import pl.dalnevan.dto.CallHistoryRecordDTO;
import pl.dalnevan.dto.CallHistoryType;
import pl.dalnevan.events.CallHistoryMngEvents;
import pl.dalnevan.events.FetchHistoryErrorEvent;
import pl.dalnevan.fragments.CallHistoryDetailsFragment;
import pl.dalnevan.model.PhoneNumber;

public class CallHistoryManager {

    /**
     * Every record fetched since the last startSearch; listItems is rebuilt from all of them on
     * each page.
     */
    private List<CallHistoryRecordDTO> records = new ArrayList<>();
    private List<CallHistoryListItemI> listItems = new ArrayList<>();
    /**
     * Zero-based page index sent to the API; startSearch resets it and loadNextPage raises it.
     */
    private int page = 0;
    private Date startDate;
    private Date endDate;
    private boolean historyComplete;
    private int requestedPageSize = 50;

    private String numberFilter; // Selected number that we want get history for

    ApiClient.DalneVanRestApi restApi;

    public CallHistoryManager(ApiClient.DalneVanRestApi restApi) {
        this.restApi = restApi;
        EventBus.getDefault().register(this);
    }

    /**
     * Only the display items are cleared; records stay, so the next processHistory rebuilds the
     * headers and items from all of them.
     */
    public void clearItems() {
        listItems.clear();
    }

    public void startSearch(String msisdn, Calendar start, Calendar end,int pageSize, CallHistoryType type) {
        historyComplete = false;
        numberFilter = msisdn;

        endDate = end.getTime();
        startDate = start.getTime();
        page = 0;

        listItems.clear();
        records.clear();
        fetchHistory(pageSize,type);
    }

    private void fetchHistory(final int pageSize, final CallHistoryType type) {
        EventCallback vmEventCallback = VMEventCallback.getBuilder()
                .onSuccess()
                .postResponseEvents(new CallHistoryMngEvents.CallHistoryFetched()).sticky().validThisSessionOnly()
                .onError()
                .postEvents(new FetchHistoryErrorEvent()).sticky().validThisSessionOnly()
                .build();

        // The ALL type always requests pages of 50 and ignores pageSize. The completion check in
        // onEventMainThread uses the page size actually requested.
        requestedPageSize = isAllType(type) ? 50 : pageSize;
        if(isAllType(type)) {
            restApi.getCallHistory(page,50,
                    ApiClient.dateFormat.format(startDate),
                    ApiClient.dateFormat.format(endDate),
                    vmEventCallback);
        } else {
            restApi.getCallHistoryBasedOnSearch(page,pageSize,
                    ApiClient.dateFormat.format(startDate),
                    ApiClient.dateFormat.format(endDate),
                    type,
                    vmEventCallback);
        }
    }

    private boolean isAllType(final CallHistoryType type) {
        return type == CallHistoryType.ALL;
    }

    public void processHistory(CallHistoryDTO historyRecords) {
        // New records are appended and the whole list is re-sorted by the records' own ordering,
        // so later pages merge into place.
        Collections.addAll(records, historyRecords.records);
        Collections.sort(records);

        listItems.clear();
        Date date = null;

        for (int i = 0; i < records.size(); i++) {

            CallHistoryRecordDTO item = records.get(i);
            // Day of the record without the time part, used for grouping under headers
            Date date1 = new Date(item.date.getYear(), item.date.getMonth(), item.date.getDate());

            // A header is added only when the record's day is earlier than the last header's day,
            // so the loop expects records newest first. Example: days 5, 5 and 4 give header 5,
            // two records, header 4, one record.
            if (date == null || (date.compareTo(date1) > 0)) {
                CallHistoryDetailsFragment.HeaderItem item1 = new CallHistoryDetailsFragment.HeaderItem(Constants.dateFormat.format(date1));
                listItems.add(item1);
                date = date1;
            }

            listItems.add(item);
        }

        EventBus.getDefault().post(new CallHistoryMngEvents.CallHistoryRefreshedUIEvent());
    }

    /**
     * The pageSize argument should match the one used to start the search, so page offsets line up.
     */
    public void loadNextPage(final int pageSize, final CallHistoryType type) {
        page++;
        fetchHistory(pageSize,type);
    }

    public boolean isHistoryComplete() {
        return historyComplete;
    }

    public int getItemCount() {
        return listItems.size();
    }

    public CallHistoryListItemI getItem(int position) {
        return listItems.get(position);
    }

    public void setNumberFilter(String numberFilter) {
        this.numberFilter = numberFilter;
    }

    public boolean isFilterChanged(PhoneNumber currentNumber) {
        // A null current number never counts as a change. With no filter set yet, any number does;
        // otherwise the MSISDNs are compared exactly.
        if(currentNumber == null) return false;

        if(numberFilter == null) {
            return true;
        }
        if(!numberFilter.equals(currentNumber.getMsisdn())) {
            return true;
        }
        return false;
    }

    public void onEventMainThread(CallHistoryMngEvents.CallHistoryFetched event) {
        // A page with fewer records than requested marks the end of history. A full page needs
        // one more fetch to find out.
        if(event.callHistoryDTO.records.length < requestedPageSize) {
            // Example: with a page size of 20, a page of 20 records leaves paging open and a page
            // of 7 ends it; for the ALL type the threshold is 50.
            historyComplete = true;
        }

        processHistory(event.callHistoryDTO);
    }
}
