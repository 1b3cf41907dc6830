/*
 * All screen formatting goes through format, which parses with DateTime.parse and applies a Joda
 * pattern in the default locale. A null input gives an empty string, and a string that cannot be
 * parsed makes DateTime.parse throw.
 */
package app.dalvaren.attendee.utils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Reads the event start and end strings the server sends (ISO-8601, e.g. 2026-12-16T18:00:00) and
 * formats them for the screens, and writes the date strings the API takes (yyyy-MM-dd).
 */
public class DateUtils {

    private static final String API_DATE = "yyyy-MM-dd";

    public static String getDateStringForApi(DateTime dateTime) {
        return dateTime.toString(API_DATE);
    }

    /**
     * The month is 0-based, as DatePickerDialog gives it.
     */
    public static String getDateStringForApi(int year, int month, int day) {
        // Example: (2026, 11, 16) becomes 2026-12-16.
        return new LocalDate(year, month + 1, day).toString(API_DATE);
    }

    /**
     * For a list row, e.g. "Wed 16 Dec, 18:00".
     */
    public static String getFormattedDateAndTime(String dateTime) {
        return format(dateTime, "EEE d MMM, HH:mm");
    }

    /**
     * For the details screen, e.g. "Wednesday, December 16".
     */
    public static String getWeekdayMonthDay(String dateTime) {
        return format(dateTime, "EEEE, MMMM d");
    }

    public static String getHoursAndMinutes(String dateTime) {
        return format(dateTime, "HH:mm");
    }

    public static boolean checkIsEventEndDateInMoreThan24HoursThanStartDate(String start, String end) {
        if (start == null || end == null) {
            return false;
        }
        // True only when end is strictly later than start plus 24 hours, so an end exactly 24
        // hours later gives false. Example: start 16th 18:00 and end 17th 18:01 gives true.
        return DateTime.parse(end).isAfter(DateTime.parse(start).plusHours(24));
    }

    private static String format(String dateTime, String pattern) {
        if (dateTime == null) {
            return "";
        }
        return DateTime.parse(dateTime).toString(DateTimeFormat.forPattern(pattern));
    }
}
