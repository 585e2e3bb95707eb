package dortevo.framework.util;

import java.util.List;

/**
 * Finds a name in a list of names.
 */
public class ListSearchHelper {

    private static final ListSearchHelper instance = new ListSearchHelper();

    private ListSearchHelper() {
    }

    public static ListSearchHelper getInstance() {
        return instance;
    }

    /** The index of the first entry equal to name, or -1. */
    public int indexOf(List<String> names, String name) {
        if (names == null) {
            return -1;
        }
        for (int i = 0; i < names.size(); i++) {
            String entry = names.get(i);
            if (entry == null ? name == null : entry.equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
