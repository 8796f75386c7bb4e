package app.tracking;

import android.content.Context;
import android.os.Environment;

import com.gh.common.util.SPUtils;

import java.io.File;

import java.io.IOException;

/**
 * File helpers as the platform icon download calls them: the download reports its state as a
 * return value instead of throwing.
 */
public class FileUtils {

    /**
     * Downloads urlStr to savePath; returns the HTTP response code, or -1 when the transfer fails.
     */
    public static int downloadFile(String urlStr, String savePath) {
        try {
            return com.gh.common.util.FileUtils.downloadFile(urlStr, savePath);
        } catch (IOException e) {
            return -1;
        }
    }

    /** Deletes a file or a whole directory tree; a null file (e.g. no external cache dir) is skipped. */
    public static boolean deleteRecursively(java.io.File file) {
        return file != null && kotlin.io.FilesKt.deleteRecursively(file);
    }

    public static String getPlatformPicDir(Context context) {
        return com.gh.common.util.FileUtils.getPlatformPicDir(context);
    }

    /** The MIME type of a file from its extension (e.g. "video/mp4" for ".mp4"), or null when unknown. */
    public static String getMediaMimeType(Context context, String path) {
        String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(java.util.Locale.ROOT));
    }

    private static final String KEY_USE_EXTERNAL_DOWNLOAD_DIR = "use_external_download_dir";

    /** Whether downloads go to the external directory (the default, as getDownloadDir first tries it). */
    public static boolean isUsingExternalDownloadDir() {
        return SPUtils.getBoolean(KEY_USE_EXTERNAL_DOWNLOAD_DIR, true);
    }

    public static void setUseExternalDownloadDir(boolean useExternal) {
        SPUtils.setBoolean(KEY_USE_EXTERNAL_DOWNLOAD_DIR, useExternal);
    }

    /** The download directory on external storage, where getDownloadDir puts files when it may. */
    public static String getExternalRootDir(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "gh-download";
    }
}
