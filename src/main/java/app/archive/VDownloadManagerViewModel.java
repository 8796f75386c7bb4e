/*
 * Backs a screen that lists virtual-space games, splitting them into a downloading list and a
 * downloaded list chosen by filterType. Each load builds a Single that reads the DownloadManager's
 * task list and VHelper's virtual games and converts matches to GameEntity; initPaging mirrors the
 * paged listData into idList, which the cancel and remove methods search by id. Apk lists pushed
 * through submitApks are debounced and compared order-insensitively before triggering a refresh.
 * The remove methods are meant for a worker thread and hop to the main thread only to post
 * uninstall events and show a toast.
 */
package app.archive;

import android.app.Application;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.vspace.VHelper;
import com.gh.vspace.db.VGameEntity;

import app.download4.DownloadManager;
import app.download4.InstallEventHandler;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.BasePagedViewModel;
import app.paging.LoadType;

import core.ThreadUtils;
import history.ManageOption;

import app.tracking.ExtensionsKt;

import app.utils.NumberFormatter;
import toast.ToastUtils;

public final class VDownloadManagerViewModel extends BasePagedViewModel<GameEntity, GameEntity> {
   /**
    * Live stream of every row in the virtual game database, exposed for observers.
    */
   @NotNull
   public final Flow<List<VGameEntity>> vGameList;
   /**
    * Refresh pipeline fed by apkSubject; disposed in onCleared.
    */
   @NotNull
   public final Disposable subscription;
   @NotNull
   public static final Companion Companion = new Companion();
   @NotNull
   public static final String TYPE_KEY = "type";
   @NotNull
   public static final String TYPE_DOWNLOADING = "type_downloading";
   @NotNull
   public static final String TYPE_DOWNLOADED = "type_downloaded";
   @NotNull
   public PublishSubject<List<String>> apkSubject;
   /**
    * Empty by default, which fetchFlowable treats as the downloading list because it only checks
    * for TYPE_DOWNLOADED.
    */
   @NotNull
   public String filterType = "";
   public boolean selectAll;
   @NotNull
   public MutableLiveData<ManageOption> optionLiveData;

   public VDownloadManagerViewModel(@NotNull Application application) {
      super(application);
      this.apkSubject = PublishSubject.create();
      // Debounce keeps only the last list of a burst: three submissions 100 ms apart give one
      // refresh, 300 ms after the last.
      this.subscription = this.apkSubject
         .debounce(300L, TimeUnit.MILLISECONDS)
         // The same apks in another order count as unchanged
         .distinctUntilChanged((first, second) -> Intrinsics.areEqual(CollectionsKt.sorted(first), CollectionsKt.sorted(second)))
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(keys -> this.loadData(LoadType.REFRESH));
      this.vGameList = VHelper.INSTANCE.getGameDatabase().observeAll();
      ThreadUtils.postTask(false, false, ClearCacheAction.INSTANCE);
      // The screen starts in the OPTION_MANAGER option.
      this.optionLiveData = new MutableLiveData<>(ManageOption.OPTION_MANAGER);
   }

   @NotNull
   public final MutableLiveData<ManageOption> getOptionLiveData() {
      return this.optionLiveData;
   }

   public final void setOptionLiveData(@NotNull MutableLiveData<ManageOption> optionLiveData) {
      Intrinsics.checkNotNullParameter(optionLiveData, "<set-?>");
      this.optionLiveData = optionLiveData;
   }

   @NotNull
   public final Disposable getSubscription() {
      return this.subscription;
   }

   @NotNull
   public final String getFilterType() {
      return this.filterType;
   }

   @NotNull
   public final Flow<List<VGameEntity>> getVGameList() {
      return this.vGameList;
   }

   public final boolean getSelectAll() {
      return this.selectAll;
   }

   public final boolean isDownloadedType() {
      return Intrinsics.areEqual(this.filterType, TYPE_DOWNLOADED);
   }

   /**
    * Runs processPackage on the IO executor; a null name is passed through unchanged.
    */
   public final void handlePackage(@Nullable final String packageName) {
      ThreadUtils.runOnIoExecutor(() -> {
         VHelper.INSTANCE.processPackage(packageName);
         return Unit.INSTANCE;
      });
   }

