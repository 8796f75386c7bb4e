/*
 * Pages one game's archives from the server, choosing the endpoint by Type. initPaging routes
 * every loaded page from listData into idList. It first stamps each entity with gameId, and for
 * MY_DOWNLOAD_ARCHIVE it also merges stored downloads. The rename, delete and cancel-share actions
 * call the API and reload with LoadType.REFRESH on success. Sharing reports through shareResult
 * instead. Building a MY_DOWNLOAD_ARCHIVE instance first uploads the ids of stored archives still
 * flagged local, and SyncDownloadedCallback updates those records.
 */
package com.gh.gamecenter.fenrirex;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.EventLogUtils;

import apiservice.ApiService2;

import app.archive.ArchiveManager;

import com.gh.gamecenter.fenrirex.MyArchiveFragment.Type;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.vspace.db.VArchiveEntity;
import com.fenrovio.assistant.HaloApp;

import app.tracking.ExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.ResponseBody;

import app.paging.BasePagedViewModel;
import app.paging.LoadState;
import app.paging.LoadType;

import toast.ToastUtils;

/**
 * Paged archives of one game. MY_ARCHIVE and MY_SHARE_ARCHIVE page through fetchObservable,
 * MY_DOWNLOAD_ARCHIVE through fetchFlowable, and the two fetch methods return null for the types
 * they do not serve.
 */
public final class MyArchiveViewModel extends BasePagedViewModel<ArchiveEntity, ArchiveEntity> {
    public static final Companion Companion = new Companion(null);
    /**
     * Sent by fetchObservable for MY_ARCHIVE, while SHARE_SORT is sent for MY_SHARE_ARCHIVE.
     */
    public static final String DEFAULT_SORT = "time.create:-1";
    public static final String SHARE_SORT = "time.share:-1,time.create:-1";

    /**
     * Taken once per instance from RetrofitManager and shared by every request below.
     */
    public final ApiService2 api = RetrofitManager.getInstance().getNewApi();
    public final String gameId;
    /**
     * Written only by shareArchive: TRUE after a successful share, FALSE after a failed one.
     */
    public final MutableLiveData<Boolean> shareResult = new MutableLiveData<>();
    public final Type type;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final String gameId;
        public final Type type;

        public Factory(Type type, String gameId) {
            super();
            this.type = type;
            this.gameId = gameId;
        }

        /**
         * When bit 1 of mask is set, type is ignored and MY_ARCHIVE is used. For example, mask = 1
         * always yields MY_ARCHIVE.
         */
        public Factory(Type type, String gameId, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? Type.MY_ARCHIVE : type, gameId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The application comes from the HaloApp singleton, not from the caller. modelClass is
            // ignored and a MyArchiveViewModel is always returned.
            Application application = HaloApp.getInstance().getApplication();
            return (T) new MyArchiveViewModel(application, this.type, this.gameId);
        }

        public final String getGameId() {
            return this.gameId;
        }

