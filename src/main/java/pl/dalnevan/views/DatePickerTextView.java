/*
 * A text view that shows a day, month and year and opens a DatePickerDialog when tapped. It starts
 * on the current date, formatted as day.month.year with all text in the medium typeface. A picked
 * date updates the backing calendar and the text, and then calls the DateWatcher with this view's
 * start or end role. getDateRangeStart and getDateRangeEnd turn the chosen day into range bounds,
 * and reset returns the view to today.
 */
package pl.dalnevan.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.DatePicker;

import com.byoutline.secretsauce.utils.CustomTypefaceSpan;
import com.byoutline.secretsauce.views.CustomFontTextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.utils.Utility;

public class DatePickerTextView extends CustomFontTextView implements DatePickerDialog.OnDateSetListener {
    /**
     * Day and month are zero-padded to two digits and the year is inserted as-is; day 5 with month
     * index 2 gives "05.03." followed by the year.
     */
    private final String dateFormat = "%02d.%02d.%s";
    private Calendar calendar;
    private DateWatcher dateWatcher;
    private boolean isStartDate = false;
    /**
     * Kept so the picker dialog is built on the context the view was created with.
     */
    private Context context;

    public DatePickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DatePickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void setIsStartDate(boolean isStartDate) {
        this.isStartDate = isStartDate;
    }

    private void setSpannedText(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        // One span over the whole string, from 0 to its length, gives every character the medium
        // typeface.
        ssb.setSpan(new CustomTypefaceSpan("",
                        DalneVanApplication.getInstance().getMediumTypeface()),
                0, text.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        setText(ssb);
    }

    private void init() {
        // Calendar set to now, so a fresh view or one after reset shows the current day, with the
        // current time of day kept in the calendar.
        calendar = GregorianCalendar.getInstance();
        setSpannedText(
                String.format(dateFormat,
                        calendar.get(Calendar.DATE),
                        (calendar.get(Calendar.MONTH) + 1),
                        calendar.get(Calendar.YEAR)
                ));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    /**
     * Copies only day, month and year into the existing calendar, leaving its time-of-day fields
     * unchanged. It updates the text but does not call the DateWatcher.
     */
    public void setDateCalendar(Calendar date) {
        this.calendar.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DATE));
        this.calendar.set(Calendar.MONTH, date.get(Calendar.MONTH));
        this.calendar.set(Calendar.YEAR, date.get(Calendar.YEAR));

        setSpannedText(
                String.format(dateFormat, this.calendar.get(Calendar.DATE),
                        //The first month of the year in the Gregorian and Julian calendars
                        //is JANUARY which is 0; the last depends on the number of months in a year.
                        (this.calendar.get(Calendar.MONTH) + 1),
                        this.calendar.get(Calendar.YEAR)
                ));
    }

    private void showDatePicker() {
        // DatePickerDialog takes a zero-based month just like Calendar, so no +1 is applied here.
        new DatePickerDialog(getAppropriatePickerContext(), this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)).show();
    }

    private Context getAppropriatePickerContext() {
        // When the Utility device check returns true, the dialog uses a Holo light dialog theme
        // wrapper; otherwise it uses the stored context.
        if (Utility.isSamsungLollipop()) {
            return new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light_Dialog);
        } else {
            return context;
        }
    }

    public void setDateWatcher(DateWatcher dateWatcher) {
        this.dateWatcher = dateWatcher;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Month stays zero-based here, and the time-of-day fields keep their old values.
        calendar.set(year, monthOfYear, dayOfMonth);
        setSpannedText(String.format(dateFormat, dayOfMonth,
                (monthOfYear + 1),
                year));
        // The flag lets one watcher shared by a start picker and an end picker tell which one
        // changed.
        dateWatcher.onDateChanged(isStartDate);
    }

    /**
     * Replaces the calendar with a new one for the current moment, resets the text and registers
     * the click listener again.
     */
    public void reset() {
        calendar = null;
        init();
    }

    /**
     * Builds midnight of the selected day in a new calendar, leaving the view's calendar
     * untouched. With true it steps back one minute to 23:59 of the day before, so a range
     * starting there includes events at exactly midnight.
     */
    public Calendar getDateRangeStart(boolean startDate) {
        Calendar startCal = GregorianCalendar.getInstance();
        startCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        startCal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        startCal.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);

        if (startDate) {
            startCal.add(Calendar.MINUTE, -1);
        }

        return startCal;
    }

    /**
     * Returns midnight of the selected day, or 23:59:59 with milliseconds 0 on that day when the
     * flag is true.
     */
    public Calendar getDateRangeEnd(boolean endDate) {
        Calendar endCal = GregorianCalendar.getInstance();
        endCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        endCal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        endCal.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        endCal.set(Calendar.HOUR_OF_DAY, 0);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);

        if (endDate) {
            endCal.set(Calendar.HOUR_OF_DAY, 23);
            endCal.set(Calendar.MINUTE, 59);
            endCal.set(Calendar.SECOND, 59);
        }

        return endCal;
    }

    public interface DateWatcher {
        void onDateChanged(boolean isStart);
    }
}