   /**
    * Builds the downloaded list from virtual games sorted by download start time, newest first. A
    * game is skipped when any download task with the same game id is not done. Its subtitle shows
    * played time when non-zero, otherwise the storage its package uses.
    */
   public static final void emitDownloadedGames(@NotNull SingleEmitter<List<GameEntity>> emitter) {
      // Most recently started downloads first
      Comparator<VGameEntity> byStartDescending = (a, b) ->
         ComparisonsKt.compareValues(b.getDownloadEntity().getStart(), a.getDownloadEntity().getStart());
      List<VGameEntity> vGames = CollectionsKt.sortedWith(VHelper.INSTANCE.getAllVGameEntities(), byStartDescending);
      ArrayList<GameEntity> targetList = new ArrayList<>();
      // With no virtual games an empty list is emitted at once.
      if (vGames.isEmpty()) {
         emitter.onSuccess(targetList);
         return;
      }

      for (VGameEntity vGame : vGames) {
         // The task list is fetched again for each game.
         ArrayList<DownloadEntity> tasks = DownloadManager.getManager().getSmoothGames();
         boolean stillDownloading = false;
         for (DownloadEntity task : tasks) {
            if (Intrinsics.areEqual(task.getGameId(), vGame.getDownloadEntity().getGameId())
                  && task.getStatus() != DownloadStatus.done) {
               stillDownloading = true;
               break;
            }
         }

         // Games with an unfinished download task belong to the downloading list
         if (stillDownloading) {
            continue;
         }

         GameEntity item = VHelper.INSTANCE.convertToGameEntity(vGame.getDownloadEntity());
         if (item.getPlayedTime() != 0L) {
            // Played time is divided by 1000 before formatting, so 90000 becomes 90.
            item.setSubtitle("已畅玩" + NumberFormatter.formatDuration(item.getPlayedTime() / 1000));
         } else {
            String packageName = vGame.getDownloadEntity().getPackageName();
            long usedSize = VHelper.INSTANCE.getStorageUsed(packageName);
            // A storage reading of 0 falls back to the download's recorded size.
            if (usedSize == 0L) {
               usedSize = vGame.getDownloadEntity().getSize();
            }

            item.setSubtitle("已占用 " + app.extensions.ExtensionsKt.formatFileSize(usedSize));
         }

         targetList.add(item);
      }

      emitter.onSuccess(targetList);
   }

   @Override
   @NotNull
   public Single<List<GameEntity>> fetchFlowable(int page2) {
      return Intrinsics.areEqual(this.filterType, TYPE_DOWNLOADED) ? this.createDownloadedSource() : this.createDownloadingSource();
   }

   @Override
   @Nullable
   public Observable<List<GameEntity>> fetchObservable(int page2) {
      // Supplies no observable source; lists come from the Single returned by fetchFlowable.
      return null;
   }

   public final Single<List<GameEntity>> createDownloadingSource() {
      return Single.create(VDownloadManagerViewModel::emitDownloadingGames);
   }

   /**
    * Feeds the debounced refresh pipeline built in the constructor.
    */
   public final void submitApks(@NotNull List<String> apks) {
      this.apkSubject.onNext(apks);
   }

   /**
    * Lists every download task that is not done, plus done tasks whose package name matches no
    * virtual game; done tasks already in the virtual space are left to the downloaded list.
    */
   public static final void emitDownloadingGames(@NotNull SingleEmitter<List<GameEntity>> emitter) {
      ArrayList<DownloadEntity> allVDownloadTasks = DownloadManager.getManager().getSmoothGames();
      ArrayList<GameEntity> result = new ArrayList<>();

      for (DownloadEntity downloadTask : allVDownloadTasks) {
         if (downloadTask.getStatus() == DownloadStatus.done) {
            boolean alreadyAdded = false;
            for (VGameEntity vGame : VHelper.INSTANCE.getAllVGameEntities()) {
               if (Intrinsics.areEqual(vGame.getPackageName(), downloadTask.getPackageName())) {
                  alreadyAdded = true;
                  break;
               }
            }

            // Finished downloads already in the virtual space are listed as downloaded
            if (alreadyAdded) {
               continue;
            }
         }

         result.add(VHelper.INSTANCE.convertToGameEntity(downloadTask));
      }

      emitter.onSuccess(result);
   }

   public final Single<List<GameEntity>> createDownloadedSource() {
      return Single.create(VDownloadManagerViewModel::emitDownloadedGames);
   }

