/*
 * A singleton listener for scheduler events that records each download's state in
 * SimpleDownloadDao rows and passes events on to per-id UI listeners and to global status
 * callbacks. The rows are cached in the entities list, which is replaced by a fresh copy from the
 * DAO after writes; findEntity searches that cache by id, and events for ids with no cached entity
 * are mostly dropped. Per-id listeners sit in BoundedStacks of 5, and their callbacks are posted
 * to the main executor, while status persistence runs on the IO executor. init must supply the DAO
 * before any method that reads or writes it.
 */
package app.download7;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;

import com.lg.download.simple.SimpleDownloadEntity;
import com.lg.ndownload.DownloadRequest;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import com.lg.ndownload.rx.DownloadEventListener;

import com.va.host.download.DownloadError;
import com.va.host.download.DownloadStatus;
import core.AppExecutors;

import toast.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nDownloadMessageHandler.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DownloadMessageHandler.kt\ncom/gh/download/simple/DownloadMessageHandler\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,330:1\n288#2,2:331\n1855#2,2:333\n*S KotlinDebug\n*F\n+ 1 DownloadMessageHandler.kt\ncom/gh/download/simple/DownloadMessageHandler\n*L\n255#1:331,2\n321#1:333,2\n*E\n"})
public final class DownloadMessageHandler implements DownloadEventListener {
    public static final int LISTENER_LIMIT = 5;
    // Set once by init; reloadEntities, saveEntity, deleteEntity and insertEntity all dereference
    // it.
    public static SimpleDownloadDao mDownloadDao;
    @NotNull
    public static final DownloadMessageHandler INSTANCE = new DownloadMessageHandler();
    @NotNull
    public static final Lazy<ArrayList<Function2<? super SimpleDownloadEntity, ? super DownloadStatus, Unit>>> statusListeners;
    @NotNull
    public static ConcurrentHashMap<String, BoundedStack<DownloadListener>> listenerMap;
    @NotNull
    public static ArrayList<SimpleDownloadEntity> entities;

    static {
        statusListeners = LazyKt.lazy(() -> new ArrayList<>());
        listenerMap = new ConcurrentHashMap<>();
        entities = new ArrayList<>();
    }

    @NotNull
    public final ArrayList<Function2<? super SimpleDownloadEntity, ? super DownloadStatus, Unit>> getStatusListeners() {
        return statusListeners.getValue();
    }

    public final void addStatusCallback(@NotNull Function2<? super SimpleDownloadEntity, ? super DownloadStatus, Unit> callback) {
        getStatusListeners().add(callback);
    }

    @SuppressLint({"CheckResult"})
    public final void init(@NotNull SimpleDownloadDao downloadDao) {
        // Only the first DAO is kept; later calls neither replace it nor reload the cache.
        if (mDownloadDao != null) {
            return;
        }
        mDownloadDao = downloadDao;
        reloadEntities();
    }

    public final void addListener(@NotNull String id, @NotNull DownloadListener listener) {
        BoundedStack<DownloadListener> stack = listenerMap.get(id);
        if (stack == null) {
            // A limit of 5 means the sixth listener registered for one id evicts the earliest one.
            BoundedStack<DownloadListener> newStack = new BoundedStack<>(5);
            newStack.push(listener);
            listenerMap.put(id, newStack);
        } else {
            stack.push(listener);
        }
        // A new listener is sent the current progress and status at once when the entity exists,
        // so it does not wait for the next event.
        SimpleDownloadEntity entity = findEntity(id);
        if (entity != null) {
            listener.onProgress(entity.getProgress());
            listener.onStatusChanged(entity.getStatus());
        }
    }

    @NotNull
    public final ArrayList<SimpleDownloadEntity> getEntities() {
        return entities;
    }

    public final void setEntities(@NotNull ArrayList<SimpleDownloadEntity> newEntities) {
        entities = newEntities;
    }

    public static final void removeListener(String id, DownloadListener listener) {
        BoundedStack<DownloadListener> stack = listenerMap.get(id);
        if (stack != null) {
            // This resolves to Vector.remove(Object), which removes the first equal element, not
            // to the index-based override.
            stack.remove(listener);
        }
    }

    public final void removeListenerAsync(@NotNull String id, @NotNull DownloadListener listener) {
        // Posted to the main executor, where the listener dispatch tasks also run.
        AppExecutors.mainExecutor().execute(() -> removeListener(id, listener));
    }

