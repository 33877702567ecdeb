/*
 * Searches the selected number's call history from 29 days ago, then repeats with the type spinner
 * on voice, and opens one record. The screen's callHistoryManager mixes record items, of type 1,
 * with other items. records() keeps only type 1 items and casts them to CallHistoryRecordDTO, so
 * the expected counts of 4 and 2 are counts of records only.
 */
package pl.dalnevan.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.TestServer;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.dto.CallHistoryRecordDTO;
import pl.dalnevan.views.DatePickerTextView;

/**
 * Job: call history. A search lists the selected number's records of the chosen dates, the type
 * filter narrows them, and a record opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryJobTest {

    /** Before the application is made, which reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.fresh();
    }

    @Test
    public void searchListsRecordsOfTheRangeAndTypeAndOpensOne() throws Exception {
        DalneVanActivity main = JobTests.logIn("jan.kowalski@example.com", "Haslo123");
        main.openScreen(R.id.call_history_name);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof CallHistoryFragment);
        CallHistoryFragment screen = (CallHistoryFragment) JobTests.screen(main);

        // The start is set to today minus 29 days through the picker's own onDateSet callback,
        // passing null for the DatePicker since no dialog is opened.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -29);
        ((DatePickerTextView) main.findViewById(R.id.start_date_picker))
                .onDateSet(null, from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        main.findViewById(R.id.call_history_search_btn_container).performClick();
        // the seed's MMS of 40 days ago is outside the range
        JobTests.waitFor(() -> records(screen).size() == 4);

        ((Spinner) main.findViewById(R.id.search_type_spinner)).setSelection(1); // voice
        main.findViewById(R.id.call_history_search_btn_container).performClick();
        JobTests.waitFor(() -> records(screen).size() == 2);
        // Beyond the count of 2, every remaining record must be of type VOICE.
        for (CallHistoryRecordDTO record : records(screen)) {
            assertEquals("VOICE", record.type);
        }

        // Item i of the manager sits at list position i + 1, so the loop stops one past the first
        // record; for example, a non-record item 0 and a record at item 1 give position 2.
        int position = 1; // the list's own header row comes first
        while (screen.callHistoryManager.getItem(position - 1).getType() != 1) {
            position++;
        }
        // performItemClick with a null view calls the item click listener directly, so no laid-out
        // row is needed.
        screen.listView.performItemClick(null, position, 0);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof CallHistoryDetailsFragment);
    }

    /**
     * Built anew on each call, so every poll sees the manager's contents after the latest search.
     */
    private static List<CallHistoryRecordDTO> records(CallHistoryFragment screen) {
        List<CallHistoryRecordDTO> records = new ArrayList<>();
        for (int i = 0; i < screen.callHistoryManager.getItemCount(); i++) {
            if (screen.callHistoryManager.getItem(i).getType() == 1) {
                records.add((CallHistoryRecordDTO) screen.callHistoryManager.getItem(i));
            }
        }
        return records;
    }
}
