package com.gh.gamecenter.changeskin;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The network side of the skin patch check in ChangeSkinUtils: the patch list pages and the patch
 * files, reported to its handler with the SkinConfig message codes.
 */
public class DownloadUtils {

    /**
     * Fetches one patch list page on a background thread: MSG_DOWNLOAD_OVER carries the body text
     * ("" when the page is empty), MSG_NETWORK_ERROR reports a failed request.
     */
    public static void downloadJson(final String urlPath, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    download(urlPath, body);
                    handler.sendMessage(handler.obtainMessage(SkinConfig.MSG_DOWNLOAD_OVER, body.toString("UTF-8")));
                } catch (IOException e) {
                    handler.sendEmptyMessage(SkinConfig.MSG_NETWORK_ERROR);
                }
            }
        }).start();
    }

    /**
     * Saves one patch file at filePath on the calling thread (ChangeSkinUtils' download thread):
     * MSG_PROGRESS_UPDATE once it is written; a failed download pauses the update there.
     */
    public static void saveUrlToFile(String filePath, String url, Handler handler) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            download(url, out);
            handler.sendEmptyMessage(SkinConfig.MSG_PROGRESS_UPDATE);
        } catch (IOException e) {
            ChangeSkinUtils.NetWorkErrorControl();
        }
    }

    private static void download(String url, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
