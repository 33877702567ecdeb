/*
 * Checks how DateUtils prints a date and how it counts calendar days from now to a date.
 */
package pl.dalnevan.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.Test;

/** Dates as the dashboard and bundle screens print them. */
public class DateUtilsTest {

    @Test
    public void showsDayMonthYear() {
        // The time of day, 14:30, does not reach the output.
        assertEquals("05.03.2026", DateUtils.toDisplayValue(new GregorianCalendar(2026, Calendar.MARCH, 5, 14, 30).getTime()));
    }

    @Test
    public void countsCalendarDaysWhateverTheHour() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 23);
        day.set(Calendar.MINUTE, 59);
        assertEquals(0, DateUtils.daysUntil(day.getTime()));

        // Three days ahead at 00:01 counts as 3, even though fewer than 72 hours may lie ahead.
        day.add(Calendar.DAY_OF_MONTH, 3);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 1);
        assertEquals(3, DateUtils.daysUntil(day.getTime()));

        day.add(Calendar.DAY_OF_MONTH, -4);
        // Going back 4 days lands on yesterday at 00:01, which counts as -1.
        assertEquals(-1, DateUtils.daysUntil(day.getTime()));
    }
}
