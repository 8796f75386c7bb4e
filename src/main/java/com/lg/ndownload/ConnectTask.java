/*
 * Probes a download's URL before any block starts. run asks for the whole file with an open-ended
 * range and follows up to MAX_REDIRECTS Location hops itself, so the listener sees each hop and
 * the request's URL is updated. It then reports either an error, or the total length together with
 * whether the server answered with a partial response.
 */
package com.lg.ndownload;

import com.va.host.download.DownloadError;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Opens the request's URL before the blocks start: follows redirects (telling the listener of
 * each), then reads the content length and whether the server serves byte ranges.
 */
public class ConnectTask implements Runnable {
    private static final int MAX_REDIRECTS = 5;

    private final DownloadRequest request;
    private final DownloadBlockListener listener;

    public ConnectTask(DownloadRequest request, DownloadBlockListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            String url = request.getUrl();
            for (int redirects = 0; ; redirects++) {
                conn = (HttpURLConnection) new URL(url).openConnection();
                // Redirects are followed by hand below, so each hop can be reported.
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                if (request.getHeaders() != null) {
                    for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
                        conn.setRequestProperty(h.getKey(), h.getValue());
                    }
                }
                // Asking for bytes=0- leaves the body whole, while a 206 reply shows that the
                // server honours ranges.
                conn.setRequestProperty("Range", "bytes=0-");
                int code = conn.getResponseCode();
                if (code >= 300 && code < 400 && conn.getHeaderField("Location") != null && redirects < MAX_REDIRECTS) {
                    listener.onUrlRedirecting(conn, request);
                    // The Location header is resolved against the current URL, so a relative
                    // target also works.
                    url = new URL(conn.getURL(), conn.getHeaderField("Location")).toString();
                    request.setUrl(url);
                    listener.onUrlRedirected(conn, url);
                    conn.disconnect();
                    continue;
                }
                if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                    listener.onConnectionError(DownloadError.HTTP_NOT_FOUND, new IOException("HTTP " + code));
                    return;
                }
                if (code >= 400) {
                    listener.onConnectionError(DownloadError.PRE_DOWNLOAD_CONNECTION_ERROR, new IOException("HTTP " + code));
                    return;
                }
                boolean rangeSupported = code == HttpURLConnection.HTTP_PARTIAL;
                // getContentLengthLong gives -1 when the length is unknown.
                long length = conn.getContentLengthLong();
                String contentRange = conn.getHeaderField("Content-Range");
                // For a reply such as "bytes 0-999/5000", the total after the slash, 5000,
                // replaces the length; a "*" total keeps the Content-Length value.
                if (rangeSupported && contentRange != null && contentRange.lastIndexOf('/') >= 0) {
                    String total = contentRange.substring(contentRange.lastIndexOf('/') + 1).trim();
                    if (!"*".equals(total)) length = Long.parseLong(total);
                }
                listener.onConnectionCompleted(length, rangeSupported);
                return;
            }
        } catch (IOException e) {
            listener.onConnectionError(DownloadError.PRE_DOWNLOAD_CONNECTION_ERROR, e);
        } catch (Exception e) {
            listener.onConnectionError(DownloadError.PRE_DOWNLOAD_INTERNAL_ERROR, e);
        } finally {
            // Disconnects the last connection opened; earlier redirect hops were disconnected
            // inside the loop.
            if (conn != null) conn.disconnect();
        }
    }
}
