package pl.dalnevan.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import pl.dalnevan.Constants;

/**
 * Dates as the screens show them.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The day of the date in the app's date format, e.g. 05.03.2026.
     */
    public static String toDisplayValue(Date date) {
        return Constants.dateFormat.format(date);
    }

    /**
     * Calendar days from today to the day of the date: 0 on that day, 1 the day before, negative
     * once it has passed. The time of day does not count.
     */
    public static int daysUntil(Date date) {
        long today = startOfDay(new Date());
        long day = startOfDay(date);
        // Rounded, because a day across a daylight-saving change is an hour shorter or longer.
        return Math.round((day - today) / (float) TimeUnit.DAYS.toMillis(1));
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
