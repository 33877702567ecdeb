/*
 * Keeps a start and an end DatePickerTextView consistent as a date range. setupDefault or
 * setupLongRange must run first: they store the pickers, register this manager as the DateWatcher
 * of both and preset the start date. Most other methods call checkInitialized, which throws until
 * then. Each change reported through onDateChanged reads both pickers and counts the days
 * inclusively; adjustRange then moves pickers so the span stays within rangeDays, neither date
 * lies after now and the end does not precede the start.
 */
package pl.dalnevan.managers;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import pl.dalnevan.views.DatePickerTextView;

public class DatePickManager implements DatePickerTextView.DateWatcher {

    /**
     * Pickers for start and end dates
     */
    private DatePickerTextView startPicker;
    private DatePickerTextView endPicker;

    /**
     * Currently selected dates
     */
    private Calendar startCalendar;
    private Calendar endCalendar;

    /**
     * Used when the end date moves past the range: the start is reset to 29 days before the end,
     * or fewer when rangeDays is smaller.
     */
    private final int defaultStartOffsetDays = -29;

    private final int millisPerDay = 1000 * 60 * 60 * 24;

    /**
     * Remembers which setup ran, so refresh presets the start date the same way.
     */
    private boolean useLongRange=false;

    /**
     * Maximum span in days: 30 after construction, and replaced in setup only by a positive
     * rangeDays.
     */
    private int rangeDays = 0;



    public DatePickManager(final Context context) {
        rangeDays = 30;
    }

    private void initialize(final DatePickerTextView startPicker,
                            final DatePickerTextView endPicker,
                            final int rangeDays,boolean longRange) {

        // Both calendars start at the current time, so checkInitialized passes as soon as the
        // pickers are stored; onDateChanged later replaces them with the picker values.
        startCalendar = GregorianCalendar.getInstance();
        endCalendar = GregorianCalendar.getInstance();

        this.startPicker = startPicker;
        this.endPicker = endPicker;
        if (rangeDays > 0) {
            this.rangeDays = rangeDays;
        }

        checkInitialized();
        applyPickers(longRange);
    }

    public void setupDefault( final DatePickerTextView startPicker,
                      final DatePickerTextView endPicker,
                      final int rangeDays) {
        useLongRange = false;
        initialize(startPicker, endPicker, rangeDays,useLongRange);
    }

    public void setupLongRange( final DatePickerTextView startPicker,
                              final DatePickerTextView endPicker,
                              final int rangeDays) {
        useLongRange = true;
        initialize(startPicker, endPicker, rangeDays,useLongRange);
    }

    private void applyPickers(boolean longRange) {
        startPicker.setIsStartDate(true);
        startPicker.setDateWatcher(this);
        endPicker.setIsStartDate(false);
        endPicker.setDateWatcher(this);

        setDefaultDate(longRange);
    }

    private void setDefaultDate(boolean longRange) {
        Calendar cal = GregorianCalendar.getInstance();
        // Only the start picker is moved, back rangeDays days in long-range mode or two days
        // otherwise. Example: rangeDays 30 in long-range mode puts the start 30 days before now.
        cal.add(Calendar.DAY_OF_MONTH, longRange ? -rangeDays : -2);
        startPicker.setDateCalendar(cal);
    }

    private void checkInitialized() {
        if (startPicker == null
                || endPicker == null
                || startCalendar == null
                || endCalendar == null) {
            throw new IllegalStateException("All required fields in manager must be initialized, call activate() to do this");
        }
    }

    public boolean isNotInitialized() {
        // Turns the IllegalStateException from checkInitialized into a boolean for callers that
        // must not throw.
        try {
            checkInitialized();
            return false;
        } catch (IllegalStateException exception) {
            return true;
        }
    }

    public void resetStartPicker() {
        checkInitialized();
        startPicker.reset();
    }

    public void resetEndPicker() {
        checkInitialized();
        endPicker.reset();
    }

