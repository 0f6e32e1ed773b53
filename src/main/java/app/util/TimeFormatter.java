/*
 * Formats a count of seconds as hh:mm:ss with each field padded to two digits; hours are not
 * wrapped, so 3725 gives "01:02:05" and 360000 gives "100:00:00".
 */
package app.util;

public class TimeFormatter {

    public static String format(long seconds) {
        StringBuffer buffer = new StringBuffer();
        long hour = seconds / 3600;
        if (hour < 10) {
            buffer.append(0);
        }
        buffer.append(hour);
        buffer.append(":");

        long leftSeconds = seconds % 3600;
        long minute = leftSeconds / 60;
        if (minute < 10) {
            buffer.append(0);
        }
        buffer.append(minute);
        buffer.append(":");

        leftSeconds = leftSeconds % 60;
        if (leftSeconds < 10) {
            buffer.append(0);
        }
        buffer.append(leftSeconds);
        return buffer.toString();
    }
}
