/*
 * Host contract for starting and cancelling downloads by unique id and subscribing to their
 * events.
 */
package com.va.host.download;

public interface IDownloadService {

    void init();

    void download(DownloadConfig config);

    void cancel(String id);

    void registerListener(String id, IDownloadListener listener);

    void registerGlobalStatusChangeListener(GlobalStatusChangeListener listener);

    void unregisterListener(String id, IDownloadListener listener);

}