        public final Type getType() {
            return this.type;
        }
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<ArchiveEntity>> liveData = this.idList;
        MutableLiveData<List<ArchiveEntity>> mutableLiveData = this.listData;
        // Runs on each listData emission, so every page, including refreshes, passes through here
        // before reaching idList.
        liveData.addSource(mutableLiveData, list -> {
            for (ArchiveEntity archiveEntity : list) {
                // Changes the entities in place, so the action methods and the merge below see the
                // owning game's id.
                archiveEntity.setGameId(getGameId());
            }
            if (this.type == Type.MY_DOWNLOAD_ARCHIVE) {
                // Downloaded archives of this game missing from the server list are put in front of it
                HashSet<String> localOnlyIds = new HashSet<>();
                ArrayList<VArchiveEntity> archives = ArchiveManager.INSTANCE.getArchives();
                ArrayList<ArchiveEntity> merged = new ArrayList<>();
                for (VArchiveEntity localArchive : archives) {
                    // Only stored archives of this game whose type equals 1 are considered. Each
                    // one is searched linearly in the server list by id.
                    if (Objects.equals(localArchive.getGameId(), getGameId()) && localArchive.getType() == 1) {
                        boolean onServer = false;
                        Iterator<ArchiveEntity> iterator = list.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            } else if (Objects.equals(iterator.next().getIdValue(), localArchive.getId())) {
                                onServer = true;
                                break;
                            }
                        }
                        if (!onServer) {
                            localOnlyIds.add(localArchive.getId());
                            // The entity is built from the local record's fields, with the
                            // record's stored time as the first Time value.
                            merged.add(new ArchiveEntity(localArchive.getId(), localArchive.getName(), localArchive.getDescContent(), localArchive.getUrl(), localArchive.getConfigUrl(), localArchive.getMd5(), localArchive.getGameVersion(), null, new ArchiveEntity.Time(localArchive.getTime(), 0L, 2, null), false, null, localArchive.getGameId(), null, 5760, null));
                        }
                    }
                }
                // Server entries keep their order after the local-only ones. For example, server
                // [A, B] with matching local records [B, C] gives [C, A, B], because only C is
                // missing from the server.
                for (ArchiveEntity serverEntity : list) {
                    if (!localOnlyIds.contains(serverEntity.getIdValue())) {
                        merged.add(serverEntity);
                    }
                }
                // LIST_LOADED is posted only when the merged list has entries. Otherwise loadState
                // keeps whatever the base class set.
                if (!merged.isEmpty()) {
                    this.loadState.postValue(LoadState.LIST_LOADED);
                }
                this.idList.postValue(merged);
                return;
            }
            // The other types pass the page through unchanged.
            this.idList.postValue(list);
        });
    }

    @SuppressLint({"CheckResult"})
    public final void cancelShare(ArchiveEntity archiveEntity) {
        // Sends only is_shared=false. Success reloads from the first page, and failure runs
        // BiResponse's default handling before the toast.
        this.api.updateArchive(this.gameId, archiveEntity.getIdValue(), ExtensionsKt.toJsonBody(MapsKt.mapOf(TuplesKt.to("is_shared", Boolean.FALSE)))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                MyArchiveViewModel.this.loadData(LoadType.REFRESH);
                ToastUtils.showToast(MyArchiveViewModel.this.getApplication(), "取消分享成功");
            }

            @Override
            public void onFailure(Exception exc) throws IOException {
                super.onFailure(exc);
                ToastUtils.showToast(MyArchiveViewModel.this.getApplication(), "取消分享失败");
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void deleteArchive(ArchiveEntity archiveEntity) {
        // Deletes the archive on the server, then refreshes the list the same way as cancelShare.
        this.api.deleteArchive(this.gameId, archiveEntity.getIdValue()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                MyArchiveViewModel.this.loadData(LoadType.REFRESH);
                ToastUtils.showToast(MyArchiveViewModel.this.getApplication(), "删除成功");
            }

            @Override
            public void onFailure(Exception exc) throws IOException {
                super.onFailure(exc);
                ToastUtils.showToast(MyArchiveViewModel.this.getApplication(), "删除失败");
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void deleteLocalArchive(ArchiveEntity archiveEntity) {
        // Only the download record is removed on the server. ArchiveManager's stored archives are
        // not touched here.
        this.api.deleteArchiveDownload(this.gameId, archiveEntity.getIdValue()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                MyArchiveViewModel.this.loadData(LoadType.REFRESH);
                ToastUtils.showToast(MyArchiveViewModel.this.getApplication(), "删除成功");
            }

            @Override
            public void onFailure(Exception exc) throws IOException {
                super.onFailure(exc);
                ToastUtils.showToast(MyArchiveViewModel.this.getApplication(), "删除失败");
            }
        });
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final MutableLiveData<Boolean> getShareResult() {
        return this.shareResult;
    }

    @Override
    public Observable<List<ArchiveEntity>> fetchObservable(int page) {
        Observable<List<ArchiveEntity>> observable;
        switch (this.type) {
            case MY_ARCHIVE:
                observable = this.api.getGameArchives(this.gameId, page, DEFAULT_SORT);
                break;
            case MY_DOWNLOAD_ARCHIVE:
                // Downloaded archives are fetched through fetchFlowable instead.
                observable = null;
                break;
            case MY_SHARE_ARCHIVE:
                observable = this.api.getArchiveShare(this.gameId, page, SHARE_SORT);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return observable;
    }

    @SuppressLint({"CheckResult"})
    public final void renameArchive(ArchiveEntity archiveEntity) {
        // Sends the entity's current name, so the caller sets the new name on the entity first.
        // Failure has no override here and gets only BiResponse's default handling.
        this.api.updateArchive(this.gameId, archiveEntity.getIdValue(), ExtensionsKt.toJsonBody(MapsKt.mapOf(TuplesKt.to("name", archiveEntity.getNameValue())))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                MyArchiveViewModel.this.loadData(LoadType.REFRESH);
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void shareArchive(ArchiveEntity archiveEntity, String shareName, String shareDesc) {
        // Success does not reload the list; observers of shareResult react instead. Both outcomes
        // are also logged through EventLogUtils.
        this.api.updateArchive(this.gameId, archiveEntity.getIdValue(), ExtensionsKt.toJsonBody(MapsKt.mapOf(TuplesKt.to("share_name", shareName), TuplesKt.to("share_desc", shareDesc), TuplesKt.to("is_shared", Boolean.TRUE)))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                MyArchiveViewModel.this.getShareResult().postValue(Boolean.TRUE);
                ToastUtils.showToast(MyArchiveViewModel.this.getApplication(), "分享成功");
                EventLogUtils.INSTANCE.logShareResult("分享成功");
            }

            @Override
            public void onFailure(Exception exc) throws IOException {
                super.onFailure(exc);
                MyArchiveViewModel.this.getShareResult().postValue(Boolean.FALSE);
                ToastUtils.showToast(MyArchiveViewModel.this.getApplication(), "分享失败");
                EventLogUtils.INSTANCE.logShareResult("分享失败");
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void syncDownloadedArchives() {
        // The HashSet removes repeated ids from the request body, while records keeps one entry
        // per stored archive with isLocal() == 0.
        HashSet<String> ids = new HashSet<>();
        ArrayList<VArchiveEntity> records = new ArrayList<>();
        for (VArchiveEntity vArchiveEntity : ArchiveManager.INSTANCE.getArchives()) {
            if (vArchiveEntity.isLocal() == 0) {
                ids.add(vArchiveEntity.getId());
                records.add(vArchiveEntity);
            }
        }
        // There is no observeOn, so SyncDownloadedCallback runs on an io thread. If the call
        // fails, the records stay at 0 and are sent again the next time this runs.
        this.api.postArchiveDownload(this.gameId, com.gh.gamecenter.common.utils.ExtensionsKt.toJsonBody(ids)).subscribeOn(Schedulers.io()).subscribe(new SyncDownloadedCallback(records));
    }

    @Override
    public Single<List<ArchiveEntity>> fetchFlowable(int page) {
        if (this.type == Type.MY_DOWNLOAD_ARCHIVE) {
            // Pages of 20 are requested. Any other type returns null here and pages through
            // fetchObservable.
            return this.api.getArchiveDownloadHistories(this.gameId, page, 20);
        }
        return null;
    }

    public MyArchiveViewModel(Application application, Type type, String gameId) {
        super(application);
        this.type = type;
        this.gameId = gameId;
        // The sync is started once per instance, and only for MY_DOWNLOAD_ARCHIVE.
        if (type == Type.MY_DOWNLOAD_ARCHIVE) {
            syncDownloadedArchives();
        }
    }

    public MyArchiveViewModel(Application application, Type type, String gameId, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, type is ignored and MY_ARCHIVE is used.
        this(application, (mask & 2) != 0 ? Type.MY_ARCHIVE : type, gameId);
    }
}
