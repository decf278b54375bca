package com.vallelia.barrage.utils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the file at path; false when there was none or it could not be removed.
     */
    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }
}