    public final void notifyListeners(BoundedStack<DownloadListener> stack, Function1<? super DownloadListener, Unit> action) {
        if (stack == null || stack.size() <= 0) {
            return;
        }
        // Iterate over a copy so listeners may be added or removed while notifying
        BoundedStack<DownloadListener> snapshot = new BoundedStack<>(5);
        // addAll comes from Vector and does not go through push, so every element of the source
        // stack is copied.
        snapshot.addAll(stack);
        Iterator<DownloadListener> iterator = snapshot.iterator();
        while (iterator.hasNext()) {
            DownloadListener listener = iterator.next();
            // Null entries in the stack are skipped.
            if (listener != null) {
                action.invoke(listener);
            }
        }
    }

    // On SQLiteException the error is logged and the previous list is kept until the next
    // successful reload.
    public final void reloadEntities() {
        ArrayList loaded;
        try {
            SimpleDownloadDao simpleDownloadDao = mDownloadDao;
            List allDownloads = simpleDownloadDao.getAllDownloads();
            // The DAO result is copied into a new list and the field is then reassigned, so a
            // caller still iterating the old list keeps a stable view.
            loaded = new ArrayList(allDownloads);
        } catch (SQLiteException e) {
            e.printStackTrace();
            loaded = entities;
        }
        entities = loaded;
    }

    public final void saveEntity(@NotNull SimpleDownloadEntity downloadEntity, boolean reload) {
        try {
            SimpleDownloadDao simpleDownloadDao = mDownloadDao;
            // Only SQLiteFullException is caught here; other SQLite errors reach the caller.
            simpleDownloadDao.insertDownload(downloadEntity);
            if (reload) {
                reloadEntities();
            }
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        }
    }

