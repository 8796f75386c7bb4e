/*
 * Turns a per-package JSON archive configuration into include and exclude path lists, and checks
 * whether any included file exists outside the exclusions. parseArchiveConfig reads the optional
 * "data" and "sdcard" objects, each with optional "include" and "exclude" arrays, runs every entry
 * through resolvePath and builds an ArchiveConfig. hasMatchingFiles then walks each include path
 * with hasMatchingFile. The output of resolvePath depends on the external-storage and multi-user
 * flags of RuntimeConfig, so those flags must be set before parsing. The class holds no mutable
 * state and is reached through the single instance field.
 */
package archive3;

import android.content.Context;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import runtime.RuntimeConfig;

import com.blankj.utilcode.util.LogUtils;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.io.TextStreamsKt;

import storage.GameCollectionHotListAdapter;

import bean.ArchiveConfig;

public final class ArchiveUtils {
    /**
     * Has no leading slash, so in external-storage mode a path in this form gets "/" put in front
     * of it before the placeholder is handled.
     */
    private static final String DataDataPrefix = "data/data";

    public static final ArchiveUtils instance;

    static {
        ArchiveUtils archiveUtils = new ArchiveUtils();
        instance = archiveUtils;
    }

    private ArchiveUtils() {
    }

    /**
     * Parsing errors from parseArchiveConfig propagate out of this method. When the include list
     * is empty the result is false whatever the exclude list holds, so the early return only skips
     * building an empty loop.
     */
    public final boolean hasMatchingFiles(String packageName, String archiveConfigJsonStr) {
        ArchiveConfig archiveConfig = parseArchiveConfig(packageName, archiveConfigJsonStr);
        ArrayList<String> includeList = archiveConfig.getIncludeList();
        ArrayList<String> excludeList = archiveConfig.getExcludeList();
        if (includeList.isEmpty() && excludeList.isEmpty()) {
            return false;
        }
        for (String includePath : includeList) {
            if (hasMatchingFile(new File(includePath), excludeList)) {
                return true;
            }
        }
        return false;
    }

    public final String resolvePath(String packageName, String path) {
        // Paths in neither the data/data form nor the Android/data form, with or without a leading
        // slash, come back unchanged.
        if (!StringsKt.s2(path, DataDataPrefix, false, 2, null) && !StringsKt.s2(path, "/data/data", false, 2, null)) {
            if (!StringsKt.s2(path, "Android/data", false, 2, null) && !StringsKt.s2(path, "/Android/data", false, 2, null)) {
                return path;
            }
            String replace;
            if (RuntimeConfig.getInstance().isExternalStorage()) {
                // In external-storage mode the relative path is joined under the external storage
                // directory, and packageName is applied through the "%s" placeholder.
                replace = StringsKt.i2(Environment.getExternalStorageDirectory().getPath() + "/" + path, "%s", packageName, false, 4, null);
            } else {
                // Swap everything up to and including the "%s" placeholder for the real data directory
                String srcPrefix = path.substring(0, StringsKt.p3(path, "%s", 0, false, 6, null) + 2);
                // Outside external-storage mode, the part of the path before the placeholder is
                // swapped for this package directory.
                String absolutePath = GameCollectionHotListAdapter.getExternalDataDir(packageName, 0).getAbsolutePath();
                replace = StringsKt.g2(path, srcPrefix, absolutePath, false);
            }
            LogUtils.o("replace : " + replace);
            return replace;
        }
        String replace;
        if (RuntimeConfig.getInstance().isExternalStorage()) {
            String path2;
            if (StringsKt.s2(path, DataDataPrefix, false, 2, null)) {
                path2 = "/" + path;
            } else {
                path2 = path;
            }
            replace = StringsKt.i2(path2, "%s", packageName, false, 4, null);
        } else {
            // The 2 added is the length of "%s". If the placeholder sits at index 10 in
            // "data/data/%s/files", the prefix is the first 12 characters, "data/data/%s", and it
            // is swapped for the user-specific directory chosen below.
            String srcPrefix = path.substring(0, StringsKt.p3(path, "%s", 0, false, 6, null) + 2);
            String absolutePath;
            if (RuntimeConfig.getInstance().isMultiUser()) {
                absolutePath = GameCollectionHotListAdapter.getPrimaryUserFile(0, packageName).getAbsolutePath();
            } else {
                absolutePath = GameCollectionHotListAdapter.getSecondaryUserFile(0, packageName).getAbsolutePath();
            }
            replace = StringsKt.g2(path, srcPrefix, absolutePath, false);
        }
        LogUtils.o("replace : " + replace);
        return replace;
    }

    /**
     * These four builders return relative paths with no leading slash, in the form
     * "data/data/<package>" or "sdcard/Android/data/<package>".
     */
    public final String getDataDataPath(Context context) {
        return "data/data/" + context.getPackageName();
    }