    public void refresh() {
        checkInitialized();

        setDefaultDate(useLongRange);
    }

    public void setDates(Calendar start, Calendar end) {
        checkInitialized();
        startPicker.setDateCalendar(start);
        endPicker.setDateCalendar(end);
    }

    public Calendar getEndSelected() {
        return endPicker.getDateRangeStart(true);
    }

    public Calendar getEndLimit() {
        return endPicker.getDateRangeEnd(true);
    }

    public Calendar getStartLimit() {
        return startPicker.getDateRangeEnd(false);
    }

    public Calendar getStartSelected() {
        return startPicker.getDateRangeStart(false);
    }

    @Override
    public void onDateChanged(boolean isStart) {
        checkInitialized();
        startCalendar = startPicker.getDateRangeStart(false);
        endCalendar = endPicker.getDateRangeStart(true);

        Date start = startCalendar.getTime();
        Date end = endCalendar.getTime();
        // This tells us number of days between start and end of given date range!
        int dayCount = Math.round((end.getTime() + millisPerDay - start.getTime()) / millisPerDay);

        // Example: a start at midnight on the 1st and an end at midnight on the 3rd give (2 + 1)
        // days, so dayCount is 3. The long division truncates before Math.round, so partial days
        // are dropped.
        adjustRange(start, end, startCalendar, endCalendar, dayCount, isStart);
    }

    private void adjustRange(Date start, Date end, Calendar startCal, Calendar endCal, int dayCount, boolean isStart) {
        // When the span is too long, the picker opposite the one just changed is moved; the
        // clamping below runs on every call.
        if (dayCount > rangeDays) {
            Calendar calendar = Calendar.getInstance();
            if (isStart) {

                // Start changed: the end becomes the start day plus rangeDays, keeping the current
                // time of day. Example: rangeDays 30 and a start of March 1 set the end to March
                // 31.
                calendar.set(Calendar.DAY_OF_MONTH, startCalendar.get(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.MONTH, startCalendar.get(Calendar.MONTH));
                calendar.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR));
                calendar.add(Calendar.DAY_OF_MONTH, rangeDays);
                endPicker.setDateCalendar(calendar);
            } else {
                calendar.set(Calendar.DAY_OF_MONTH, endCalendar.get(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.MONTH, endCalendar.get(Calendar.MONTH));
                calendar.set(Calendar.YEAR, endCalendar.get(Calendar.YEAR));
                // End changed: the start becomes the end day minus 29 days, or minus rangeDays
                // when that is smaller. Example: rangeDays 7 and an end of March 20 set the start
                // to March 13.
                calendar.add(Calendar.DAY_OF_MONTH, Math.max(defaultStartOffsetDays, -rangeDays));
                startPicker.setDateCalendar(calendar);
            }
        }

        Calendar now = Calendar.getInstance();

        // These two checks use the calendars read before any adjustment, so a picked date in the
        // future is pulled back to now.
        if (endCal.after(now)) {
            endPicker.setDateCalendar(now);
        }

        if (startCal.after(now)) {
            startPicker.setDateCalendar(now);
        }

        if (startPicker.getDateRangeStart(false).equals(endPicker.getDateRangeStart(true))) {
            final Calendar endCalendar = endPicker.getDateRangeStart(true);
            startPicker.setDateCalendar(endCalendar);
        }

        // Re-reads the pickers, so dates moved by the range adjustment, such as an end set
        // rangeDays after the start, are also kept from passing now.
        if (startPicker.getDateRangeStart(false).after(now)) {
            startPicker.setDateCalendar(now);
        }

        if (endPicker.getDateRangeStart(true).after(now)) {
            endPicker.setDateCalendar(now);
        }

        // Uses the dates as picked before adjustment: when the start lay after the end, the end
        // picker takes the start picker's current date.
        if (start.getTime() > end.getTime() || end.getTime() < start.getTime()) {
            endPicker.setDateCalendar(startPicker.getDateRangeStart(false));
        }
    }
}
