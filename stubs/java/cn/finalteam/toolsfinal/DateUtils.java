// Stand-in for the toolsfinal library (cn.finalteam.toolsfinal), written from this app's callers.
package cn.finalteam.toolsfinal;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /** Formats the date with the SimpleDateFormat pattern. */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
