/* Small replacement for the maker's library jdbase: millis to text in the application time zone (the machine's), or in UTC. */
package jdbase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class JDTimeDate {
    private static final TimeZone staticTimeZone = TimeZone.getDefault();

    private static String format(String pattern, long millis, TimeZone tz) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(tz);
        return f.format(new Date(millis));
    }

    public static String getTimeDateString4StaticTimeZone(long millis) {
        return format("yyyy-MM-dd HH:mm:ss.SSS", millis, staticTimeZone);
    }

    public static String getDateString4StaticTimeZone(long millis) {
        return format("yyyy-MM-dd", millis, staticTimeZone);
    }

    public static String getTimeString4StaticTimeZone(long millis) {
        return format("HH:mm:ss.SSS", millis, staticTimeZone);
    }

    public static String getTimeZoneString4StaticTimeZone(long millis) {
        return staticTimeZone.getDisplayName(staticTimeZone.inDaylightTime(new Date(millis)), TimeZone.SHORT);
    }

    public static String getTimeDateStringInUTC(long millis) {
        return format("yyyy-MM-dd HH:mm:ss.SSS", millis, TimeZone.getTimeZone("UTC"));
    }
}