   /**
    * For each id, finds the first game with that id in idList, takes its first apk's url and
    * pauses the matching task when it is not done; ids not in the list, games without apks and
    * finished tasks are skipped. The loop reads the inherited idList field, not the parameter.
    */
   public final void cancelDownloads(@NotNull ArrayList<String> idList) {
      for (String id : idList) {
         List<GameEntity> games = this.idList.getValue();
         if (games != null) {
            GameEntity gameEntity = null;
            for (GameEntity game : games) {
               if (Intrinsics.areEqual(id, game.getId())) {
                  gameEntity = game;
                  break;
               }
            }

            if (gameEntity != null) {
               ArrayList<ApkEntity> apks = gameEntity.getApk();
               if (apks != null) {
                  ApkEntity apk = CollectionsKt.firstOrNull(apks);
                  if (apk != null) {
                     String url = apk.getUrlValue();
                     if (url != null) {
                        DownloadEntity task = DownloadManager.getManager().getTaskByName(url);
                        if (task != null && task.getStatus() != DownloadStatus.done) {
                           DownloadManager.getManager().pauseTask(url);
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Pauses and then cancels the task for the url, processes the package on the calling thread,
    * then on the main thread posts an uninstall event flagged as a virtual game and shows a
    * one-game toast. A null package name becomes an empty string in both places.
    */
   @WorkerThread
   public final void removeGame(@Nullable String gameUrl, @Nullable final String packageName) {
      DownloadManager.getManager().pauseTask(gameUrl);
      DownloadManager.getManager().cancelByUrl(gameUrl);
      VHelper.INSTANCE.processPackage(packageName == null ? "" : packageName);
      ThreadUtils.runOnMainThread(() -> {
         EBPackage ebp = new EBPackage("卸载", packageName == null ? "" : packageName, "unknown");
         ebp.setVGame(true);
         EventBus.getDefault().post(ebp);
         InstallEventHandler.onPackageEvent(ebp, null);
         ToastUtils.show("已删除 1 款游戏");
         return Unit.INSTANCE;
      });
   }

   @WorkerThread
   public final void removeGames(@NotNull ArrayList<String> idList) {
      ArrayList<ApkEntity> apks = new ArrayList<>();

      for (String id : idList) {
         List<GameEntity> games = this.idList.getValue();
         if (games != null) {
            GameEntity gameEntity = null;
            for (GameEntity game : games) {
               if (Intrinsics.areEqual(id, game.getId())) {
                  gameEntity = game;
                  break;
               }
            }

            if (gameEntity != null) {
               ArrayList<ApkEntity> gameApks = gameEntity.getApk();
               if (gameApks != null) {
                  ApkEntity apk = CollectionsKt.firstOrNull(gameApks);
                  if (apk != null) {
                     apks.add(apk);
                  }
               }
            }
         }
      }

      // Names are gathered on the worker thread so the main-thread block only posts events.
      final ArrayList<String> packageNames = new ArrayList<>();

      for (ApkEntity apk : apks) {
         DownloadManager.getManager().pauseTask(apk.getUrlValue());
         DownloadManager.getManager().cancelByUrl(apk.getUrlValue());
         packageNames.add(apk.getPackageNameText());
         VHelper.INSTANCE.processPackage(apk.getPackageNameText());
      }

      ThreadUtils.runOnMainThread(() -> {
         for (String packageName : packageNames) {
            EBPackage ebp = new EBPackage("卸载", packageName, "unknown");
            ebp.setVGame(true);
            EventBus.getDefault().post(ebp);
            InstallEventHandler.onPackageEvent(ebp, null);
         }

         // The count is the number of apks found, not of ids given: three ids with one unmatched
         // give a toast for 2 games.
         ToastUtils.show("已删除 " + packageNames.size() + " 款游戏");
         return Unit.INSTANCE;
      });
   }

   public final void setSelectAll(boolean selectAll) {
      this.selectAll = selectAll;
   }

   public final void setFilterType(@NotNull String filterType) {
      this.filterType = filterType;
   }

   /**
    * Disposing stops debounced refreshes arriving after the model is gone.
    */
   @Override
   public void onCleared() {
      super.onCleared();
      this.subscription.dispose();
   }

   @Override
   public void initPaging() {
      // Each new listData value is copied into idList, the list the cancel and remove methods
      // search.
      this.idList.addSource(this.listData, list -> this.idList.setValue(list));
   }

   public static final class Companion {
      public Companion() {
      }
   }
}
