package dortevo.framework.util;

import java.util.List;

/**
 * Writes a list as one comma-separated text.
 */
public class ListFormatter {

    private static final ListFormatter instance = new ListFormatter();

    private ListFormatter() {
    }

    public static ListFormatter getInstance() {
        return instance;
    }

    public String join(List<String> items) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(items.get(i));
        }
        return sb.toString();
    }
}
