package com.meldelix.words2.common.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The app's own cache directory: the external one when mounted, else the internal one.
     * Null when neither is available.
     */
    public static File getIndividualCacheDirectory(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null || (!cacheDir.exists() && !cacheDir.mkdirs())) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir;
    }
}
