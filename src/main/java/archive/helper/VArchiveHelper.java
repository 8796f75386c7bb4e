/*
 * Central singleton for game save archives, linking a database table, an in-memory cache, archive
 * creation, downloads and server sync. The DAO, its LiveData, the API client and the files-dir
 * path are lazy and built on first use. Once observeArchives has subscribed, each emission
 * rewrites archiveEntities and md5Set, and the lookup methods read those. Creating an archive
 * stores the target file and listener in static fields that CreateArchiveCallback and
 * CreateLocalArchiveTask use later. Downloading stores pendingArchive until DownloadStatusHandler
 * matches it to a completion. Each of these fields holds one value, so overlapping creations or
 * downloads overwrite each other.
 */
package archive.helper;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import app.archive.api.ArchiveApi;

import archive.ArchiveManager;

import auth.AuthManager;

import com.lg.download.simple.SimpleDownloadManager;
import com.lg.ndownload.DownloadRequest;
import com.lg.ndownload.DownloadRequestBuilder;
import com.lg.vspace.archive.data.ArchiveEntity;
import com.lg.vspace.archive.db.VArchiveEntity;

import concurrent.DownloadExecutors;
import concurrent.ThreadUtils;

import dao.ArchiveDao;

import app.download5.DownloadMessageHandler;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import io.reactivex.Single;

import listener.DownloadListener;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.AppRuntime;

import util.Logger;

@SourceDebugExtension("SMAP\nVArchiveHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VArchiveHelper.kt\ncom/lg/vspace/archive/helper/VArchiveHelper\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,376:1\n1#2:377\n*E\n")
public final class VArchiveHelper {
   @NotNull
   public static final String TAG = "VArchiveHelper";
   /**
    * Lazy holder for the DAO, resolved by ArchiveDaoProvider the first time getArchiveDao is
    * called.
    */
   @NotNull
   public static final Lazy archiveDao$delegate;
   /**
    * Snapshot of the database rows, replaced by RefreshLocalArchivesAction on each LiveData
    * emission. It stays empty until observeArchives has been called and the first emission
    * arrives. findArchiveFile, findArchivePath and deleteArchive scan this list, not the database.
    */
   @NotNull
   public static ArrayList<VArchiveEntity> archiveEntities;
   /**
    * Receives each newly created local archive through NotifyArchiveCreatedAction. createArchive
    * sets it (possibly to null), and so does setArchiveListener.
    */
   @Nullable
   public static Function1<? super VArchiveEntity, Unit> archiveListener;
   /**
    * Server archive whose download is in progress. downloadArchive sets it, and
    * DownloadStatusHandler clears it once the matching download completes.
    */
   @Nullable
   public static ArchiveEntity pendingArchive;
   /**
    * Destination file of the archive being generated. createArchive sets it, and
    * CreateLocalArchiveTask reads it and then nulls it.
    */
   @Nullable
   public static File archiveFile;
   /**
    * Callback that notifyPackageStatus forwards to; it is null until set and after
    * clearPackageStatusListener.
    */
   @Nullable
   public static Function2<? super String, ? super Boolean, Unit> packageStatusListener;
   /**
    * MD5 values of all cached archives, rebuilt together with archiveEntities so that hasMd5 is a
    * hash lookup instead of a list scan.
    */
   @NotNull
   public static HashSet<String> md5Set;
   /**
    * Runnables run at the start of every cache refresh. removeChangeListener removes by equals, so
    * the same Runnable instance that was added must be passed.
    */
   @NotNull
   public static final ArrayList<Runnable> changeListeners;
   @NotNull
   public static final Lazy networkService$delegate;
   /**
    * Created once and reused, so observeArchives and getArchiveLiveData always return the same
    * LiveData instance.
    */
   @NotNull
   public static final Lazy archiveLiveData$delegate;
   @NotNull
   public static final Lazy filesDirPath$delegate;
   @NotNull
   public static final VArchiveHelper INSTANCE;

   /**
    * The static getters and setters below are how the task and callback classes in this package
    * read and swap the shared state.
    */
   public static final ArrayList getChangeListeners() {
      return changeListeners;
   }

   public static final File getArchiveFile() {
      return archiveFile;
   }

   public static final ArchiveEntity getPendingArchive() {
      return pendingArchive;
   }

