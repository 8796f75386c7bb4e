/*
 * Backs a list screen of virtual-space games with two modes chosen by listType. In the downloaded
 * mode, getBiPageData builds a Single that lists stored vgames with no unfinished download task;
 * in the other mode it lists download task snapshots, leaving out completed ones whose package is
 * installed. The loaded list flows from sourceLiveData into listLiveData through SourceListener.
 * Package lists pushed through emitApks are debounced and compared regardless of order before they
 * trigger a refresh on the main thread. The delete and cancel methods look games up by id in the
 * current listLiveData value and act on each game's first apk through DownloadManager and VHelper;
 * the delete paths then post uninstall events and a toast on the UI thread.
 */
package com.gh.vspace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import android.app.Application;

import androidx.annotation.WorkerThread;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.vspace.db.VGameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import manager.DownloadManager;
import manager.PackageHelper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import app.paging.LoadType;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.disposables.Disposable;

import threads.AdManager;

import app.utils.NumberFormatter;
import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class VDownloadManagerViewModel extends ListViewModel<GameEntity, GameEntity> {

    public static final String KEY_TYPE = "type";
    public static final String TYPE_DOWNLOADED = "type_downloaded";
    public static final String TYPE_DOWNLOADING = "type_downloading";
    public static final Companion Companion = new Companion();

    /**
     * Only read and written through isLoading and setLoading; nothing in this class changes it on
     * its own.
     */
    private boolean loading = false;
    @NotNull
    private String listType = "";
    @NotNull
    private final Flow<List<VGameEntity>> vGameLiveData;

    @NotNull
    private Disposable disposable;

    @NotNull
    private PublishSubject<List<String>> apkSubject;

    public VDownloadManagerViewModel(@NotNull Application application) {
        super(application);
        apkSubject = PublishSubject.create();

        RefreshListener refreshListener = new RefreshListener();
        // A refresh runs only after 300 ms with no new emission, and only when the latest list
        // differs, ignoring order, from the last one that passed. For example, [a, b] followed by
        // [b, a] causes no reload.
        disposable = apkSubject.debounce(300, TimeUnit.MILLISECONDS).distinctUntilChanged(
                (o, o2) -> ListsEqualFunction.INSTANCE.invoke(o, o2)).observeOn(
                AndroidSchedulers.mainThread()).subscribe(refreshListener::invoke);
        vGameLiveData = VHelper.INSTANCE.getVGameDao().observeAll();
    }

    class RefreshListener extends Lambda implements Function1<List<String>, Unit> {

        RefreshListener() {
            super(1);
        }

        @Override
        public Unit invoke(List<String> o) {
            // The emitted package list is ignored; any change that gets through simply requests a
            // REFRESH load.
            loadData(LoadType.REFRESH);
            return Unit.INSTANCE;
        }
    }

    public void emitApks(@NotNull List<String> apks) {
        // Returns at once; the refresh happens later on the main thread, if at all, after the
        // debounce and the duplicate check.
        apkSubject.onNext(apks);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops pending debounced emissions from calling loadData after the view model is cleared.
        disposable.dispose();
    }

    @Override
    public void setupSources() {
        SourceListener sourceListener = new SourceListener();
        // Every list produced by sourceLiveData is copied into listLiveData unchanged, and
        // deleteGames and cancelTasks later search that value by id.
        listLiveData.addSource(sourceLiveData, sourceListener::invoke);
    }

    class SourceListener extends Lambda implements Function1<List<GameEntity>, Unit> {

        SourceListener() {
            super(1);
        }

        @Override
        public Unit invoke(List<GameEntity> o) {
            // postValue rather than setValue, so delivery to observers is handed to the main
            // thread.
            listLiveData.postValue(o);
            return Unit.INSTANCE;
        }
    }

    @Override
    @Nullable
    public Observable<List<GameEntity>> createExtraSource(int page) {
        // No extra source is merged for any page.
        return null;
    }

    @Override
    @NotNull
    public Single<List<GameEntity>> getBiPageData(int page) {
        // The page number is ignored and the whole list comes from one Single. TYPE_DOWNLOADED
        // picks fetchDownloadingGames, which lists vgames without unfinished tasks; any other type
        // picks fetchDownloadedGames, which lists task snapshots.
        return getListType().equals(TYPE_DOWNLOADED) ? createDownloadingSource() :
                createDownloadedSource();
    }

    public Single<List<GameEntity>> createDownloadingSource() {
        // The Single emits once, when fetchDownloadingGames calls onSuccess.
        return Single.create(DownloadedGames::fetchDownloadingGames);
    }

    public Single<List<GameEntity>> createDownloadedSource() {
        return Single.create(DownloadedGames::fetchDownloadedGames);
    }

    @WorkerThread
    public void deleteGames(@NotNull ArrayList<String> idList) {
        ArrayList<String> packageList = new ArrayList<>();
        // 收集待删除游戏的第一个 apk
        ArrayList<ApkEntity> apkList = new ArrayList<>();
        // listLiveData is read again for every id, so each lookup uses whatever value is current
        // at that moment.
        for (String id : idList) {
            List<GameEntity> gameList = listLiveData.getValue();
            if (gameList != null) {
                GameEntity game = null;
                for (GameEntity gameEntity : gameList) {
                    if (Intrinsics.areEqual(id, gameEntity.getId())) {
                        game = gameEntity;
                        break;
                    }
                }
                if (game != null) {
                    ArrayList<ApkEntity> apks = game.getApkList();
                    if (apks != null) {
                        ApkEntity apk = CollectionsKt.firstOrNull(apks);
                        if (apk != null) {
                            apkList.add(apk);
                        }
                    }
                }
            }
        }

        // For each apk URL the download is cancelled before it is deleted; then the vgame record
        // is removed by package name.
        for (ApkEntity apk : apkList) {
            // 取消下载
            DownloadManager.getInstance().cancel(apk.getUrl());
            DownloadManager.getInstance().delete(apk.getUrl());
            packageList.add(apk.getPackageName());
            // 删除vgame
            VHelper.INSTANCE.deleteVGame(apk.getPackageName());
        }

        // 在主线程发送卸载事件并提示
        AdManager.runOnUiThread(new UninstallPackagesAction(packageList));
    }

    /**
     * Only cancels and never deletes. A task is cancelled when a snapshot exists for the first
     * apk's URL and its status is not done, so finished downloads are left alone. Unknown ids,
     * games without apks and null URLs are skipped.
     */
    public void cancelTasks(@NotNull ArrayList<String> idList) {
        for (String id : idList) {
            List<GameEntity> gameList = listLiveData.getValue();
            if (gameList != null) {
                GameEntity game = null;
                for (GameEntity gameEntity : gameList) {
                    if (Intrinsics.areEqual(id, gameEntity.getId())) {
                        game = gameEntity;
                        break;
                    }
                }
                if (game != null) {
                    ArrayList<ApkEntity> apks = game.getApkList();
                    if (apks != null) {
                        ApkEntity apk = CollectionsKt.firstOrNull(apks);
                        if (apk != null) {
                            String url = apk.getUrl();
                            if (url != null) {
                                DownloadEntity task = DownloadManager.getInstance().getDownloadEntitySnapshot(url);
                                if (task != null) {
                                    if (task.getStatus() != DownloadStatus.done) {
                                        DownloadManager.getInstance().cancel(url);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @WorkerThread
    public void removeDownloadTask(@Nullable String tmpDownloadId, @Nullable String packageName) {
        DownloadManager.getInstance().cancel(tmpDownloadId);
        DownloadManager.getInstance().delete(tmpDownloadId);
        VHelper.INSTANCE.deleteVGame(packageName != null ? packageName : "");
        AdManager.runOnUiThread(new UninstallPackageAction(packageName));
    }

    public void setListType(@NotNull String listType) {
        this.listType = listType;
    }

    @NotNull
    public String getListType() {
        return listType;
    }

    /**
     * Exact match only, so the empty default counts as not downloaded.
     */
    public boolean isDownloadedType() {
        return Intrinsics.areEqual(listType, TYPE_DOWNLOADED);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @NotNull
    public Disposable getDisposable() {
        return disposable;
    }

    @NotNull
    public Flow<List<VGameEntity>> getVGameLiveData() {
        return vGameLiveData;
    }

    public void deletePackage(@Nullable String packageName) {
        // Queues VHelper.removePackage on an IO thread and returns at once.
        AdManager.runOnIoThread(false, false, new RemovePackageAction(packageName), 3, null);
    }

    static class DownloadedGames {

        static void fetchDownloadingGames(@NotNull SingleEmitter<List<GameEntity>> emitter) {
            // Vgames are sorted newest start first before filtering, so the emitted list keeps
            // that order.
            List<VGameEntity> vgames = VHelper.INSTANCE.getVGameList();
            // 根据下载的时间先后做倒序排列
            vgames = CollectionsKt.sortedWith(vgames, new DownloadStartComparator<>());

            List<GameEntity> result = new ArrayList<>();
            // An empty vgame list emits an empty result immediately.
            if (vgames.isEmpty()) {
                emitter.onSuccess(result);
                return;
            }
            for (VGameEntity vgame : vgames) {
                // 还有未完成下载任务的游戏不在此展示
                List<DownloadEntity> taskList = DownloadManager.getInstance().getAllVDownloadTaskSnapshots();
                boolean downloading = false;
                for (DownloadEntity entity : taskList) {
                    if (Intrinsics.areEqual(entity.getGameId(), vgame.getDownloadEntity().getGameId()) && entity.getStatus() != DownloadStatus.done) {
                        downloading = true;
                        break;
                    }
                }
                if (!downloading) {
                    GameEntity game = VHelper.INSTANCE.toGameEntity(vgame.getDownloadEntity());
                    if (game.getPlayedTime() != 0L) {
                        // Played time is divided by 1000 before formatting, so 90000 becomes 90.
                        game.setSubtitle("已畅玩" + NumberFormatter.formatTime(game.getPlayedTime() / 1000));
                    } else {
                        // 没有畅玩时长时展示占用空间
                        long size = VHelper.INSTANCE.getOccupiedSize(vgame.getDownloadEntity().getPackageName());
                        if (size == 0) {
                            // 取不到时使用下载文件大小
                            size = vgame.getDownloadEntity().getSize();
                        }
                        game.setSubtitle("已占用 " + ExtensionsKt.formatFileSize2(size));
                    }
                    result.add(game);
                }
            }
            emitter.onSuccess(result);
        }

        static void fetchDownloadedGames(@NotNull SingleEmitter<List<GameEntity>> emitter) {
            // Every task that is not done is listed; a done task is listed only if no installed
            // vgame has the same package name.
            List<DownloadEntity> taskList = DownloadManager.getInstance().getAllVDownloadTaskSnapshots();
            List<GameEntity> result = new ArrayList<>();
            for (DownloadEntity task : taskList) {
                // 已安装的游戏apk在已下载列表中不做展示
                if (task.getStatus() == DownloadStatus.done) {
                    // Installed vgames are fetched again for each done task.
                    List<VGameEntity> vgames = VHelper.INSTANCE.getInstalledVGameList();
                    boolean isInstalled = false;

                    BEGIN_VGAMES:
                    for (VGameEntity vgame : vgames) {
                        if (Intrinsics.areEqual(vgame.getPackageName(), task.getPackageName())) {
                            isInstalled = true;
                            break BEGIN_VGAMES;
                        }
                    }

                    if (isInstalled) {
                        continue;
                    }
                }
                GameEntity game = VHelper.INSTANCE.toGameEntity(task);
                result.add(game);
            }
            emitter.onSuccess(result);
        }
    }

    /**
     * Posts one vgame uninstall event per package, in list order, then a single toast with the
     * list size, so duplicates count toward the total.
     */
    static final class UninstallPackagesAction extends Lambda implements Function0<Unit> {

        @NotNull
        private ArrayList<String> packageList;

        UninstallPackagesAction(@NotNull ArrayList<String> packageList) {
            super(0);
            this.packageList = packageList;
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public void execute() {
            for (String packageName : packageList) {
                EBPackage ebPackage = new EBPackage(
                        "卸载",
                        packageName,
                        "unknown",
                        false,
                        8,
                        null
                );
                ebPackage.setVGame(true);
                // The event reaches EventBus subscribers first, then
                // PackageHelper.onPackageChanged.
                EventBus.getDefault().post(ebPackage);
                PackageHelper.onPackageChanged(ebPackage, null, 2, null);
            }
            ToastUtils.showToast("已删除 " + packageList.size() + " 款游戏");
        }
    }

    /**
     * Single-package counterpart of UninstallPackagesAction. A null package becomes an empty
     * string in the event, and the toast always reports one game.
     */
    static final class UninstallPackageAction extends Lambda implements Function0<Unit> {

        private String packageName;

        UninstallPackageAction(String packageName) {
            super(0);
            this.packageName = packageName;
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public void execute() {
            EBPackage ebPackage = new EBPackage(
                    "卸载",
                packageName == null ? "" : packageName,
                    "unknown",
                    false,
                    8,
                    null
            );
            ebPackage.setVGame(true);
            EventBus.getDefault().post(ebPackage);
            PackageHelper.onPackageChanged(ebPackage, null, 2, null);
            ToastUtils.showToast("已删除 1 款游戏");
        }
    }

    static final class ListsEqualFunction extends Lambda implements Function2<List<String>, List<String>, Boolean> {

        public static final ListsEqualFunction INSTANCE = new ListsEqualFunction();

        ListsEqualFunction() {
            super(2);
        }

        @NotNull
        @Override
        public Boolean invoke(@NotNull List<String> p1, @NotNull List<String> p2) {
            // Sorted copies make the check ignore order while keeping duplicates, so [a, a] and
            // [a] still differ.
            return Intrinsics.areEqual(CollectionsKt.sorted(p1), CollectionsKt.sorted(p2));
        }
    }

    static final class DownloadStartComparator<T> implements Comparator {

        @Override
        public final int compare(Object t, Object t1) {
            // The arguments are swapped against natural order so the sort is descending by start;
            // starts of 100 and 200 sort as 200, then 100.
            return ComparisonsKt.compareValues(((VGameEntity) t1).getDownloadEntity().getStart(), ((VGameEntity) t).getDownloadEntity().getStart());
        }
    }

    /**
     * Wraps VHelper.removePackage so deletePackage can hand it to the IO runner in AdManager.
     */
    static final class RemovePackageAction extends Lambda implements Function0<Unit> {

        private String packageName;

        RemovePackageAction(String packageName) {
            super(0);
            this.packageName = packageName;
        }

        @Override
        public Unit invoke() {
            execute();
            return Unit.INSTANCE;
        }

        public void execute() {
            VHelper.removePackage(packageName);
        }
    }

    /**
     * Has no members besides a private constructor and is reached only through the static
     * Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
