/*
 * Adapts the SimpleDownloadManager library to the host's IDownloadService contract. Requests start
 * through the manager, while progress and state events come back through
 * DownloadMessageHandler.instance. This class feeds that handler SimpleDownloadListener wrappers,
 * which translate library error and state enums into DownloadError and DownloadStatus. listenerMap
 * records which wrapper belongs to which caller listener for each download id, so the exact
 * wrapper the handler holds can later be found and removed. init hands the manager the application
 * context from AppRuntime.
 */
package com.va.host.download;

import androidx.annotation.NonNull;

import callback.DefaultRequestListener;

import com.lg.download.simple.SimpleDownloadManager;

import com.lg.ndownload.DownloadRequestBuilder;

import app.download5.BoundedListenerStack;
import app.download5.DownloadListener;
import app.download5.DownloadMessageHandler;

import core.AppExecutors;

import kotlin.Unit;

import model.DownloadErrorCode;
import model.DownloadState;

import runtime.AppRuntime;

import java.util.HashMap;
import java.util.Map;

public class DownloadService implements IDownloadService {

    /**
     * Per unique id, the wrappers pushed for that id; each stack is created with capacity 5 in
     * registerListener.
     */
    private Map<String, BoundedListenerStack<SimpleDownloadListener>> listenerMap = new HashMap<>();

    @Override
    public void init() {
        // Starts the manager's setup asynchronously with the runtime's context, so this returns
        // before setup ends.
        SimpleDownloadManager.INSTANCE.initAsync(AppRuntime.getInstance().getContext());

    }

    @Override
    public void download(DownloadConfig downloadConfig) {
        // Builds one request from the config and starts it. Events are routed through
        // DownloadMessageHandler.instance as resolver, work runs on the shared IO executor, and
        // DefaultRequestListener is the request's own listener, separate from those added by
        // registerListener.
        SimpleDownloadManager.INSTANCE.start(new DownloadRequestBuilder()
                .setUniqueId(downloadConfig.getUniqueId())
                .setCookie(downloadConfig.getFileName())
                .setUrl(downloadConfig.getUrl())
                .setMimeType(downloadConfig.getPathToStore())
                .setListener(new DefaultRequestListener())
                .setPriority(downloadConfig.getDownloadThreadSize()).setResolver(DownloadMessageHandler.instance)
                .setExecutor(AppExecutors.ioExecutor())
                .build());
    }

    @Override
    public void cancel(String uniqueId) {
        // Deletes the download with this id in the manager; wrappers kept in listenerMap for the
        // id are left in place.
        SimpleDownloadManager.INSTANCE.delete(uniqueId);
    }

    @Override
    public void registerListener(String uniqueId, IDownloadListener downloadListener) {
        // Matching is by identity with the wrapped caller listener, so the same object registered
        // twice for one id is added once, while two distinct objects that compare equal are both
        // added.
        BoundedListenerStack<SimpleDownloadListener> listeners = listenerMap.get(uniqueId);
        boolean isSameListener = false;
        if (listeners != null) {
            for (SimpleDownloadListener simpleDownloadListener : listeners) {
                if (simpleDownloadListener.getListener() == downloadListener) {
                    isSameListener = true;
                    break;
                }
            }
        } else {
            // First listener for this id, so a new stack with capacity 5 is stored.
            listeners = new BoundedListenerStack<>(5);
            listenerMap.put(uniqueId, listeners);
        }
        SimpleDownloadListener simpleDownloadListener = new SimpleDownloadListener(downloadListener);
        if (!isSameListener) {
            // Push and handler registration happen together, keeping listenerMap in step with the
            // handler so unregisterListener finds the very wrapper the handler holds.
            listeners.push(simpleDownloadListener);
            DownloadMessageHandler.instance.addListener(uniqueId, simpleDownloadListener);
        }
    }

    @Override
    public void registerGlobalStatusChangeListener(GlobalStatusChangeListener listener) {
        // Each status event is copied into a SimpleDownloadEntity, converting both the entity's
        // stored status and the event's status through map. The lambda returns Unit.INSTANCE
        // because the handler takes a Kotlin function. This class offers no method to remove a
        // listener added here.
        DownloadMessageHandler.instance.addStatusListener((entity, status) -> {
            listener.accept(new SimpleDownloadEntity(
                    entity.getId(),
                    entity.getDesc(),
                    entity.getUrl(),
                    entity.getDirPath(),
                    entity.getFileName(),
                    entity.getDisplayName(),
                    entity.getPackageName(),
                    entity.getDownloadedBytes(),
                    entity.getTotalBytes(),
                    entity.getProgress(),
                    map(entity.getStatus()),
                    entity.getSpeed(),
                    entity.getVersion(),
                    entity.getIcon()), map(status));

            return Unit.INSTANCE;
        });
    }

