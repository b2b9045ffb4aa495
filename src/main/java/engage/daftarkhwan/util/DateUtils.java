/*
 * Formats and parses dates in the locale held by LocaleHolder.DEFAULT_LOCALE and the device's
 * default time zone. Each call builds its own SimpleDateFormat. Failures are logged and turned
 * into "", null or 0 depending on the method. The exception is reformatDate, which catches only
 * ParseException and so lets a bad pattern's IllegalArgumentException through.
 */
package engage.daftarkhwan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class DateUtils implements PhotoOptions.LocaleHolder
{

    /**
     * Two-digit month keys map to short names, except June and July, which are written in full.
     */
    private static HashMap<String, String> MONTH_NAMES = new HashMap<>();

    static {
        MONTH_NAMES.put("01", "Jan");
        MONTH_NAMES.put("02", "Feb");
        MONTH_NAMES.put("03", "Mar");
        MONTH_NAMES.put("04", "Apr");
        MONTH_NAMES.put("05", "May");
        MONTH_NAMES.put("06", "June");
        MONTH_NAMES.put("07", "July");
        MONTH_NAMES.put("08", "Aug");
        MONTH_NAMES.put("09", "Sep");
        MONTH_NAMES.put("10", "Oct");
        MONTH_NAMES.put("11", "Nov");
        MONTH_NAMES.put("12", "Dec");
    }

    public static String formatMillis(long millis, String format)
    {
        try
        {
            // A new formatter for each call avoids sharing SimpleDateFormat, which is not
            // thread-safe.
            SimpleDateFormat formatter = new SimpleDateFormat(format, DEFAULT_LOCALE);
            return formatter.format(new Date(millis));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Parses s with originalFormat and rewrites it with newFormat. For example, "09:30" with
     * "HH:mm" and "h:mm a" gives "9:30 AM" in an English locale. An unparseable s gives "".
     */
    public static String reformatDate(String originalFormat, String s, String newFormat)
    {
        try
        {
            Date date = new SimpleDateFormat(originalFormat, DEFAULT_LOCALE).parse(s);
            return new SimpleDateFormat(newFormat, DEFAULT_LOCALE).format(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatDate(Date date, String format)
    {
        try
        {
            SimpleDateFormat formatter = new SimpleDateFormat(format, DEFAULT_LOCALE);
            return formatter.format(date);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null on any failure, including a bad pattern or text, so callers must check for null
     * before use.
     */
    public static Date parseDate(String date, String format)
    {
        try
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, DEFAULT_LOCALE);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            return simpleDateFormat.parse(date);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Parses like parseDate but returns epoch milliseconds, or 0 on any failure.
     */
    public static long parseDateToMillis(String date, String format)
    {
        try
        {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, DEFAULT_LOCALE);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            Date d = simpleDateFormat.parse(date);
            return d.getTime();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return 0;
        }
    }

}
