package dortevo.framework.util;

import android.text.SpannableStringBuilder;

/**
 * Small text checks and the keyword highlight of search lists.
 */
public class StringUtil {

    private static final StringUtil instance = new StringUtil();

    private StringUtil() {
    }

    public static StringUtil getInstance() {
        return instance;
    }

    public SpannableStringBuilder highlight(String text, String keyword) {
        return TextHighlighter.getInstance().highlight(text, keyword);
    }

    /** True when the text is one or more digits only. */
    public boolean isNumeric(String text) {
        return text != null && text.matches("\\d+");
    }
}
