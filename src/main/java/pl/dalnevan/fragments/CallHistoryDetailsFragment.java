/*
 * Shows the details of one call history record. newInstance stores the record in the fragment
 * arguments, onCreateView inflates the layout and binds its views, and onViewCreated reads the
 * record back and fills date, type, usage, price, direction and number. The private helpers turn
 * raw record fields into display text: known type and unit codes become labels, and unknown codes
 * pass through unchanged. HeaderItem is a list entry of type 0, which the list screen ignores on
 * click because it opens details only for type 1 entries.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import pl.dalnevan.adapters.CallHistoryListItemI;
import pl.dalnevan.dto.CallHistoryRecordDTO;
import pl.dalnevan.model.PhoneNumber;

public class CallHistoryDetailsFragment extends DalneVanFragment {
    /**
     * Formats a two-digit day, a two-digit month and a four-digit year, then the hour on a 24-hour
     * clock and the minute.
     */
    public static final DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm");

    CustomFontTextView dateTv;
    CustomFontTextView typeTv;
    CustomFontTextView usageTv;
    CustomFontTextView priceTv;
    TableRow dateRow;
    CustomFontTextView numberTv;
    TableRow numberRow;
    CustomFontTextView directionTv;
    TableRow directionRow;

    public static CallHistoryDetailsFragment newInstance(CallHistoryRecordDTO record) {
        CallHistoryDetailsFragment details = new CallHistoryDetailsFragment();
        Bundle data = new Bundle();
        // The key must match the one read in onViewCreated. The record is stored as a
        // Serializable, so it is kept with the fragment arguments when the fragment is recreated.
        data.putSerializable("RECORD_ARG", record);
        details.setArguments(data);
        return details;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_call_history_details, container, false);
        ButterKnife.inject(this, root);
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the views keep their layout text. With arguments the record is assumed
        // non-null, because its fields are read without a check.
        if (args != null) {
            CallHistoryRecordDTO record = (CallHistoryRecordDTO) args.getSerializable("RECORD_ARG");
            ViewUtils.setTextOrEmpty(dateTv, dateFormat.format(record.date));
            ViewUtils.setTextOrEmpty(typeTv, getTypeLabel(record.type));
            ViewUtils.setTextOrEmpty(usageTv, getUsageText(record));
            ViewUtils.setTextOrEmpty(priceTv, getPriceText(record));

            // The direction row is hidden only for the exact type code DATA; every other type,
            // including unknown ones, shows it.
            ViewUtils.setVisible(directionRow, !"DATA".equals(record.type));
            ViewUtils.setTextOrEmpty(directionTv, getDirectionText(record));

            // TextUtils.isEmpty treats null and an empty string alike, so in both cases the number
            // row is hidden and numberTv is left untouched.
            final boolean shouldShowNumber = !TextUtils.isEmpty(record.number);
            ViewUtils.setVisible(numberRow, shouldShowNumber);
            if (shouldShowNumber) {
                ViewUtils.setTextOrEmpty(numberTv, PhoneNumber.formatMsisdn(record.number));
            }
        }
    }

    private String getDirectionText(CallHistoryRecordDTO record) {
        // Only the direction code OUT selects the first label; any other value, null included,
        // gets the second.
        return getString("OUT".equals(record.direction) ? R.string.call_history_details_direction_text : R.string.call_history_details_direction_text_2);
    }

    private String getPriceText(CallHistoryRecordDTO record) {
        // Two decimal places with at least one integer digit, followed by the currency suffix: a
        // price of 3.5 becomes 3.50 and 0.2 becomes 0.20.
        return String.format("%s Z\u0141", new DecimalFormat("#0.00").format(record.price));
    }

    private String getUsageText(CallHistoryRecordDTO record) {
        final DecimalFormat amountFormat = new DecimalFormat("#");
        final String unit = getUnitLabel(record.unit);
        if (isSecondsUnit(record.unit)) {
            final DecimalFormat timeFormat = new DecimalFormat("#00");
            // Seconds are split into whole minutes and a remainder. A quantity of 125 gives min 2
            // and sec 5, printed as 02:05, while 45 gives 00:45. Fractions are dropped by the int
            // casts.
            int min = record.quantity.doubleValue() >= 60 ? (int) (record.quantity.doubleValue() / 60.0) : 0;
            int sec = (int) (record.quantity.doubleValue() >= 60 ? record.quantity.doubleValue() % 60 : record.quantity.doubleValue());
            return String.format("%s:%s", timeFormat.format(min), timeFormat.format(sec));
        }
        // Other units print the quantity as a whole number followed by the unit label, so a UNIT
        // record of 3 prints 3 followed by an empty label.
        return String.format("%s %s", amountFormat.format(record.quantity), unit);
    }

    private String getUnitLabel(String unit) {
        switch (unit) {
            case "UNIT":
                return "";
            case "SECONDS":
                return "S";
        }
        return unit;
    }

    private boolean isSecondsUnit(String unit) {
        return unit.equalsIgnoreCase("SECONDS");
    }

    private String getTypeLabel(String type) {
        switch (type) {
            case "VOICE":
                return getString(R.string.call_history_details_type_label);
            case "DATA":
                return getString(R.string.call_history_details_type_label_2);
        }
        return type;
    }

    @Override
    public String getTitle() {
        return getString(R.string.call_history_details_title);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }


    public static class HeaderItem implements CallHistoryListItemI {
        public String text;

        public HeaderItem(String text) {
            this.text = text;
        }

        @Override
        public int getType() {
            return 0;
        }
    }
}