    public final void deleteEntity(@NotNull SimpleDownloadEntity downloadEntity) {
        try {
            SimpleDownloadDao simpleDownloadDao = mDownloadDao;
            // The cache is reloaded only if the delete succeeds.
            simpleDownloadDao.deleteDownload(downloadEntity);
            reloadEntities();
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public final SimpleDownloadEntity findEntity(@NotNull String id) {
        Object match;
        try {
            // The scan is linear, uses null-safe equality and returns the first entity with the
            // id; any exception during it is printed and treated as no match.
            Iterator<SimpleDownloadEntity> iterator = entities.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((SimpleDownloadEntity) next).getId(), id)) {
                        match = next;
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
            return (SimpleDownloadEntity) match;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void insertEntity(@NotNull SimpleDownloadEntity downloadEntity) {
        try {
            SimpleDownloadDao simpleDownloadDao = mDownloadDao;
            // Despite the method name, this calls updateDownload, and it catches every
            // SQLiteException, showing a disk-full toast only for SQLiteFullException.
            simpleDownloadDao.updateDownload(downloadEntity);
            reloadEntities();
        } catch (SQLiteException e) {
            if (e instanceof SQLiteFullException) {
                ToastUtils.showToast("磁盘已满，请清理空间获得更好的体验");
            }
            e.printStackTrace();
        }
    }

    // Redirect start, completion time, saved progress and resolved thread counts are not recorded.
    @Override
    public void onUrlRedirecting(@Nullable String id, @Nullable URLConnection connection, @Nullable DownloadRequest request) {
    }

    @Override
    public void onCompleted(@Nullable String id, long elapsedTime) {
    }

    @Override
    public void onProgressSaved(@Nullable String id, float progress) {
    }

    @Override
    public void onProgress(@NotNull String id, float progress) {
        SimpleDownloadEntity findEntity = findEntity(id);
        if (findEntity == null) {
            return;
        }
        // The fraction is stored as a percentage: 0.42 becomes 42.0, and dispatchProgress applies
        // the same scaling for listeners.
        findEntity.setProgress(progress * 100);
        // Saved without a reload; setProgress changed the cached object in place, so the cache
        // already shows the value even when the early return below skips the later reload.
        saveEntity(findEntity, false);
        BoundedStack<DownloadListener> boundedStack = listenerMap.get(id);
        if (boundedStack == null) {
            return;
        }
        AppExecutors.mainExecutor().execute(() -> dispatchProgress(boundedStack, progress));
        reloadEntities();
    }

    public static final void dispatchProgress(BoundedStack<DownloadListener> listenerList, float progress) {
        INSTANCE.notifyListeners(listenerList, it -> {
            it.onProgress(progress * 100);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onError(@NotNull String id, @Nullable DownloadError error, @Nullable Exception exception) {
        // A null error is ignored entirely, so listeners are not told either.
        if (error == null) {
            return;
        }
        switch (error) {
            // A bad link and a full disk each get their own toast; other error types show none.
            // Listeners receive every non-null error type.
            case EMPTY_URL:
            case HTTP_NOT_FOUND:
            case CONTENT_LENGTH_IS_ZERO:
                ToastUtils.toast("下载链接异常，请检查");
                break;
            case DISK_IS_FULL:
                ToastUtils.toast("磁盘已满，请清理空间后获得更好的体验");
                break;
            default:
                break;
        }
        BoundedStack<DownloadListener> boundedStack = listenerMap.get(id);
        if (boundedStack == null) {
            return;
        }
        AppExecutors.mainExecutor().execute(() -> dispatchError(boundedStack, error));
    }

    public static final void dispatchError(BoundedStack<DownloadListener> listenerList, DownloadError error) {
        INSTANCE.notifyListeners(listenerList, it -> {
            it.onError(error);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onThreadCountResolved(@Nullable String id, int threadCount) {
    }

    @Override
    public void onUrlRedirected(@NotNull String id, @NotNull URLConnection connection, @NotNull String newUrl) {
        SimpleDownloadEntity findEntity = findEntity(id);
        if (findEntity == null) {
            return;
        }
        // The new URL is saved with a reload so later lookups see the redirected address.
        findEntity.setUrl(newUrl);
        saveEntity(findEntity, true);
    }

    @Override
    public void onStatusChanged(@NotNull String id, @NotNull DownloadStatus status) {
        SimpleDownloadEntity findEntity = findEntity(id);
        if (findEntity == null) {
            return;
        }
        findEntity.setStatus(status);
        // A COMPLETED status for any single id calls stopAll on the scheduler.
        if (status == DownloadStatus.COMPLETED) {
            DownloadController.INSTANCE.stopDownloads();
        }
        AppExecutors.ioExecutor().execute(() -> {
            // The entity is looked up again on the IO thread because a reload may have replaced
            // the cached object since the event; if the id is gone, the object captured earlier is
            // saved.
            SimpleDownloadEntity current = findEntity(id);
            SimpleDownloadEntity target = current != null ? current : findEntity;
            target.setStatus(status);
            persistAndReload(target);
        });
        // Global callbacks run synchronously with the in-memory entity, before the IO task has
        // necessarily saved it.
        Iterator<Function2<? super SimpleDownloadEntity, ? super DownloadStatus, Unit>> it = getStatusListeners().iterator();
        while (it.hasNext()) {
            it.next().invoke(findEntity, status);
        }
        BoundedStack<DownloadListener> boundedStack = listenerMap.get(id);
        if (boundedStack == null) {
            return;
        }
        AppExecutors.mainExecutor().execute(() -> dispatchStatus(boundedStack, status));
    }

    // Unlike saveEntity with reload true, this reloads even when the save hit a full disk and was
    // skipped.
    public static final void persistAndReload(SimpleDownloadEntity simpleDownloadEntity) {
        DownloadMessageHandler downloadMessageHandler = INSTANCE;
        downloadMessageHandler.saveEntity(simpleDownloadEntity, false);
        downloadMessageHandler.reloadEntities();
    }

    public static final void dispatchStatus(BoundedStack<DownloadListener> listenerList, DownloadStatus status) {
        INSTANCE.notifyListeners(listenerList, it -> {
            it.onStatusChanged(status);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onSpeedChanged(@NotNull String id, float speed) {
        BoundedStack<DownloadListener> boundedStack = listenerMap.get(id);
        if (boundedStack == null) {
            return;
        }
        // Speed is dispatched without the percentage scaling used for progress.
        AppExecutors.mainExecutor().execute(() -> dispatchSpeed(boundedStack, speed));
        // Speed is set only on the cached object and never saved, and it is not set at all when no
        // listener stack exists for the id.
        SimpleDownloadEntity findEntity = INSTANCE.findEntity(id);
        if (findEntity == null) {
            return;
        }
        findEntity.setSpeed(speed);
    }

    public static final void dispatchSpeed(BoundedStack<DownloadListener> listenerList, float speed) {
        INSTANCE.notifyListeners(listenerList, it -> {
            it.onSpeedChanged(speed);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onContentLengthResolved(@NotNull String id, long size) {
        SimpleDownloadEntity findEntity = findEntity(id);
        if (findEntity == null) {
            return;
        }
        // The total size is saved with an immediate reload; the second reload below runs only when
        // listeners exist.
        findEntity.setTotalBytes(size);
        saveEntity(findEntity, true);
        BoundedStack<DownloadListener> boundedStack = listenerMap.get(id);
        if (boundedStack == null) {
            return;
        }
        AppExecutors.mainExecutor().execute(() -> dispatchSize(boundedStack, size));
        reloadEntities();
    }

    // As with the other dispatch methods, this runs on the main executor and uses notifyListeners,
    // so null listeners are skipped and changes to the stack during the loop do not affect it.
    public static final void dispatchSize(BoundedStack<DownloadListener> listenerList, long size) {
        INSTANCE.notifyListeners(listenerList, it -> {
            it.onSizeReceived(size);
            return Unit.INSTANCE;
        });
    }
}
