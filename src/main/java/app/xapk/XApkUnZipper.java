/*
 * Manages archive installs. submit builds an XApkInstallTask for each UnzipEntry, records it by id
 * in a synchronized map and runs it on the executor, with this object as the task's TaskCallback.
 * Callbacks arriving from worker or cancelling threads are posted to the handler, whose runnables
 * pass each event to every registered XApkListener along with the task's extractor. Cancel,
 * failure and install remove the id from the map before posting, so the same id can be submitted
 * again; progress and file events leave it mapped. cancelTask can reach a task only while its id
 * is still in the map.
 */
package app.xapk;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import installer.Installer;
import app.xapk.unzip.OutputFactory;
import app.xapk.unzip.TaskCallback;
import app.xapk.unzip.UnzipEntry;
import app.xapk.unzip.XApkListener;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SourceDebugExtension("SMAP\nXApkUnZipper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 XApkUnZipper.kt\ncom/gh/gamecenter/xapk/XApkUnZipper\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,86:1\n1855#2,2:87\n1855#2,2:89\n1855#2,2:91\n1855#2,2:93\n1855#2,2:95\n*S KotlinDebug\n*F\n+ 1 XApkUnZipper.kt\ncom/gh/gamecenter/xapk/XApkUnZipper\n*L\n56#1:87,2\n63#1:89,2\n70#1:91,2\n77#1:93,2\n83#1:95,2\n*E\n")
public final class XApkUnZipper implements TaskCallback {
   @NotNull
   public final OutputFactory outputFactory;
   @NotNull
   public final ExecutorService executor;
   @NotNull
   public final Handler handler;
   public final boolean allowDowngrade;
   /**
    * Keyed by task id in insertion order. Caller threads use it in submit and cancelTask, while
    * removals come from worker threads and from cancelling threads, so the map is synchronized.
    */
   @NotNull
   public final Map<String, XApkInstallTask> tasks;
   /**
    * The notify methods iterate this list on the handler thread; addListener keeps each listener
    * in it at most once, so a listener hears each event once.
    */
   @NotNull
   public final List<XApkListener> listeners;

   /**
    * Runs on the handler thread through the lambda posted by onFailed and hands each listener the
    * task's extractor, not the task itself; the other notify methods follow the same pattern.
    */
   public static final void notifyFailed(XApkUnZipper this$0, XApkInstallTask $task, Throwable $exception) {
      Iterator<XApkListener> iterator = this$0.listeners.iterator();

      while(iterator.hasNext()) {
         XApkListener it = iterator.next();
         it.onFailed($task.getExtractor(), $exception);
      }

   }

   public static final void notifyFileExtracted(XApkUnZipper this$0, XApkInstallTask $task, String $fileName) {
      Iterator<XApkListener> iterator = this$0.listeners.iterator();

      while(iterator.hasNext()) {
         XApkListener it = iterator.next();
         it.onFileExtracted($task.getExtractor(), $fileName);
      }

   }

   public static final void notifyInstalled(XApkUnZipper this$0, XApkInstallTask $task, Installer $installer) {
      Iterator<XApkListener> iterator = this$0.listeners.iterator();

      while(iterator.hasNext()) {
         XApkListener it = iterator.next();
         it.onInstalled($task.getExtractor(), $installer);
      }

   }

   public static final void notifyProgress(XApkUnZipper this$0, XApkInstallTask $task, float $progress) {
      Iterator<XApkListener> iterator = this$0.listeners.iterator();

      while(iterator.hasNext()) {
         XApkListener it = iterator.next();
         it.onProgress($task.getExtractor(), $progress);
      }

   }

   public static final void notifyCancelled(XApkUnZipper this$0, XApkInstallTask $task) {
      Iterator<XApkListener> iterator = this$0.listeners.iterator();

      while(iterator.hasNext()) {
         XApkListener it = iterator.next();
         it.onCancelled($task.getExtractor());
      }

   }