   public static final Function1 getArchiveListener() {
      return archiveListener;
   }

   public static final ArrayList getArchiveEntityList() {
      return archiveEntities;
   }

   public static final void setArchiveFile(File file) {
      archiveFile = file;
   }

   public static final void setPendingArchive(ArchiveEntity archive) {
      pendingArchive = archive;
   }

   public static final void setArchiveEntityList(ArrayList list) {
      archiveEntities = list;
   }

   public static final void setMd5Set(HashSet set) {
      md5Set = set;
   }

   /**
    * Static bridge used by DownloadStatusHandler; it only forwards to syncWithServer on the given
    * instance.
    */
   public static final void syncArchive(VArchiveHelper helper, VArchiveEntity entity) {
      helper.syncWithServer(entity);
   }

   @NotNull
   public final ArchiveDao getArchiveDao() {
      return (ArchiveDao) archiveDao$delegate.getValue();
   }

   @NotNull
   public final ArrayList<VArchiveEntity> getArchiveEntities() {
      return archiveEntities;
   }

   public final LiveData<List<VArchiveEntity>> getArchiveLiveData() {
      return (LiveData) archiveLiveData$delegate.getValue();
   }

   /**
    * Must be called before the cache-based lookups can return anything. It initializes AuthManager
    * with the app context, registers DownloadStatusHandler for download completions, and connects
    * RefreshLocalArchivesAction to the DAO LiveData.
    */
   public final void observeArchives() {
      AuthManager authManager = AuthManager.INSTANCE;
      Context context = AppRuntime.getInstance().getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      authManager.init(context);
      DownloadMessageHandler.INSTANCE.addStatusListener(DownloadStatusHandler.INSTANCE);
      LiveData<List<VArchiveEntity>> archiveLiveData = this.getArchiveLiveData();
      Function1 refreshAction = RefreshLocalArchivesAction.INSTANCE;
      archiveLiveData.k(list -> refreshAction.invoke(list));
   }

   /**
    * Answers from the cached md5Set, so it returns false for every value until the first refresh.
    */
   public final boolean hasMd5(@NotNull String md5) {
      Intrinsics.checkNotNullParameter(md5, "md5");
      return md5Set.contains(md5);
   }

