/*
 * Loads the games for the home page sub-slide and publishes them through LiveData. refreshSubSlide
 * skips the work when the stored id matches and games are already held. Otherwise it requests page
 * 1 of discovery games with page size 3, extracts the games from the card and applies the region
 * filter and then the game filter. On a non-null result it posts the games, clears the
 * force-refresh flag and records the id. The factory builds an instance from the Retrofit api.
 */
package app.discover;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import kotlin.collections.MapsKt;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.DiscoveryGameCardEntity;
import com.gh.gamecenter.entity.HomeSubSlide;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import gamehelper.GameEntityFilter;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

import app.utils.SharedPrefsHelper;

import kotlin.TuplesKt;

/**
 * 加载首页子专题中的游戏数据。
 */
public final class SubSlideViewModel {
    @NotNull private final ApiService2 api;

    /**
     * 记录上一次成功加载的子专题 ID，用于比较。
     */
    private int lastSubSlideId;

    @NotNull private final MutableLiveData<List<GameEntity>> mutableGames;
    @NotNull private final LiveData<List<GameEntity>> games;

    /**
     * 当前已经获取到的子列表的页数
     */
    private int page;

    public SubSlideViewModel(@NotNull ApiService2 api) {
        this.api = api;
        // Starts at -1 so the first refresh runs unless the sub-slide's repeat count is itself -1.
        this.lastSubSlideId = -1;
        mutableGames = new MutableLiveData<>();
        // games is the same object as mutableGames, handed to observers under the read-only
        // LiveData type.
        games = mutableGames;
    }

    @NotNull
    public LiveData<List<GameEntity>> getGames() {
        return games;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * 更新对应位置的子专题。
     *
     * 如果 id 与上次相同且已有数据，则不会执行更新。
     */
    @SuppressWarnings("CheckResult")
    public void refreshSubSlide(@NotNull HomeSubSlide homeSubSlide) {
        // The stored value is compared with the sub-slide's repeat count and is set only after a
        // non-null response, so a failed request lets the next call try again.
        if (lastSubSlideId == homeSubSlide.getRepeatCount() && games.getValue() != null) {
            // 满足以下任一条件时才会进行刷新：
            // 1. 上次的 id 不同
            // 2. 之前没有成功获取到数据
            //
            // 否则就什么都不做。

            return;
        }

        final Map<String, Object> queryMap;
        // When this preference flag is set, the request adds refresh=true; the flag is reset only
        // after a non-null response, so failed loads keep forcing a refresh.
        final var forceRefresh = SharedPrefsHelper.getBoolean2("discover_force_refresh");
        if (forceRefresh) {
            queryMap = MapsKt.mutableMapOf(
                    TuplesKt.to("page_size", 3),
                    TuplesKt.to("view", "sub_slide"),
                    TuplesKt.to("refresh", "true")
            );
        } else {
            queryMap = MapsKt.mutableMapOf(
                    TuplesKt.to("page_size", 3),
                    TuplesKt.to("view", "sub_slide")
            );
        }

        // Each map step transforms the whole list, turning the card into its games and then
        // passing them through the region filter and the game filter before the result is
        // delivered.
        api.getDiscoveryGames(1, queryMap)
                .map(card -> CardGamesExtractor.INSTANCE.invoke((DiscoveryGameCardEntity) card))
                .map(RegionSettingHelper.gameListFilter)
                .map(GameEntityFilter.filterListFunc)
                .compose(app.tracking.ExtensionsKt.toMainThreadFlowable())
                .subscribe(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(@Nullable List<GameEntity> response) {
                        if (response != null) {
                            SharedPrefsHelper.putBoolean2("discover_force_refresh", false);
                            // postValue lets LiveData deliver the list on the main thread
                            // whichever thread this callback runs on.
                            mutableGames.postValue(response);
                            lastSubSlideId = homeSubSlide.getRepeatCount();
                        }
                    }
                });
    }

    public static final class SubSlideViewModelFactory {
        @NotNull
        public SubSlideViewModel create() {
            // Each create call builds a new view model around the api obtained from
            // RetrofitManager.
            final var api = RetrofitManager.getInstance().getApi();
            return new SubSlideViewModel(api);
        }
    }

    @NotNull public static final SubSlideViewModelFactory Companion = new SubSlideViewModelFactory();
}
