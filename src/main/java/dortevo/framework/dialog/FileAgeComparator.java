package dortevo.framework.dialog;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first.
 */
class FileAgeComparator implements Comparator<File> {

    @Override
    public int compare(File a, File b) {
        long diff = b.lastModified() - a.lastModified();
        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
    }
}