   /**
    * Does nothing when no listener is set.
    */
   public final void notifyPackageStatus(@NotNull String packageName, boolean installed) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      Function2 listener = packageStatusListener;
      if (listener != null) {
         listener.invoke(packageName, installed);
      }
   }

   /**
    * The work is posted through ThreadUtils instead of running inline. The task reads archiveFile
    * when it runs, not when it is queued.
    */
   public final void createLocalArchive(@NotNull String packageName) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      ThreadUtils.post$default(false, new CreateLocalArchiveTask(packageName), 1, null);
   }

   public final void removeChangeListener(@NotNull Runnable listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      changeListeners.remove(listener);
   }

   /**
    * Starts writing a package for packageName into archiveFile. The listener and file are stored
    * in the static fields first, so that on success CreateArchiveCallback can have
    * CreateLocalArchiveTask hash that file and notify the listener. Throws FileNotFoundException
    * if the file cannot be opened for writing; by then both static fields have already been
    * overwritten.
    */
   public final void createArchive(@NotNull Context context, @NotNull String packageName, @NotNull String config, @NotNull File archiveFile, @Nullable Function1<? super VArchiveEntity, Unit> archiveListener) throws FileNotFoundException {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      Intrinsics.checkNotNullParameter(config, "config");
      Intrinsics.checkNotNullParameter(archiveFile, "archiveFile");
      VArchiveHelper.archiveListener = archiveListener;
      VArchiveHelper.archiveFile = archiveFile;
      new StringBuilder().append("\u521b\u5efa\u6e38\u620f\u5b58\u6863 ").append(packageName);
      // The output stream is wrapped by Sentry's file instrumentation factory and then handed to
      // ArchiveManager, together with the callback that continues the flow.
      ArchiveManager.INSTANCE.generatePackage(context, packageName, config, SentryFileOutputStream.Factory.create(new FileOutputStream(archiveFile), archiveFile), new CreateArchiveCallback(packageName));
   }

   public static void createArchive$default(VArchiveHelper helper, Context context, String packageName, String config, File archiveFile, Function1 archiveListener, int mask, Object marker) throws FileNotFoundException {
      // Bit 0x10 of mask replaces the listener with null.
      helper.createArchive(context, packageName, config, archiveFile, (mask & 0x10) != 0 ? null : archiveListener);
   }

   public final void setPackageStatusListener(@NotNull Function2<? super String, ? super Boolean, Unit> listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      packageStatusListener = listener;
   }

   public final void setArchiveListener(@NotNull Function1<? super VArchiveEntity, Unit> listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      archiveListener = listener;
   }

   /**
    * Sends two independent requests on the IO scheduler, both keyed by the entity's game id and
    * archive id. The downloadArchive call marks the entity local through MarkArchiveLocalCallback
    * when it succeeds. The reportUsage call only prints its failures.
    */
   @SuppressLint({"CheckResult"})
   public final void syncWithServer(VArchiveEntity entity) {
      Single downloadRequest = this.getNetworkService().downloadArchive(entity.getGameId(), entity.getId()).subscribeOn(Schedulers.io());
      Function2 markLocal = new MarkArchiveLocalCallback(entity);
      downloadRequest.subscribe((response, error) -> markLocal.invoke(response, error));
      Single reportRequest = this.getNetworkService().reportUsage(entity.getGameId(), entity.getId()).subscribeOn(Schedulers.io());
      Function2 logError = ErrorLoggingCallback.INSTANCE;
      reportRequest.subscribe((response, error) -> logError.invoke(response, error));
   }

   @WorkerThread
   public final void saveArchives(@NotNull ArrayList<VArchiveEntity> archiveEntityList) {
      Intrinsics.checkNotNullParameter(archiveEntityList, "archiveEntityList");
      this.getArchiveDao().replaceAll(archiveEntityList);
   }

   public final void addChangeListener(@NotNull Runnable listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      changeListeners.add(listener);
   }

   /**
    * Looks up the local file by the archive's md5 in the in-memory cache only. If there is no
    * match, onArchiveFailed runs. Otherwise onArchiveSucceed runs before ArchiveManager starts the
    * archive-file activity with the context's package name and the config. Only a cached row is
    * required; the file itself is not checked for existence.
    */
   public final void applyArchive(@NotNull Context context, @NotNull ArchiveEntity archiveEntity, @NotNull String config, @NotNull Function0<Unit> onArchiveSucceed, @NotNull Function0<Unit> onArchiveFailed) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(archiveEntity, "archiveEntity");
      Intrinsics.checkNotNullParameter(config, "config");
      Intrinsics.checkNotNullParameter(onArchiveSucceed, "onArchiveSucceed");
      Intrinsics.checkNotNullParameter(onArchiveFailed, "onArchiveFailed");
      String packageName = context.getPackageName();
      Logger.debug("ArchiveDownloadButtonHelper", "applyArchive: " + packageName);
      File localArchiveFile;
      if ((localArchiveFile = this.findArchiveFile(archiveEntity.getMd5())) == null) {
         onArchiveFailed.invoke();
      } else {
         onArchiveSucceed.invoke();
         ArchiveManager archiveManager = ArchiveManager.INSTANCE;
         Intrinsics.checkNotNull(packageName);
         archiveManager.startArchiveFileActivity(packageName, localArchiveFile, config);
      }
   }

   /**
    * Bits 8 and 16 of mask put the no-op success and failure callbacks in place of whatever was
    * passed for those two arguments.
    */
   public static void applyArchive$default(VArchiveHelper helper, Context context, ArchiveEntity archiveEntity, String config, Function0 onArchiveSucceed, Function0 onArchiveFailed, int mask, Object marker) {
      if ((mask & 8) != 0) {
         onArchiveSucceed = NoOpSucceedCallback.INSTANCE;
      }

      if ((mask & 16) != 0) {
         onArchiveFailed = NoOpFailedCallback.INSTANCE;
      }

      helper.applyArchive(context, archiveEntity, config, onArchiveSucceed, onArchiveFailed);
   }

   @WorkerThread
   public final void clearArchives() {
      this.getArchiveDao().deleteAll();
   }

   public final void clearPackageStatusListener() {
      packageStatusListener = null;
   }

   public final void clearArchiveListener() {
      archiveListener = null;
   }

   /**
    * Finds the first cached entry with this md5 and queues a DeleteArchiveTask for it. An unknown
    * md5 does nothing, and if several entries share the md5, only the first is deleted. The cache
    * is not edited here.
    */
   public final void deleteArchive(@NotNull String md5) {
      Intrinsics.checkNotNullParameter(md5, "md5");
      for (VArchiveEntity entity : archiveEntities) {
         if (Intrinsics.areEqual(md5, entity.getMd5())) {
            ThreadUtils.post$default(false, new DeleteArchiveTask(entity), 1, null);
            break;
         }
      }
   }

   /**
    * Marks the archive as pending and removes any earlier download with the same id from
    * SimpleDownloadManager. It then starts a new download keyed by that id, so that
    * DownloadStatusHandler can match the completion against pendingArchive's id. The request runs
    * on the background download executor with DownloadMessageHandler as its resolver.
    */
   public final void downloadArchive(@NotNull ArchiveEntity archive) {
      Intrinsics.checkNotNullParameter(archive, "archive");
      new StringBuilder().append("\u4e0b\u8f7d\u65b0\u7684\u5b58\u6863 ").append(archive.getId());
      // Set before the download starts, so a completion cannot arrive before the pending record
      // exists.
      pendingArchive = archive;
      SimpleDownloadManager downloadManager = SimpleDownloadManager.INSTANCE;
      downloadManager.delete(archive.getId());
      DownloadRequest request = new DownloadRequestBuilder().setUniqueId(archive.getId()).setCookie(archive.getId() + ".zip").setUrl(archive.getUrl()).setMimeType(this.getFilesDirPath()).setListener(new DownloadListener()).setPriority(2).setResolver(DownloadMessageHandler.INSTANCE).setExecutor(DownloadExecutors.background()).build();
      Intrinsics.checkNotNullExpressionValue(request, "build(...)");
      downloadManager.start(request);
   }

   /**
    * Returns a File for the first cached entry with this md5, or null if there is none. The File
    * is not checked for existence.
    */
   @Nullable
   public final File findArchiveFile(@NotNull String md5) {
      Intrinsics.checkNotNullParameter(md5, "md5");
      for (VArchiveEntity entity : archiveEntities) {
         if (Intrinsics.areEqual(md5, entity.getMd5())) {
            return new File(entity.getFilePath());
         }
      }

      return null;
   }

   /**
    * Same cache scan as findArchiveFile, but it returns the stored path string, or an empty string
    * when no entry matches.
    */
   @NotNull
   public final String findArchivePath(@NotNull String md5) {
      Intrinsics.checkNotNullParameter(md5, "md5");
      for (VArchiveEntity entity : archiveEntities) {
         if (Intrinsics.areEqual(md5, entity.getMd5())) {
            return entity.getFilePath();
         }
      }

      return "";
   }

   /**
    * Unlike the two lookups above, this one queries the DAO directly, so its answer does not
    * depend on observeArchives having filled the cache.
    */
   @Nullable
   public final File findLocalArchiveFile(@NotNull ArchiveEntity archiveEntity) {
      Intrinsics.checkNotNullParameter(archiveEntity, "archiveEntity");
      VArchiveEntity entity = this.getArchiveDao().findByMd5(archiveEntity.getMd5());
      return entity != null ? new File(entity.getFilePath()) : null;
   }

   @NotNull
   public final String getFilesDirPath() {
      return (String) filesDirPath$delegate.getValue();
   }

   public final ArchiveApi getNetworkService() {
      return (ArchiveApi) networkService$delegate.getValue();
   }

   static {
      // INSTANCE is created first. The lazy delegates only store their providers here, so class
      // loading does not touch the database, the network or the context.
      INSTANCE = new VArchiveHelper();
      archiveDao$delegate = LazyKt.lazy(ArchiveDaoProvider.INSTANCE);
      archiveEntities = new ArrayList<>();
      md5Set = new HashSet<>();
      changeListeners = new ArrayList<>();
      networkService$delegate = LazyKt.lazy(NetworkServiceProvider.INSTANCE);
      archiveLiveData$delegate = LazyKt.lazy(ArchiveLiveDataProvider.INSTANCE);
      filesDirPath$delegate = LazyKt.lazy(FilesDirPathProvider.INSTANCE);
   }
}
