/*
 * Keeps an in-memory cache of download entities loaded through a DownloadDao and relays download
 * engine events to UI listeners. Each event looks up the cached entity by id, updates its fields,
 * persists it through the DAO, and posts the event to the listeners registered for that id on the
 * main executor. Every list swap happens in reloadEntities, so most writers call it after a DAO
 * write. initDao must run first: any DAO access before it throws an uninitialized-property
 * exception. All state is static and shared through INSTANCE.
 */
package app.download5;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;

import com.lg.download.simple.SimpleDownloadEntity;
import com.lg.download.simple.SimpleDownloadManager;
import com.lg.ndownload.DownloadRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import com.va.host.download.DownloadError;
import com.va.host.download.DownloadStatus;
import core.AppExecutors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.lg.ndownload.rx.DownloadEventListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * The listener stack for each id holds at most five entries, matching LISTENER_CAPACITY.
 */
public final class DownloadMessageHandler implements DownloadEventListener {
   public static DownloadDao downloadDao;
   public static final int LISTENER_CAPACITY = 5;
   @NotNull
   public static final DownloadMessageHandler INSTANCE = new DownloadMessageHandler();
   @NotNull
   public static ConcurrentHashMap<String, BoundedListenerStack<DownloadListener>> listenersById = new ConcurrentHashMap<>();
   @NotNull
   public static ArrayList<SimpleDownloadEntity> entities = new ArrayList<>();
   @NotNull
   public static final Lazy<ArrayList<Function2<? super SimpleDownloadEntity, ? super DownloadStatus, Unit>>> statusListeners$delegate =
         LazyKt.lazy(() -> new ArrayList<>());

   /**
    * The action runs on a copy, so a listener that removes itself or adds another during the
    * callback changes the original stack and does not disturb this loop. Null entries are skipped,
    * and a null or empty stack does nothing.
    */
   public final void forEachListener(BoundedListenerStack<DownloadListener> listeners, Function1<? super DownloadListener, Unit> action) {
      if (listeners != null && listeners.size() > 0) {
         // Iterates over a copy of the stack.
         BoundedListenerStack<DownloadListener> snapshot = new BoundedListenerStack<>(5);
         snapshot.addAll(listeners);
         for (DownloadListener listener : snapshot) {
            if (listener != null) {
               action.invoke(listener);
            }
         }
      }
   }

   /**
    * The list is created on the first call and then reused.
    */
   public final ArrayList<Function2<? super SimpleDownloadEntity, ? super DownloadStatus, Unit>> getStatusListeners() {
      return statusListeners$delegate.getValue();
   }

   public final void addStatusListener(@NotNull Function2<? super SimpleDownloadEntity, ? super DownloadStatus, Unit> listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.getStatusListeners().add(listener);
   }

   /**
    * A sixth listener for the same id makes push drop the oldest one at index 0. If the id already
    * has a cached entity, the new listener gets its current progress and status at once, on the
    * caller's thread.
    */
   public final void addListener(@NotNull String id, @NotNull DownloadListener listener) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(listener, "listener");
      BoundedListenerStack<DownloadListener> list = listenersById.get(id);
      if (list == null) {
         BoundedListenerStack<DownloadListener> created = new BoundedListenerStack<>(5);
         created.push(listener);
         listenersById.put(id, created);
      } else {
         list.push(listener);
      }