   /**
    * Fills defaults from the mask: bit 2 gives a new cached thread pool, bit 4 gives a handler on
    * the main looper, and bit 8 sets allowDowngrade to false. For example, mask 6 keeps only the
    * given allowDowngrade, and listeners then run on the main thread.
    */
   public XApkUnZipper(OutputFactory outputFactory, ExecutorService executor, Handler handler, boolean allowDowngrade, int mask, DefaultConstructorMarker marker) {
      this(outputFactory,
            (mask & 2) != 0 ? Executors.newCachedThreadPool() : executor,
            (mask & 4) != 0 ? new Handler(Looper.getMainLooper()) : handler,
            (mask & 8) != 0 ? false : allowDowngrade);
   }

   public XApkUnZipper(@NotNull OutputFactory outputFactory, @NotNull ExecutorService executor, @NotNull Handler handler, boolean allowDowngrade) {
      Intrinsics.checkNotNullParameter(outputFactory, "outputFactory");
      Intrinsics.checkNotNullParameter(executor, "executor");
      Intrinsics.checkNotNullParameter(handler, "handler");
      this.outputFactory = outputFactory;
      this.executor = executor;
      this.handler = handler;
      this.allowDowngrade = allowDowngrade;
      this.tasks = Collections.synchronizedMap(new LinkedHashMap<>());
      this.listeners = new ArrayList<>();
   }

   @Override
   public void onFileExtracted(@NotNull XApkInstallTask task, @NotNull String fileName) {
      Intrinsics.checkNotNullParameter(task, "task");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      // This is called from the worker thread inside copyEntry; posting moves listener work onto
      // the handler's thread instead of running it inside the copy loop.
      this.handler.post(() -> {
         notifyFileExtracted(this, task, fileName);
      });
   }

   @Override
   public void onProgress(@NotNull XApkInstallTask task, float progress) {
      Intrinsics.checkNotNullParameter(task, "task");
      this.handler.post(() -> {
         notifyProgress(this, task, progress);
      });
   }

   @Override
   public void onCancelled(@NotNull XApkInstallTask task) {
      Intrinsics.checkNotNullParameter(task, "task");
      // The id is removed at once on the cancelling thread, before listeners hear of it, so a
      // resubmitted id can start while the cancelled task is still unwinding.
      this.tasks.remove(task.getTaskId());
      this.handler.post(() -> {
         notifyCancelled(this, task);
      });
   }

   @Override
   public void onFailed(@NotNull XApkInstallTask task, @NotNull Throwable exception) {
      Intrinsics.checkNotNullParameter(task, "task");
      Intrinsics.checkNotNullParameter(exception, "exception");
      // Failed tasks leave the map, so cancelTask on their id returns false and submit accepts the
      // id again.
      this.tasks.remove(task.getTaskId());
      this.handler.post(() -> {
         notifyFailed(this, task, exception);
      });
   }

   @Override
   public void onInstalled(@NotNull XApkInstallTask task, @NotNull Installer installer) {
      Intrinsics.checkNotNullParameter(task, "task");
      Intrinsics.checkNotNullParameter(installer, "installer");
      this.tasks.remove(task.getTaskId());
      this.handler.post(() -> {
         notifyInstalled(this, task, installer);
      });
   }

   /**
    * Returns false for ids never submitted or already finished. Otherwise task.cancel calls back
    * onCancelled, which removes the id and posts the cancel notification.
    */
   public final boolean cancelTask(@NotNull String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      XApkInstallTask task = this.tasks.get(id);
      if (task == null) {
         return false;
      } else {
         task.cancel();
         return true;
      }
   }

   public final void addListener(@NotNull XApkListener callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      if (!this.listeners.contains(callback)) {
         this.listeners.add(callback);
      }
   }

   public final void removeListener(@NotNull XApkListener callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.listeners.remove(callback);
   }

   /**
    * An id already in the map is ignored, so resubmitting it neither starts a second task nor
    * replaces the first. The task is put in the map before execute, so cancelTask can find it at
    * once.
    */
   public final void submit(@NotNull UnzipEntry entry) {
      Intrinsics.checkNotNullParameter(entry, "entry");
      if (!this.tasks.containsKey(entry.getId())) {
         String id = entry.getId();
         File file = entry.getFile();
         boolean dryRun = entry.isDryRun();
         boolean downgrade = this.allowDowngrade;
         OutputFactory factory = this.outputFactory;
         XApkInstallTask task = new XApkInstallTask(id, file, dryRun, downgrade, factory, this);
         this.tasks.put(entry.getId(), task);
         this.executor.execute(task);
      }
   }
}
