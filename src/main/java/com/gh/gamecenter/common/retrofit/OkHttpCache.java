/*
 * Reads and writes cached response bytes as files named by the MD5 hex of the URL plus ".1". The
 * files sit in the okhttp folder of the app's cache directory, which BaseRetrofitManager also
 * gives to OkHttp's Cache. The path is computed once and kept in a static field.
 */
package com.gh.gamecenter.common.retrofit;

import android.content.Context;

import com.gh.common.util.FileUtils;
import app.tracking.UrlTimestamper;

import java.io.File;
import java.io.IOException;

import app.utils.Md5Utils;

public class OkHttpCache {

    private static String cachePath;

    public static byte[] getCache(Context context, String url) {
        if (getCachePath(context) == null || url == null) {
            return null;
        }

        String cacheFileName = Md5Utils.stringMd5Hex(url) + ".1";
        File directory = new File(getCachePath(context));
        if (directory.isDirectory()) {
            // Scans the directory listing for the exact file name instead of opening the file
            // directly.
            for (File file : directory.listFiles()) {
                if (file.getName().equals(cacheFileName)) {
                    return FileUtils.readFile(file);
                }
            }
        }
        return null;
    }

    public static String getCachePath(Context context) {
        // Memoized on the first call, so later calls ignore the context passed in.
        if (cachePath == null) {
            cachePath = new File(context.getCacheDir(), "okhttp").getAbsolutePath();
        }
        return cachePath;
    }

    public static void putCache(Context context, String url, byte[] data) {
        if (getCachePath(context) == null || url == null || data == null) {
            return;
        }
        String cacheFileName = Md5Utils.stringMd5Hex(url) + ".1";

        File file = new File(getCachePath(context), cacheFileName);
        FileUtils.saveFile(file, data);
    }

    public static void updateCache(Context context, String url, byte[] data) {
        if (getCachePath(context) == null || url == null || data == null) {
            return;
        }
        try {
            String cacheFileName = Md5Utils.stringMd5Hex(url) + ".1";
            File file = new File(getCachePath(context), cacheFileName);
            if (file.exists()) { //如果已经存在
                file.createNewFile();
            }
            FileUtils.saveFile(file, data);

            // Also writes the same bytes under the URL with its timestamp removed, so a lookup
            // without the timestamp finds this data; the recursion repeats while the stripped URL
            // still contains "timestamp".
            if (url.contains("timestamp")) {
                updateCache(context, UrlTimestamper.removeTimestamp(url), data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
