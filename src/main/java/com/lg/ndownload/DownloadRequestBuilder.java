/*
 * Fluent builder for DownloadRequest: each setter stores one value and returns this, and build
 * passes every field to the full DownloadRequest constructor. Timeouts cannot be set here, so
 * built requests use the five-second defaults.
 */
package com.lg.ndownload;

import java.util.HashMap;
import java.util.concurrent.Executor;

import com.lg.ndownload.rx.DownloadEventListener;

import com.gh.download.DownloadListener;

public class DownloadRequestBuilder {

    public String cookie;

    public DownloadListener listener;

    public DownloadEventListener resolver;

    public HashMap<String, String> headers;

    public String dirPath;

    public String mimeType;

    /**
     * If left unset, this is 0, not the -1 that the no-arg DownloadRequest constructor uses.
     */
    public int priority;

    public String uniqueId;

    public String url;

    public DownloadEngine engine;

    public Executor executor;

    /**
     * Can be called more than once; each call makes a new request, but the header map, listener,
     * resolver and executor objects are shared by reference. The constructor replaces a null
     * engine or header map.
     */
    public DownloadRequest build() {
        return new DownloadRequest(this.url, this.cookie, this.dirPath, this.mimeType, this.uniqueId, this.listener, this.resolver, this.engine, this.priority, this.executor, this.headers);
    }

    public DownloadRequestBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public DownloadRequestBuilder setResolver(DownloadEventListener downloadCallback) {
        this.resolver = downloadCallback;
        return this;
    }

    public DownloadRequestBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequestBuilder setEngine(DownloadEngine engine) {
        this.engine = engine;
        return this;
    }

    public DownloadRequestBuilder setCookie(String cookie) {
        this.cookie = cookie;
        return this;
    }

    public DownloadRequestBuilder setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadRequestBuilder setHeaders(HashMap<String, String> hashMap) {
        // Stored as given, so later changes the caller makes to this map show up in requests built
        // from it.
        this.headers = hashMap;
        return this;
    }

    public DownloadRequestBuilder setDirPath(String dirPath) {
        this.dirPath = dirPath;
        return this;
    }

    public DownloadRequestBuilder setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public DownloadRequestBuilder setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
        return this;
    }

    public DownloadRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }


}
