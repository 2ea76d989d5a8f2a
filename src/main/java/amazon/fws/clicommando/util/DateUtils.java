package amazon.fws.clicommando.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Utility methods for common date/time operations
 *
 */
public class DateUtils {
    /**
     * Used to convert a Date to date time string
     */
    private static final String dateFormat = "yyyy-MM-dd HH:mm:ss";
    /**
     * Used to print date
     */
    private static final String dateLabel = "Time: %s";
    /**
     * Used to print ISO 8601 format
     */
    private static final String iso8601Format = "yyyyMMdd'T'HHmmss'Z'";

    /**
     * Used to print ISO 8601 format with separators
     */
    private static final String iso8601FormatWithSeparators = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * Used to print formatted Date
     */
    private static final String todayFormat = "yyyyMMdd";

    /**
     * Prints the current date/time in an easy readable format. The pattern used
     * for output is yyyy-MM-dd HH:mm:ss
     *
     * @return The formatted date/time string
     */
    public static final String now() {
        // A new SimpleDateFormat per call, since instances are not thread-safe. This method uses
        // the JVM default time zone, unlike the UTC methods below.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);

        return String.format(dateLabel, simpleDateFormat.format(new Date()));
    }

    /**
     * Gets the date format String
     *
     * @return The formatted date/time string
     */
    public static String getDateFormat() {
        // Returns the pattern itself, e.g. "Time: yyyy-MM-dd HH:mm:ss".
        return String.format(dateLabel, dateFormat);
    }

    /**
     * Creates a string containing the current UTC date and time as follows:
     * Pattern= "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" For Example: "2009-07-27T20:45:45.000Z"
     *
     * @return Formatted Date string
     */
    public static String getFormattedTimestampV2() {
        SimpleDateFormat df = new SimpleDateFormat(iso8601FormatWithSeparators);
        // Without UTC the literal 'Z' suffix would be attached to local time.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(new Date());
    }

    /**
     * Creates a string containing the current UTC date and time as follows:
     * Pattern= "yyyyMMdd'T'HHmmss'Z'" For Example: "20090727T204545Z"
     *
     * @return Formatted Date string
     */
    public static String getFormattedTimestampV4() {
        SimpleDateFormat df = new SimpleDateFormat(iso8601Format);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(new Date());
    }

    /**
     * Returns today's UTC date in format "yyyyMMdd"
     *
     * @return Formatted Date string
     */
    public static String getToday() {
        // A UTC date, so near midnight it can differ from the local date.
        SimpleDateFormat df = new SimpleDateFormat(todayFormat);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(new Date());
    }

    /**
     * Formats the given time in UTC as "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", the form the service reads.
     *
     * @param time the time to format
     * @return Formatted Date string
     */
    public static String formatTime(Date time) {
        SimpleDateFormat df = new SimpleDateFormat(iso8601FormatWithSeparators);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(time);
    }
}
