/*
 * Buffers ids of viewed videos in a shared in-memory set mirrored to the VideoRecord table, and
 * uploads them in batches. init must run first: it stores the application and executor and reloads
 * stored rows into the set on that executor. Without an executor the async methods do nothing, and
 * without an application flushAsync does nothing. addRecordAsync adds each record to the set and
 * the table on the executor, and once the set reaches 20 entries flushRecords posts a snapshot of
 * video ids and then removes that snapshot from both the set and the table.
 */
package videolog;

import android.annotation.SuppressLint;
import android.app.Application;
import android.database.sqlite.SQLiteFullException;

import kotlin.collections.CollectionsKt;

import com.gh.common.videolog.VideoRecordEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import account.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import app.tracking.ExtensionsKt;
import app.utils.ToastUtils2;

public final class VideoRecordUtils {
   /**
    * Both lazies use Kotlin's default synchronized mode, so the set and the DAO are each created
    * once, on first access, even from several executor threads.
    */
   @NotNull
   public static final Lazy records$delegate;
   @NotNull
   public static final Lazy dao$delegate;
   @NotNull
   public static final VideoRecordUtils INSTANCE;
   public static Application application;
   @Nullable
   public static ExecutorService executor;
   public static final int MAX_SIZE = 20;

   public final HashSet<VideoRecordEntity> getRecords() {
      return (HashSet<VideoRecordEntity>) records$delegate.getValue();
   }

   public final VideoRecordDao getDao() {
      return (VideoRecordDao) dao$delegate.getValue();
   }

   public static final void addRecord(String videoId) {
      Intrinsics.checkNotNullParameter(videoId, "$videoId");

      // Time is stored in whole seconds: 1700000000123 ms becomes 1700000000.
      try {
         // mask 1 keeps the entity's default value for the id
         VideoRecordEntity record = new VideoRecordEntity(null, videoId, System.currentTimeMillis() / 1000L, 1, null);
         // The record joins the set before the insert, so if the insert throws it still stays in
         // memory and counts toward the flush threshold.
         INSTANCE.getRecords().add(record);
         INSTANCE.getDao().insert(record);
      } catch (Exception e) {
         e.printStackTrace();
         if (e instanceof SQLiteFullException) {
            ToastUtils2.showToast("数据库/磁盘已满，写入视频新日志失败");
         }
      }

      // flush once enough records have piled up
      if (INSTANCE.getRecords().size() >= 20) {
         // The check runs even after a failed write: with 19 buffered records, the 20th add brings
         // the size to 20 and schedules a flush.
         INSTANCE.flushAsync();
      }

   }

   @JvmStatic
   public static final void init(@NotNull Application application, @NotNull ExecutorService executor) {
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(executor, "executor");
      VideoRecordUtils.application = application;
      VideoRecordUtils.executor = executor;
      if (executor != null) {
         executor.execute(VideoRecordUtils::loadStoredRecords);
      }

   }

   public final void flushAsync() {
      // Returns without scheduling when the buffer is empty or init has not stored an application.
      if (!this.getRecords().isEmpty() && application != null) {
         if (executor != null) {
            ExecutorService service = executor;
            if (service != null) {
               service.execute(VideoRecordUtils::flushRecords);
            }
         }

      }
   }

   public final void addRecordAsync(@NotNull String videoId) {
      Intrinsics.checkNotNullParameter(videoId, "videoId");
      if (executor != null) {
         ExecutorService service = executor;
         if (service != null) {
            // Both the entity build and the database insert happen on the executor, never on the
            // caller's thread.
            service.execute(() -> addRecord(videoId));
         }
      }

   }

   public static final void loadStoredRecords() {
      try {
         // Any failure here is swallowed, leaving the set with whatever it held before.
         List<VideoRecordEntity> all = INSTANCE.getDao().getAll();
         INSTANCE.getRecords().addAll(all);
      } catch (Throwable e) {
      }

   }

   public static final void flushRecords() {
      // Mask 1 makes upload$default replace the time with 0, so every batch upload sends time 0.
      upload$default(INSTANCE, 0L, 1, null);
      // Copying the set first means removeAll clears only what is present now; a record added
      // afterwards stays buffered for the next flush.
      List<VideoRecordEntity> flushed = CollectionsKt.toList(INSTANCE.getRecords());
      INSTANCE.getRecords().removeAll(flushed);
      try {
         INSTANCE.getDao().deleteAll(flushed);
      } catch (SQLiteFullException e) {
         ToastUtils2.showToast("数据库/磁盘已满，删除视频日志失败");
      }
   }

   public static void upload$default(VideoRecordUtils utils, long time, int mask, Object marker) {
      if ((mask & 1) != 0) {
         time = 0L;
      }

      utils.upload(time);
   }

   @SuppressLint("CheckResult")
   public final void upload(long time) {
      // Nothing is posted unless the user session is logged in.
      if (!UserSession.getInstance().isLoggedIn()) {
         return;
      }
      Map<String, Object> params = new HashMap<>();
      List<VideoRecordEntity> list = CollectionsKt.toList(getRecords());
      Collection<String> videoIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
      for (VideoRecordEntity entity : list) {
         videoIds.add(entity.getVideoId());
      }
      String gid = HaloApp.getInstance().getGid();
      // A null gid is sent as an empty string, so the g_id field is always present in the request.
      params.put("g_id", gid == null ? "" : gid);
      params.put("time", time);
      params.put("video_id", videoIds);
      RetrofitManager.getInstance().getApi().postVideoLogs(ExtensionsKt.toRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UploadCallback());
   }

   static {
      VideoRecordUtils utils = new VideoRecordUtils();
      INSTANCE = utils;
      records$delegate = LazyKt.lazy(RecordSetProvider.INSTANCE);
      dao$delegate = LazyKt.lazy(DaoProvider.INSTANCE);
   }
}