    public final String getDataDataPathForPackage(String packageName) {
        return "data/data/" + packageName;
    }

    public final String getSdcardDataPath(Context context) {
        return "sdcard/Android/data/" + context.getPackageName();
    }

    public final String getSdcardDataPathForPackage(String packageName) {
        return "sdcard/Android/data/" + packageName;
    }

    /**
     * Returns true if the file, or any file below it, exists and its path contains none of the excluded paths.
     */
    public final boolean hasMatchingFile(File file, ArrayList<String> excludeFiles) {
        // A directory yields true as soon as any entry below it does. An empty directory, or one
        // whose listFiles returns null, yields false. Exclusions are tested only against files,
        // never against the directory itself.
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    if (instance.hasMatchingFile(file2, excludeFiles)) {
                        return true;
                    }
                }
            }
            return false;
        }
        // The first exclude entry that matches the file's absolute path rejects the file, whatever
        // the remaining entries are.
        for (String excludePath : excludeFiles) {
            String absolutePath = file.getAbsolutePath();
            if (StringsKt.T2(absolutePath, excludePath, false, 2, null)) {
                return false;
            }
        }
        // Include paths that do not exist fall through to here and yield false.
        return file.exists();
    }

    public final ArchiveConfig parseArchiveConfigFromFd(String packageName, ParcelFileDescriptor pfd) {
        FileDescriptor fd = pfd.getFileDescriptor();
        // The descriptor is wrapped in a Sentry-instrumented FileInputStream, and its text is
        // handed to parseArchiveConfig.
        FileInputStream fis = SentryFileInputStream.Factory.create(new FileInputStream(fd), fd);
        return parseArchiveConfig(packageName, TextStreamsKt.k(new InputStreamReader(fis)));
    }

    public final ArchiveConfig parseArchiveConfig(String packageName, String archiveConfigJsonStr) {
        try {
            ArrayList<String> includeList = new ArrayList<>();
            ArrayList<String> excludeList = new ArrayList<>();
            LogUtils.o("archiveConfig : " + archiveConfigJsonStr);
            // Malformed JSON, or an array element that getString cannot convert, throws here and
            // leaves through the catch without being wrapped.
            JSONObject configObj = new JSONObject(archiveConfigJsonStr);
            JSONObject dataDataObj = configObj.optJSONObject("data");
            if (dataDataObj != null) {
                JSONArray excludeArray = dataDataObj.optJSONArray("exclude");
                if (excludeArray != null) {
                    int length = excludeArray.length();
                    for (int it = 0; it < length; it++) {
                        LogUtils.o("data/data excludeArray.getString(" + it + ") : " + excludeArray.getString(it));
                        String string = excludeArray.getString(it);
                        excludeList.add(resolvePath(packageName, string));
                    }
                }
                JSONArray includeArray = dataDataObj.optJSONArray("include");
                if (includeArray != null) {
                    int length = includeArray.length();
                    for (int it = 0; it < length; it++) {
                        LogUtils.o("data/data includeJsonArray.getString(" + it + ") : " + includeArray.getString(it));
                        String string = includeArray.getString(it);
                        String resolvePath = resolvePath(packageName, string);
                        // Only include entries from the "data" section are deduplicated. Include
                        // entries from "sdcard" and all exclude entries are added as they are, so
                        // a path can appear twice. Entries from "data" always come before entries
                        // from "sdcard".
                        if (!includeList.contains(resolvePath)) {
                            includeList.add(resolvePath);
                        }
                    }
                }
            }
            JSONObject sdcardObj = configObj.optJSONObject("sdcard");
            if (sdcardObj != null) {
                JSONArray excludeArray = sdcardObj.optJSONArray("exclude");
                if (excludeArray != null) {
                    int length = excludeArray.length();
                    for (int it = 0; it < length; it++) {
                        LogUtils.o("sdcard excludeArray.getString(" + it + ") : " + excludeArray.getString(it));
                        String string = excludeArray.getString(it);
                        excludeList.add(resolvePath(packageName, string));
                    }
                }
                JSONArray includeArray = sdcardObj.optJSONArray("include");
                if (includeArray != null) {
                    int length = includeArray.length();
                    for (int it = 0; it < length; it++) {
                        LogUtils.o("sdcard includeJsonArray.getString(" + it + ") : " + includeArray.getString(it));
                        String string = includeArray.getString(it);
                        includeList.add(resolvePath(packageName, string));
                    }
                }
            }
            return new ArchiveConfig(includeList, excludeList);
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Declaring a return value lets this line be written as a
            // throw, so the compiler accepts the method without a trailing return.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Relative, like the path builders above.
     */
    public final String getSdcardRoot() {
        return "sdcard";
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at runtime, so checked exceptions pass
        // up without being declared.
        throw (T) thrown;
    }
}
