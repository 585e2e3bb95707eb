package dortevo.framework.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a keyword in a text (ignoring case), for search results.
 */
public class TextHighlighter {

    /** The colour of a match: the app's blue. */
    public static final int HIGHLIGHT_COLOR = 0xFF1C99E6;

    private static final TextHighlighter instance = new TextHighlighter();

    private TextHighlighter() {
    }

    public static TextHighlighter getInstance() {
        return instance;
    }

    public SpannableStringBuilder highlight(String text, String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || keyword == null || keyword.length() == 0) {
            return builder;
        }
        String lowerText = text.toLowerCase();
        String lowerKey = keyword.toLowerCase();
        int from = 0;
        int at;
        while ((at = lowerText.indexOf(lowerKey, from)) >= 0) {
            builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), at, at + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = at + keyword.length();
        }
        return builder;
    }
}
