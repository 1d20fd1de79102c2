/*
 * Parses date-time strings into epoch milliseconds and compares two strings in the fixed pattern
 * yyyy-MM-dd HH:mm:ss.
 */
package app.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * True only when end is strictly earlier than start; equal instants give a difference of zero
     * and so return false.
     */
    public static boolean isBefore(String start, String end){
        long a = parseTime(start,"yyyy-MM-dd HH:mm:ss");
        long b = parseTime(end,"yyyy-MM-dd HH:mm:ss");
        long c=b-a;
        return c<0;
    }

    public static long parseTime(String dateStr, String formatStr) {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state and
        // is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
        // Fallback result: if parsing fails, the exception is printed and the current time is
        // returned instead.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return date.getTime();
    }
}
