/*
 * Loads a game's archive configuration text and caches it in a field of this list view model. If
 * built with a config url, it downloads the text right away. Otherwise it first asks the
 * archive-config API for the entry that matches its game id, stores that entry's url, and then
 * downloads. Later calls hand back the cached text without a request. Failures show a toast and
 * never invoke the caller's callback. The fields are written both from the Retrofit subscriber on
 * the main thread and from OkHttp's background callback thread.
 */
package com.gh.gamecenter.fenrirex;

import android.app.Application;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import toast.ToastUtils;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

public class BaseFenriRexViewModel extends ListViewModel<ArchiveEntity, ArchiveEntity> {

    @NotNull
    public final String gameId;

    /**
     * Holds the downloaded config; empty means not loaded yet, so the next request downloads
     * again.
     */
    @NotNull
    public String archiveConfigString;

    /**
     * May start empty and is filled in later by the archive list lookup.
     */
    @NotNull
    public String configUrl;

    public final class ArchiveListResponse extends Response<List<ArchiveEntity>> {
        public ArchiveListResponse() {
        }

        @Override
        public void onFailure(@Nullable HttpException error) {
            super.onFailure(error);
            ToastUtils.showToast(BaseFenriRexViewModel.this.getApplication(), "获取存档配置失败");
        }

        @Override
        public void onResponse(@Nullable List<ArchiveEntity> list) {
            // Scans for the first entity whose game id equals this model's gameId; archiveEntity
            // stays null when no entity matches.
            ArchiveEntity archiveEntity;
            String url;
            if (list != null) {
                Iterator<ArchiveEntity> iterator = list.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        archiveEntity = null;
                        break;
                    } else {
                        archiveEntity = iterator.next();
                        if (Intrinsics.areEqual(archiveEntity.getGameId(), BaseFenriRexViewModel.this.gameId)) {
                            break;
                        }
                    }
                }
                ArchiveEntity matchedEntity = archiveEntity;
                // Ends quietly, with no toast, when no entry matches or the match has no config
                // url.
                if (matchedEntity == null || (url = matchedEntity.getConfigUrl()) == null) {
                    return;
                }
                BaseFenriRexViewModel.this.configUrl = url;
                // Starts the download with no callback, so the result is only cached for later
                // callers.
                BaseFenriRexViewModel.getArchiveConfigString$default(BaseFenriRexViewModel.this, null, 1, null);
            }
        }
    }

    public BaseFenriRexViewModel(@NotNull Application application, @NotNull String mGameId, @NotNull String mConfigUrl) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(mGameId, "mGameId");
        Intrinsics.checkNotNullParameter(mConfigUrl, "mConfigUrl");
        this.gameId = mGameId;
        this.configUrl = mConfigUrl;
        this.archiveConfigString = "";
        // An empty url cannot be downloaded directly, so the url is looked up by game id first.
        if (mConfigUrl.length() == 0) {
            fetchArchiveList();
        } else {
            getArchiveConfigString$default(this, null, 1, null);
        }
    }

    /**
     * Bit 1 of mask means the callback argument was left out and defaults to null; a non-null
     * marker is rejected.
     */
    public static void getArchiveConfigString$default(BaseFenriRexViewModel model, Function1 callback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getArchiveConfigString");
        }
        if ((mask & 1) != 0) {
            callback = null;
        }
        model.getArchiveConfigString(callback);
    }

    /**
     * These static accessors give outside code read and write access to the fields.
     */
    public static final String readArchiveConfig(BaseFenriRexViewModel model) {
        return model.archiveConfigString;
    }

    public static final String readGameId(BaseFenriRexViewModel model) {
        return model.gameId;
    }

    public static final void writeArchiveConfig(BaseFenriRexViewModel model, String value) {
        model.archiveConfigString = value;
    }

    public static final void writeConfigUrl(BaseFenriRexViewModel model, String value) {
        model.configUrl = value;
    }

    // Hands out the cached config, otherwise downloads it from the config url
    public final void getArchiveConfigString(@Nullable final Function1<? super String, Unit> callback) {
        // A non-empty cache is delivered synchronously on the caller's thread.
        if (this.archiveConfigString.length() > 0) {
            if (callback != null) {
                callback.invoke(this.archiveConfigString);
                return;
            }
            return;
        }
        if (!(this.configUrl.length() > 0)) {
            ToastUtils.showToast(getApplication(), "获取存档配置失败");
            return;
        }
        // A new OkHttpClient is built for each download; enqueue runs the request off the calling
        // thread.
        Request request = new Request.Builder().url(this.configUrl).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                ToastUtils.showToast(BaseFenriRexViewModel.this.getApplication(), "获取存档配置失败");
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull okhttp3.Response response) throws IOException {
                String content;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ResponseBody responseBody = response.body();
                // A missing body is stored as an empty string, which leaves the cache empty so a
                // later call tries again.
                if (responseBody == null || (content = responseBody.string()) == null) {
                    content = "";
                }
                BaseFenriRexViewModel.this.archiveConfigString = content;
                if (callback != null) {
                    // Runs on OkHttp's callback thread, not the main thread.
                    callback.invoke(BaseFenriRexViewModel.this.archiveConfigString);
                }
            }
        });
    }

    // Looks up the config url of this game, then loads its config
    public final void fetchArchiveList() {
        // Builds the JSON body {"game_ids": [gameId]}, asking the server about this one game only.
        Map gameIdsMap = MapsKt.mapOf(TuplesKt.to("game_ids", CollectionsKt.listOf(this.gameId)));
        // The request runs on the io scheduler and ArchiveListResponse handles the result on the
        // main thread.
        RetrofitManager.getInstance().getNewApi().getArchiveConfigs(ExtensionsKt.toJsonRequestBodyObject(gameIdsMap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ArchiveListResponse());
    }

    @Override
    @Nullable
    public Observable<List<ArchiveEntity>> requestPage(int page) {
        return null;
    }

    @Override
    public void setupSources() {
    }
}
