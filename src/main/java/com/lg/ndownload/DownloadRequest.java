/*
 * Mutable description of one download: its address, cookie, target folder, MIME type, id,
 * callbacks, engine, executor, priority and extra headers. DownloadRequestBuilder fills it through
 * the full constructor, which supplies a default engine and an empty header map; the no-arg
 * constructor leaves those null. The timeout getters map values of -1 or below to fixed
 * five-second defaults.
 */
package com.lg.ndownload;

import java.util.HashMap;
import java.util.concurrent.Executor;

import com.lg.ndownload.rx.DownloadEventListener;

import com.gh.download.DownloadListener;

public class DownloadRequest {

    public static final int CONNECT_TIMEOUT = 5000;

    public static final int READ_TIMEOUT = 5000;

    public int connectTimeout = -1;

    public DownloadListener listener;

    public DownloadEventListener resolver;

    public String cookie;

    public HashMap<String, String> headers;

    public String dirPath;

    public String mimeType;

    public int readTimeout = -1;

    public String uniqueId;

    public String url;

    /**
     * Stays -1 only with the no-arg constructor; the full constructor overwrites it with whatever
     * priority it is given.
     */
    public int priority = -1;

    public DownloadEngine engine;

    public Executor executor;

    public DownloadRequest() {
    }

    public int getConnectTimeout() {
        int mConnectTimeout = this.connectTimeout;
        // Any value above -1 is kept as given: -1 yields 5000, while 0 or 1500 come back
        // unchanged.
        return mConnectTimeout > -1 ? mConnectTimeout : CONNECT_TIMEOUT;
    }

    public DownloadEventListener getResolverInstance() {
        return resolver;
    }

    public int getPriority() {
        return priority;
    }

    public DownloadEngine getEngine() {
        return engine;
    }

    public Executor getExecutor() {
        return executor;
    }

    public String getCookie() {
        String cookie = this.cookie;
        // A null cookie reads as an empty string, so callers never get null here.
        return cookie == null ? "" : cookie;
    }

    public String getFinalUrl() {
        // Reads headers directly, so headers must be non-null: the full constructor ensures it,
        // while a no-arg instance needs setHeaders or getHeaders first. A redirect entry under
        // this key takes precedence over url.
        if (headers.containsKey("download_redirected_url")) {
            return headers.get("download_redirected_url");
        } else {
            return url;
        }
    }

    public DownloadListener getListener() {
        return this.listener;
    }

    public DownloadEventListener getResolver() {
        return this.resolver;
    }

    public HashMap<String, String> getHeaders() {
        HashMap<String, String> output = headers;
        // Creates and stores an empty map on the first call, so later callers share and can add to
        // the same map.
        if (output == null) {
            output = new HashMap<>();
            headers = output;
        }

        return output;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getReadTimeout() {
        int mReadTimeout = this.readTimeout;
        return mReadTimeout > -1 ? mReadTimeout : READ_TIMEOUT;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUrl() {
        return url;
    }

    public void setConnectTimeout(int timeout) {
        connectTimeout = timeout;
    }

    public void setResolver(DownloadEventListener downloadCallback) {
        resolver = downloadCallback;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    /**
     * Same effect as setResolver; getResolver and getResolverInstance both read the field this
     * writes.
     */
    public void setHandler(DownloadEventListener downloadCallback) {
        resolver = downloadCallback;
    }

    public void setHeaders(HashMap<String, String> hashMap) {
        headers = hashMap;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setReadTimeout(int timeout) {
        readTimeout = timeout;

    }

    public void setUrl(String url) {

        this.url = url;

    }

    public DownloadRequest(String url, String cookie, String dirPath, String mimeType, String uniqueId, DownloadListener listener, DownloadEventListener resolver, DownloadEngine engine, int priority, Executor executor, HashMap<String, String> headers) {
        super();
        this.url = url;
        this.cookie = cookie;
        this.dirPath = dirPath;
        this.uniqueId = uniqueId;
        this.executor = executor;
        this.listener = listener;
        this.mimeType = mimeType;
        this.resolver = resolver;
        this.priority = priority;
        // A null engine is replaced with DefaultDownloadEngine, so getEngine is non-null for every
        // request built this way.
        if (engine != null) {
            this.engine = engine;
        } else {
            engine = new DefaultDownloadEngine();
            this.engine = engine;
        }

        if (headers != null) {
            this.headers = headers;
        } else {
            this.headers = new HashMap<>();
        }

    }


}
