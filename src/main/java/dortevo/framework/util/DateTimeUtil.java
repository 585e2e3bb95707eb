package dortevo.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads the times the server sends: "/Date(1466000000000)/" (optionally with a "+0800" offset),
 * plain epoch milliseconds, or "yyyy-MM-dd[ HH:mm[:ss]]" / "yyyy-MM-ddTHH:mm:ss" text.
 */
public class DateTimeUtil {

    private static final DateTimeUtil instance = new DateTimeUtil();

    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"
    };

    private DateTimeUtil() {
    }

    public static DateTimeUtil getInstance() {
        return instance;
    }

    /** Epoch milliseconds of the time text; 0 when the text holds no time. */
    public long toMillis(String time) {
        if (time == null) {
            return 0;
        }
        String text = time.trim();
        if (text.startsWith("\"") && text.endsWith("\"") && text.length() > 1) {
            text = text.substring(1, text.length() - 1);
        }
        int open = text.indexOf("Date(");
        if (open >= 0) {
            int start = open + 5;
            int end = start;
            if (end < text.length() && text.charAt(end) == '-') {
                end++;
            }
            while (end < text.length() && Character.isDigit(text.charAt(end))) {
                end++;
            }
            return parseLong(text.substring(start, end));
        }
        if (text.matches("-?\\d+")) {
            return parseLong(text);
        }
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return format.parse(text).getTime();
            } catch (ParseException e) {
                // next pattern
            }
        }
        return 0;
    }

    private static long parseLong(String digits) {
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