    @Override
    public void unregisterListener(String uniqueId, IDownloadListener downloadListener) {
        // Removes from the handler, asynchronously, every wrapper whose inner listener is this
        // object, then drops the last such wrapper from the stack; an unknown id does nothing.
        BoundedListenerStack<SimpleDownloadListener> listeners = listenerMap.get(uniqueId);
        if (listeners != null) {
            SimpleDownloadListener needRemove = null;
            for (SimpleDownloadListener simpleDownloadListener : listeners) {
                if (simpleDownloadListener.getListener() == downloadListener) {
                    DownloadMessageHandler.instance.removeListenerAsync(uniqueId, simpleDownloadListener);
                    needRemove = simpleDownloadListener;
                }
            }
            listeners.remove(needRemove);
        }
    }

    /**
     * Maps each library error code to the host constant of the same name; any code without a case
     * falls to UNKNOW.
     */
    private static DownloadError map(DownloadErrorCode error) {
        switch (error) {
            case EMPTY_URL:
                return DownloadError.EMPTY_URL;
            case HTTP_NOT_FOUND:
                return DownloadError.HTTP_NOT_FOUND;
            case CONTENT_LENGTH_IS_ZERO:
                return DownloadError.CONTENT_LENGTH_IS_ZERO;
            case HIJACKED:
                return DownloadError.HIJACKED;
            case DOWNLOAD_SIZE_NOT_MATCH_CONTENT_LENGTH:
                return DownloadError.DOWNLOAD_SIZE_NOT_MATCH_CONTENT_LENGTH;
            case PREVIOUS_DOWNLOAD_IS_DELETED:
                return DownloadError.PREVIOUS_DOWNLOAD_IS_DELETED;
            case FILE_CORRUPTED:
                return DownloadError.FILE_CORRUPTED;
            case CONNECTION_ERROR:
                return DownloadError.CONNECTION_ERROR;
            case PRE_DOWNLOAD_CONNECTION_ERROR:
                return DownloadError.PRE_DOWNLOAD_CONNECTION_ERROR;
            case PRE_DOWNLOAD_INTERNAL_ERROR:
                return DownloadError.PRE_DOWNLOAD_INTERNAL_ERROR;
            case DOWNLOAD_CONNECTION_ERROR:
                return DownloadError.DOWNLOAD_CONNECTION_ERROR;
            case DISK_IS_FULL:
                return DownloadError.DISK_IS_FULL;
            case DISK_IO_ERROR:
                return DownloadError.DISK_IO_ERROR;
            case GENERIC_ERROR:
                return DownloadError.GENERIC_ERROR;
            case RESOURCE_IS_FORBIDDEN:
                return DownloadError.RESOURCE_IS_FORBIDDEN;
            case PERSONAL_NO_CERTIFICATION:
                return DownloadError.PERSONAL_NO_CERTIFICATION;
            case PERSONAL_TEENAGER:
                return DownloadError.PERSONAL_TEENAGER;
            default:
                return DownloadError.UNKNOW;
        }
    }

    /**
     * Same-name translation of library states; any state without a case becomes UNKNOWN.
     */
    private static DownloadStatus map(DownloadState status) {
        switch (status) {
            case COMPLETED:
                return DownloadStatus.COMPLETED;
            case CANCELLED:
                return DownloadStatus.CANCELLED;
            case PAUSED:
                return DownloadStatus.PAUSED;
            case AUTOPAUSED:
                return DownloadStatus.AUTOPAUSED;
            case WAITINGWIFI:
                return DownloadStatus.WAITINGWIFI;
            case DOWNLOADING:
                return DownloadStatus.DOWNLOADING;
            case QUEUED:
                return DownloadStatus.QUEUED;
            default:
                return DownloadStatus.UNKNOWN;
        }
    }

    /**
     * Wraps a caller's IDownloadListener so the handler can call it with library types; each
     * callback converts its argument with map where needed and forwards it on the handler's
     * calling thread.
     */
    public static class SimpleDownloadListener implements DownloadListener {
        private IDownloadListener listener;

        public SimpleDownloadListener(IDownloadListener listener) {
            this.listener = listener;
        }

        /**
         * registerListener and unregisterListener compare this result by identity.
         */
        public IDownloadListener getListener() {
            return listener;
        }

        @Override
        public void onError(@NonNull DownloadErrorCode downloadError) {
            listener.onError(map(downloadError));
        }

        @Override
        public void onProgress(float v) {
            listener.onProgress(v);
        }

        @Override
        public void onSizeReceived(long l) {
            listener.onSizeReceived(l);
        }

        @Override
        public void onSpeedChanged(float v) {
            listener.onSpeedChanged(v);
        }

        @Override
        public void onStatusChanged(@NonNull DownloadState downloadStatus) {
            listener.onStatusChanged(map(downloadStatus));
        }
    }
}
