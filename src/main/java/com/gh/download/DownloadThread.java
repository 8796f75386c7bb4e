/*
 * Performs one HTTP download on a worker thread, resuming from the current length of the target
 * file with a Range header. Before writing, it compares the response ETag with the entity's stored
 * ETag. A mismatch is reported as hijack, except for two source hosts served from their mirrors:
 * there a replacement ETag is fetched from a lookup endpoint once and the download restarts. Bytes
 * are streamed in 2048-byte chunks, each chunk is reported to the listener, and the loop stops
 * once setStatus has set pause or cancel. The first exception triggers one full retry, and a later
 * one is reported as timeout or neterror.
 */
package com.gh.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.gh.common.util.HttpsUtils;
import com.gh.common.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadThread extends Thread {

    private DownloadEntity entity;
    private DownloadListener listener;
    /**
     * Set from outside through setStatus and checked after each chunk; null means the loop keeps
     * reading.
     */
    private DownloadStatus status;
    private Context context;

    public DownloadThread(Context context, DownloadEntity entity, DownloadListener listener) {
        this.entity = entity;
        this.listener = listener;
        this.context = context;
    }

    /**
     * 从服务器获取下载地址对应的eTag
     */
    private String fetchEtag(String url) {
        HttpURLConnection conn = null;
        try {
            // The target URL is percent-encoded and the current time is appended as an extra query
            // part, so each request is distinct; null is returned on a non-200 answer, an I/O
            // error or JSON without an etag key.
            String destination = "https://files.site-b.example/etag?url=" + URLEncoder.encode(url, "utf-8") + "&" + System.currentTimeMillis();
            URL mUrl = new URL(destination);
            conn = (HttpURLConnection) mUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            conn.setDoInput(true);
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                byte[] b = new byte[2048];
                int len;
                while ((len = in.read(b)) != -1) {
                    bao.write(b, 0, len);
                }
                bao.flush();

                JSONObject jsonObject = new JSONObject(bao.toString("utf-8"));
                String _eTag = jsonObject.getString("etag");
                return _eTag;
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }



    /**
     * HTTPS goes through HttpsUtils. The Range value "bytes=N-" asks for byte N to the end, so 0
     * for a new file asks for the whole body. The connection opens on the first getResponseCode
     * call.
     */
    private HttpURLConnection openConnection2(URL url, long startPosition) throws Exception {
        HttpURLConnection conn = null;

        if("https".equals(url.getProtocol())) {
            conn = HttpsUtils.getHttpsURLConnection(url);
        } else {
            conn = (HttpURLConnection) url.openConnection();
        }
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(5 * 1000);
        conn.setReadTimeout(5 * 1000);
        conn.setDoInput(true);
        conn.setRequestProperty("RANGE", "bytes=" + startPosition + "-");
        conn.setInstanceFollowRedirects(true);
        return conn;
    }

    private void download() {
        Utils.logResult("url = "+this.entity.getUrl());
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        if (!TextUtils.isEmpty(entity.getUrl())) {
            try {
                File file = new File(entity.getPath());
                // Creates missing parent directories and an empty file so that file.length() below
                // is 0 for a new download.
                if (!file.exists()) {
                    File parentFile = file.getParentFile();
                    if (parentFile.exists() || parentFile.mkdirs()) {
                        file.createNewFile();
                    }
                }

                long startPosition = file.length();

                URL url = new URL(entity.getUrl());

                HttpURLConnection conn = openConnection2(url, startPosition);

                Utils.logError(DownloadThread.class.getSimpleName(), "startPosition-->" + startPosition);

                // 处理HTTP 301、302重定向
                int code = conn.getResponseCode();

                // One extra redirect hop is followed by hand, since HttpURLConnection does not
                // follow redirects between HTTP and HTTPS; the same start position is sent again.
                if (code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP) {
                    String location = conn.getHeaderField("Location");
                    Utils.logResult("location = "+location);
                    URL furl = new URL(location);
                    conn = openConnection2(furl, startPosition);
                    code = conn.getResponseCode();
                }

                Utils.logResult("code = "+ code);

                // A 404 becomes notfound, for which the task deletes the file and the stored
                // record.
                if (code == 404) {
                    listener.onStatusChanged(DownloadStatus.notfound);
                    Utils.logError(DownloadThread.class.getSimpleName(), "error-->404 Not Found");
                    return;
                }
                String eTag = conn.getHeaderField("ETag");

                // Strips surrounding quotes, so a header value of "abc" in quotes becomes abc.
                if (!TextUtils.isEmpty(eTag) && eTag.startsWith("\"") && eTag.endsWith("\"")) {
                    eTag = eTag.substring(1, eTag.length() - 1);
                }

                String eTag2 = entity.getETag();

                // 校验eTag
                boolean isEqual = (TextUtils.isEmpty(eTag2) || eTag2.equals(eTag));
                if (!isEqual) {
                    // 对备用下载源尝试检验eTag
                    if (!entity.isChange() && "files.site-a.example".equals(new URL(entity.getUrl()).getHost())) {

                        if ("mirror2.site-a.example".equals(conn.getURL().getHost())
                                || "mirror1.site-a.example".equals(conn.getURL().getHost())) {

                            String _eTag = fetchEtag(entity.getUrl());
                            if (!TextUtils.isEmpty(_eTag)) {
                                entity.setETag(_eTag);
                                entity.setChange(true);
                                download();
                                return;
                            }
                        }
                    }

                    // 对备用下载源尝试检验eTag
                    if (!entity.isChange() && "files.site-b.example".equals(new URL(entity.getUrl()).getHost())) {

                        if ("mirror2.site-b.example".equals(conn.getURL().getHost())
                                || "mirror1.site-b.example".equals(conn.getURL().getHost())) {

                            String _eTag = fetchEtag(entity.getUrl());
                            if (!TextUtils.isEmpty(_eTag)) {
                                entity.setETag(_eTag);
                                entity.setChange(true);
                                download();
                                return;
                            }
                        }
                    }

                    Utils.logResult("eTag = "+ eTag);
                    Utils.logResult("eTag2 = "+ eTag2);
                    // The hijack message is the final URL after redirects, which the task stores
                    // as the entity error before deleting the file.
                    listener.onStatusMessage(DownloadStatus.hijack, conn.getURL().toString());
                    Utils.logError(DownloadThread.class.getSimpleName(), "error-->链接被劫持");
                    return;
                }
                // getContentLength is -1 when unknown and, for a ranged answer, counts only the
                // remaining bytes; the size is recorded only when none is known, which on a first
                // download from byte 0 is the whole file.
                long contentLength = conn.getContentLength();
                if (entity.getSize() == 0) {
                    entity.setSize(contentLength);
                    DownloadDao.getInstance(context).saveEntity(entity);
                    Utils.logError(DownloadThread.class.getSimpleName(), "记录第一次长度");
                }

                Utils.logError(DownloadThread.class.getSimpleName(), "progress:" + entity.getProgress() + "/curfilesize:" + file.length() + "=====contentLength:" + contentLength + "/ totalSize:" + entity.getSize());

                bis = new BufferedInputStream(conn.getInputStream());
                // Appends only when the file already has bytes and the server answered 206; a 200
                // means the Range was ignored and the full body follows, so the file is
                // overwritten.
                if (file.length() > 0 && code == HttpURLConnection.HTTP_PARTIAL)
                    bos = new BufferedOutputStream(new FileOutputStream(entity.getPath(), true));
                else
                    bos = new BufferedOutputStream(new FileOutputStream(entity.getPath()));

                int size;
                byte[] buf = new byte[2048];

                while ((size = bis.read(buf)) != -1) {
                    bos.write(buf, 0, size);
                    // Progress is the length of the file on disk rather than a running count.
                    listener.onProgress(file.length(), size);
                    // The stop flag is checked only after a chunk is written, so pause or cancel
                    // takes effect at the next read.
                    if (status == DownloadStatus.pause || status == DownloadStatus.cancel) {
                        listener.onStatusChanged(status);
                        break;
                    }
                }
                bos.flush();
                Utils.logError(DownloadThread.class.getSimpleName(), "flush==>" + file.length() + ",progress==>" + entity.getProgress() + ",size==>" + entity.getSize());

                // 对应用私有目录下的文件设置读写和可执行权限
                if (entity.getPath().contains("/data/data/com.gh.gamecenter")) {
                    try {
                        // Mode 755 gives the owner full access and everyone else read and execute;
                        // a failure here is only printed.
                        Runtime.getRuntime().exec("chmod 755 " + entity.getPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Done is reported only when the file length equals the recorded size, so after a
                // pause or cancel break nothing more is reported here.
                if (file.length() == entity.getSize()) {
                    listener.onStatusChanged(DownloadStatus.done);
                }
            } catch (Exception e) {
                // The reset flag allows one retry per entity: the output is closed and download()
                // reopens from the current file length. With the flag already set, the exception
                // is reported with its stack trace as the message, as timeout or neterror.
                if (!entity.isReset()) {
                    entity.setReset(true);
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        }
                        bos = null;
                    }
                    download();
                } else {
                    String stackTrace = Log.getStackTraceString(e);
                    // A SocketTimeoutException or a message containing "connection timeout" counts
                    // as timeout; anything else is neterror.
                    if (e instanceof SocketTimeoutException || (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("connection timeout"))) {
                        listener.onStatusMessage(DownloadStatus.timeout, stackTrace);
                    } else {
                        listener.onStatusMessage(DownloadStatus.neterror, stackTrace);
                    }
                    Utils.logError(DownloadThread.class.getSimpleName(), "exception-->" + e.toString());
                }
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // An empty URL is reported as notfound, so the task deletes any file and stored
            // record.
            listener.onStatusChanged(DownloadStatus.notfound);
            Utils.logError(DownloadThread.class.getSimpleName(), "error-->url is empty");
        }
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    @Override
    public void run() {
        super.run();
        // The whole download, including retries and the ETag restart, runs synchronously on this
        // thread.
        download();
    }
}