      SimpleDownloadEntity entity = this.findEntity(id);
      if (entity != null) {
         listener.onProgress(entity.getProgress());
         listener.onStatusChanged(entity.getStatus());
      }

   }

   /**
    * The removal runs on the main executor, the same thread the notifications use, so it takes
    * effect after any notification already queued there. Vector.remove(Object) matches by equals,
    * and an emptied stack stays in the map.
    */
   public final void removeListener(@NotNull String id, @NotNull DownloadListener listener) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(listener, "listener");
      AppExecutors.mainExecutor().execute(() -> {
         BoundedListenerStack<DownloadListener> list = listenersById.get(id);
         if (list != null) {
            list.remove(listener);
         }
      });
   }

   @NotNull
   public final ArrayList<SimpleDownloadEntity> getEntities() {
      return entities;
   }

   public final void setEntities(@NotNull ArrayList<SimpleDownloadEntity> entities) {
      Intrinsics.checkNotNullParameter(entities, "<set-?>");
      DownloadMessageHandler.entities = entities;
   }

   /**
    * Reloads right away, so the cache reflects the database as soon as the DAO is set.
    */
   @SuppressLint("CheckResult")
   public final void initDao(@NotNull DownloadDao downloadDao) {
      Intrinsics.checkNotNullParameter(downloadDao, "downloadDao");
      DownloadMessageHandler.downloadDao = downloadDao;
      this.reloadEntities();
   }

   /**
    * Swaps in a new list rather than clearing the old one, so a loop in findEntity over the
    * previous list is not disturbed. A SQLiteException keeps the previous cache; a missing DAO
    * throws.
    */
   public final void reloadEntities() {
      ArrayList<SimpleDownloadEntity> list;
      try {
         DownloadDao dao = downloadDao;
         if (dao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDownloadDao");
         }

         // Copies the DAO result into a fresh list, which becomes the new cache.
         list = new ArrayList<>(dao.getAllDownloads());
      } catch (SQLiteException e) {
         list = entities;
      }

      entities = list;
   }

   /**
    * Only SQLiteFullException is caught and printed; other database errors reach the caller. Pass
    * reload=false when the cached object was already changed in place.
    */
   public final void updateEntity(@NotNull SimpleDownloadEntity downloadEntity, boolean reload) {
      Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");

      try {
         DownloadDao dao = downloadDao;
         if (dao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDownloadDao");
         }

         dao.updateDownload(downloadEntity);
         if (reload) {
            this.reloadEntities();
         }
      } catch (SQLiteFullException e) {
         e.printStackTrace();
      }

   }

   /**
    * Unlike update and delete, this method catches no database exception.
    */
   public final void insertEntity(@NotNull SimpleDownloadEntity downloadEntity) {
      Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
      DownloadDao dao = downloadDao;
      if (dao == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mDownloadDao");
      }

      dao.insertDownload(downloadEntity);
      this.reloadEntities();
   }

   public final void deleteEntity(@NotNull SimpleDownloadEntity downloadEntity) {
      Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");

      try {
         DownloadDao dao = downloadDao;
         if (dao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDownloadDao");
         }

         dao.deleteDownload(downloadEntity);
         this.reloadEntities();
      } catch (SQLiteFullException e) {
         e.printStackTrace();
      }

   }

   /**
    * This is a linear scan comparing ids with equals, and the first match wins. Any exception
    * during the scan is printed and reported as not found.
    */
   @Nullable
   public final SimpleDownloadEntity findEntity(@NotNull String id) {
      Intrinsics.checkNotNullParameter(id, "id");

      try {
         for (SimpleDownloadEntity entity : entities) {
            if (Intrinsics.areEqual(entity.getId(), id)) {
               return entity;
            }
         }

         return null;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public void onProgress(@NotNull String id, float progress) {
      Intrinsics.checkNotNullParameter(id, "id");
      SimpleDownloadEntity entity = this.findEntity(id);
      if (entity == null) {
         return;
      }

      // The engine reports a fraction, so 0.42 is stored and sent as 42.0.
      entity.setProgress(100 * progress);
      this.updateEntity(entity, false);
      BoundedListenerStack<DownloadListener> list = listenersById.get(id);
      if (list == null) {
         return;
      }

      AppExecutors.mainExecutor().execute(() -> INSTANCE.forEachListener(list, listener -> {
         listener.onProgress(progress * 100);
         return Unit.INSTANCE;
      }));
      // Reloading swaps in fresh objects from the DAO, so later lookups no longer return the
      // instance changed above.
      this.reloadEntities();
   }

   @Override
   public void onProgressSaved(@Nullable String id, float chunkProgress) {
   }

   @Override
   public void onThreadCountResolved(@Nullable String id, int tryRetryCount) {
   }

   @Override
   public void onContentLengthResolved(@NotNull String id, long size) {
      Intrinsics.checkNotNullParameter(id, "id");
      SimpleDownloadEntity entity = this.findEntity(id);
      if (entity == null) {
         return;
      }

      entity.setTotalBytes(size);
      // Persists with reload, then reloads once more after posting the notification.
      this.updateEntity(entity, true);
      BoundedListenerStack<DownloadListener> list = listenersById.get(id);
      if (list == null) {
         return;
      }

      AppExecutors.mainExecutor().execute(() -> INSTANCE.forEachListener(list, listener -> {
         listener.onSizeReceived(size);
         return Unit.INSTANCE;
      }));
      this.reloadEntities();
   }

   @Override
   public void onError(@NotNull String id, @Nullable DownloadError error, @Nullable Exception exception) {
      Intrinsics.checkNotNullParameter(id, "id");
      // A null error is dropped, and the entity is left untouched.
      if (error == null) {
         return;
      }

      BoundedListenerStack<DownloadListener> list = listenersById.get(id);
      if (list == null) {
         return;
      }

      AppExecutors.mainExecutor().execute(() -> INSTANCE.forEachListener(list, listener -> {
         listener.onError(error);
         return Unit.INSTANCE;
      }));
   }

   /**
    * Completion is handled through onStatusChanged with COMPLETED, not here.
    */
   @Override
   public void onCompleted(@Nullable String id, long downloadedBytes) {
   }

   @Override
   public void onStatusChanged(@NotNull String id, @NotNull DownloadStatus status) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(status, "status");
      SimpleDownloadEntity localEntity = this.findEntity(id);
      if (localEntity != null) {
         // Changing the cached object first makes findEntity show the new status before the
         // background write finishes.
         localEntity.setStatus(status);
         if (status == DownloadStatus.COMPLETED) {
            SimpleDownloadManager.onDownloadCompleted();
         }

         // The entity is looked up again because a reload may have replaced the cache before this
         // task runs. The local instance is used only if the id has vanished.
         AppExecutors.ioExecutor().execute(() -> {
            SimpleDownloadEntity current = INSTANCE.findEntity(id);
            SimpleDownloadEntity target = current != null ? current : localEntity;
            target.setStatus(status);
            INSTANCE.updateEntity(target, false);
            INSTANCE.reloadEntities();
         });
      }

      // Status listeners are called only when an entity matches the id.
      if (localEntity != null) {
         // Status listeners run synchronously on the calling thread. The per-id DownloadListeners
         // below are posted to the main executor.
         for (Function2<? super SimpleDownloadEntity, ? super DownloadStatus, Unit> listener : this.getStatusListeners()) {
            Intrinsics.checkNotNull(localEntity);
            listener.invoke(localEntity, status);
         }
      }

      BoundedListenerStack<DownloadListener> list = listenersById.get(id);
      if (list == null) {
         return;
      }

      AppExecutors.mainExecutor().execute(() -> INSTANCE.forEachListener(list, listener -> {
         listener.onStatusChanged(status);
         return Unit.INSTANCE;
      }));
   }

   @Override
   public void onSpeedChanged(@NotNull String id, float speed) {
      Intrinsics.checkNotNullParameter(id, "id");
      BoundedListenerStack<DownloadListener> list = listenersById.get(id);
      if (list == null) {
         return;
      }

      AppExecutors.mainExecutor().execute(() -> INSTANCE.forEachListener(list, listener -> {
         listener.onSpeedChanged(speed);
         return Unit.INSTANCE;
      }));
      SimpleDownloadEntity localEntity = this.findEntity(id);
      if (localEntity != null) {
         // Speed is set only on the cached object and is never written through the DAO here.
         localEntity.setSpeed(speed);
      }

   }

   @Override
   public void onUrlRedirecting(@Nullable String id, @Nullable URLConnection connection, @Nullable DownloadRequest downloadRequest) {
   }

   @Override
   public void onUrlRedirected(@NotNull String id, @NotNull URLConnection connection, @NotNull String redirectedUrl) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(connection, "connection");
      Intrinsics.checkNotNullParameter(redirectedUrl, "redirectedUrl");
      SimpleDownloadEntity entity = this.findEntity(id);
      if (entity == null) {
         return;
      }

      // The redirected URL is stored and reloaded, so later reads of the entity give the new
      // address.
      entity.setUrl(redirectedUrl);
      this.updateEntity(entity, true);
   }
}
