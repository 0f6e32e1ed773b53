/*
 * Static wrappers over TimeUtils for formatting, parsing and reading the current time, plus a URL
 * escape pair. Many names share one call: currentDate, currentTime and getCurrentDate(pattern) all
 * return getDateFormat's format, and getCurrentDate() and getCurrentTime() return the same text.
 * format and formatDate are aliases in each of their overloads. FileUtils.getDocumentName relies
 * on decodeUrl.
 */
package app.util;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;
import java.util.Date;

/**
 * 日期时间格式化工具类；未给格式时按 yyyy-MM-dd HH:mm:ss。
 */
public class DateUtils {

    public static DateFormat getDateFormat(String pattern) {
        // Every pattern-based method here ends up in this call or in a TimeUtils call that takes
        // the pattern text.
        return TimeUtils.getSafeDateFormat(pattern);
    }

    public static DateFormat currentDate(String pattern) {
        return getDateFormat(pattern);
    }

    public static DateFormat currentTime(String pattern) {
        return getDateFormat(pattern);
    }

    public static DateFormat getCurrentDate(String pattern) {
        return getDateFormat(pattern);
    }

    /** Now, in the default pattern. */
    public static String getCurrentDate() {
        return TimeUtils.getNowString();
    }

    public static String getCurrentTime() {
        return TimeUtils.getNowString();
    }

    /** Now as yyyy-MM. */
    public static String getCurrentYearMonth() {
        // Gives a four-digit year, a dash and a two-digit month.
        return TimeUtils.getNowString(getDateFormat("yyyy-MM"));
    }

    public static long nowMillis() {
        return TimeUtils.getNowMills();
    }

    /** Now, in the given format. */
    public static String formatDate(DateFormat format) {
        return TimeUtils.getNowString(format);
    }

    public static String format(DateFormat format) {
        return formatDate(format);
    }

    public static String formatDate(long millis) {
        // Uses the same default pattern as getCurrentDate(), so a stored millisecond value reads
        // the way the current time does.
        return TimeUtils.millis2String(millis);
    }

    public static String format(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }

    public static String format(Date date, String pattern) {
        return TimeUtils.date2String(date, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** Parses yyyy-MM-dd HH:mm:ss text; null when it does not parse. */
    public static Date parse(String time) {
        return TimeUtils.string2Date(time);
    }

    /** Parses yyyy-MM-dd HH:mm:ss text to milliseconds; -1 when it does not parse. */
    public static long parseTime(String time) {
        return TimeUtils.string2Millis(time);
    }

    public static String getWeekdayText(String time, DateFormat format) {
        // The time text is parsed with the given format first, so it must match that format; the
        // weekday comes back as a Chinese name.
        return TimeUtils.getChineseWeek(time, format);
    }

    /**
     * Escapes what a URL can't carry (spaces, Chinese file names...) and keeps its scheme, host and
     * separators, so that decodeUrl gives the same address back.
     */
    public static String encodeUrl(String url) {
        // Characters in the second argument are left as they are; everything else, such as spaces
        // and non-ASCII letters, becomes %XX escapes of its UTF-8 bytes, so a space becomes %20.
        return android.net.Uri.encode(url, ":/?&=#@;,$!*'()[]~");
    }

    public static String decodeUrl(String url) {
        // Turns those %XX escapes back into characters, as getDocumentName needs for file names.
        return EncodeUtils.urlDecode(url);
    }
}
