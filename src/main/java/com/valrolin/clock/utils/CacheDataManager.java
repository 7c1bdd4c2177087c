package com.valrolin.clock.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external cache dir).
 */
public class CacheDataManager {

    /**
     * Total size as text: "0K" when empty, else e.g. "512B", "12.5KB", "1.2MB", "1.0GB".
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        cacheSize += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes everything inside both cache folders; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children == null) return 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Bytes below 1 KB are shown as bytes, so only an empty cache gives text starting with "0".
     */
    private static String getFormatSize(long size) {
        if (size <= 0) return "0K";
        if (size < 1024) return size + "B";
        double kiloByte = size / 1024d;
        if (kiloByte < 1024) return scale(kiloByte) + "KB";
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) return scale(megaByte) + "MB";
        return scale(megaByte / 1024) + "GB";
    }

    private static String scale(double value) {
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
