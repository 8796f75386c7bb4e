/*
 * Holds the archive config text for one game id and starts loading it when constructed. With an
 * empty config URL it first asks the new API for the game's config entries, takes the URL of the
 * matching entry, then downloads; otherwise it downloads straight away. The text is cached in
 * mArchiveConfig, so later getArchiveConfigString calls answer from the cache without a request.
 * The list hooks inherited from ListViewModel do no work here.
 */
package archive2;

import android.app.Application;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Callback;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.gh.gamecenter.baselist.ListViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.ToastUtils2;

import app.tracking.ExtensionsKt;

import retrofit2.HttpException;

import kotlin.Unit;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

public class ArchiveConfigLoader extends ListViewModel<ArchiveEntity, ArchiveEntity> {

    @NotNull
    public final String mGameId;

    @NotNull
    public String mConfigUrl;

    /**
     * Written on OkHttp's callback thread and read on other threads; volatile makes each write
     * visible to later reads. The empty string means not yet loaded.
     */
    @NotNull
    public volatile String mArchiveConfig;

    public ArchiveConfigLoader(@NotNull Application application, @NotNull String mGameId, @NotNull String mConfigUrl) {
        super(application);
        this.mGameId = mGameId;
        this.mConfigUrl = mConfigUrl;
        this.mArchiveConfig = "";
        // An empty URL goes through the game-id lookup in fetchArchiveList, which ends in
        // getArchiveConfigString; a given URL is downloaded with no callback, so the download only
        // fills the cache.
        if (this.mConfigUrl.length() == 0) {
            fetchArchiveList();
        } else {
            getArchiveConfigString(null);
        }
    }

    @Override
    public void mergeResultLiveData() {
    }

    @Override
    @Nullable
    public io.reactivex.Observable<List<ArchiveEntity>> provideDataObservable(int page) {
        return null;
    }

    // Returns the cached config, or downloads it from the config URL first.
    public final void getArchiveConfigString(@Nullable kotlin.jvm.functions.Function1<? super String, Unit> callback) {
        // In this branch the callback runs synchronously on the caller's thread, but in the
        // download branch it runs on an OkHttp dispatcher thread.
        if (this.mArchiveConfig.length() > 0) {
            if (callback != null) {
                callback.invoke(this.mArchiveConfig);
            }
        } else if (this.mConfigUrl.length() > 0) {
            // A new OkHttpClient is built for each download; enqueue returns at once and the
            // result arrives in one of the two methods below.
            new OkHttpClient().newCall(new Request.Builder().url(this.mConfigUrl).build()).enqueue(new Callback() {
                @Override
                public void onResponse(@NotNull okhttp3.Call call, @NotNull okhttp3.Response response) throws IOException {
                    ResponseBody body = response.body();
                    String config;
                    if (!response.isSuccessful() || body == null || (config = body.string()) == null) {
                        // An error status or a missing body leaves the config empty, so the next
                        // call downloads it again.
                        config = "";
                    }
                    mArchiveConfig = config;
                    // After an error status the callback still runs, with the empty string, so
                    // callers must handle empty text.
                    if (callback != null) {
                        callback.invoke(mArchiveConfig);
                    }
                }

                @Override
                public void onFailure(@NotNull okhttp3.Call call, @NotNull IOException e) {
                    // On a network failure the cache stays empty and the callback is never
                    // invoked; only a toast is shown.
                    ToastUtils2.showToast(getApplication(), "获取存档配置失败");
                    e.printStackTrace();
                }
            });
        } else {
            ToastUtils2.showToast(getApplication(), "获取存档配置失败");
        }
    }

    // Looks up the config URL of this game, then loads the config.
    public final void fetchArchiveList() {
        // The request body holds a game_ids list containing only this game id.
        Map<String, List<String>> map = MapsKt.mapOf(TuplesKt.to("game_ids", CollectionsKt.listOf(this.mGameId)));
        // The request runs on the io scheduler and its result is handled on the Android main
        // thread.
        RetrofitManager.getInstance().getNewApi().getArchiveConfigs(ExtensionsKt.toJsonBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<List<ArchiveEntity>>() {

            @Override
            public void onResponse(@Nullable List<ArchiveEntity> list) {
                if (list != null) {
                    Iterator<ArchiveEntity> iterator = list.iterator();
                    ArchiveEntity matched = null;
                    while (iterator.hasNext()) {
                        ArchiveEntity entity = iterator.next();
                        // Takes the first entry whose game id equals mGameId; with no match or a
                        // null list nothing further happens.
                        if (Intrinsics.areEqual(entity.getGameIdValue(), mGameId)) {
                            matched = entity;
                            break;
                        }
                    }
                    if (matched != null) {
                        String configUrl = matched.getConfigUrlValue();
                        // A matched entry with a null config URL ends the chain silently, leaving
                        // mConfigUrl and the cache unchanged.
                        if (configUrl == null) {
                            return;
                        }
                        mConfigUrl = configUrl;
                        getArchiveConfigString(null);
                    }
                }
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                super.onFailure(httpException);
                ToastUtils2.showToast(getApplication(), "获取存档配置失败");
            }
        });
    }
}
