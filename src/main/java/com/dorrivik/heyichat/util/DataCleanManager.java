/*
 * Adds up and deletes the contents of the app's internal and external cache folders. Both public
 * methods walk each folder with recursive helpers that accept a null folder.
 */
package com.dorrivik.heyichat.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Measures and empties the internal and external cache folders.
 */
public class DataCleanManager {
    public static String getTotalCacheSize(Context context) throws Exception {
        // Bytes from both folders, turned into KB. A missing external folder counts as 0.
        double kb = (size(context.getCacheDir()) + size(context.getExternalCacheDir())) / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        // Example: 3,145,728 bytes is 3072 KB, which is not under 1024, so the result is "3.00MB".
        // Locale.US keeps the dot as the decimal mark.
        return kb < 1024 * 1024 ? String.format(Locale.US, "%.2fMB", kb / 1024)
                : String.format(Locale.US, "%.2fGB", kb / 1024 / 1024);
    }

    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long size(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File f : files) {
            size += size(f);
        }
        return size;
    }

    /**
     * Children are emptied first, so each directory is already empty when it is deleted. The two
     * cache folders themselves are kept.
     */
    private static void clear(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                clear(f);
                f.delete();
            }
        }
    }
}
