package com.ixrelio.www.utils;

import java.io.File;

/**
 * The files of the advert picture folder: whether a picture is there, and removing the folder
 * with its pictures once the advert is withdrawn.
 */
final class ImageFileUtil {

    private ImageFileUtil() {
    }

    /**
     * True when the folder holds a file of that name; an empty name never matches.
     */
    static boolean hasImage(String dir, String imageName) {
        if (imageName == null || imageName.length() == 0) {
            return false;
        }
        return new File(dir, imageName).isFile();
    }

    /**
     * Deletes the files in the folder and then the folder itself; a missing folder is left alone.
     */
    static void deleteImageDir(String dir) {
        File folder = new File(dir);
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        folder.delete();
    }
}
