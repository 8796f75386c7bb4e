/*
 * Loads the games for one ad slot as soon as the view model is built and publishes them as a list
 * through gamesLiveData. The constructor stores the config, gets the API, creates the LiveData and
 * then starts the request, so observers can receive a value at any time after construction. On
 * success the returned games are filtered, picked in the order given by PlaceholderUtils and
 * tagged with this slot's ad fields. On failure an empty list is posted instead. Factory exists
 * because the view model needs the AdConfig as a constructor argument.
 */
package com.gh.gamecenter.download;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apiservice.ApiService2;

import com.gh.common.filter.GameFilter;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.AdConfig;
import com.gh.gamecenter.entity.OwnerAdEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import utils.PlaceholderUtils;

public final class AdGameViewModel extends AndroidViewModel {

    @NonNull
    public final AdConfig adConfig;
    public final ApiService2 api;
    @NonNull
    public final MutableLiveData<List<GameEntity>> gamesLiveData;

    public AdGameViewModel(@NonNull Application application, @NonNull AdConfig mAdConfig) {
        super(application);
        this.adConfig = mAdConfig;
        this.api = RetrofitManager.getInstance().getNewApi();
        this.gamesLiveData = new MutableLiveData<List<GameEntity>>();
        // Called last so that adConfig, api and gamesLiveData are all assigned before the request
        // callback can touch them.
        loadAdGames();
    }

    /**
     * 加载广告游戏数据
     * <p>
     * 该方法主要负责通过网络请求获取广告游戏数据，并对数据进行处理
     * 主要处理包括从广告配置中获取所需游戏数量，构造查询参数，通过API请求数据，
     * 以及对返回的数据进行过滤和转换等操作
     */
    @SuppressLint("CheckResult")
    public final void loadAdGames() {
        // 确定需要加载的广告游戏数量，如果广告配置或游戏列表为空，则默认加载20个游戏
        int count;
        // The page size is the number of configured game ids. With 5 ids the page parameter
        // becomes "1,5", and if the owner ad, its source or its id list is null it becomes "1,20".
        // The code_id parameter can be null here, while the tag set on each game below falls back
        // to "".
        count = adConfig.getOwnerAd() != null && adConfig.getOwnerAd().getAdSource() != null
                && adConfig.getOwnerAd().getAdSource().getGameIds() != null ? adConfig.getOwnerAd().getAdSource().getGameIds().size() : 20;

        // 构造请求参数，包括页码和代码ID
        Map<String, String> params = MapsKt.mapOf(TuplesKt.to("page", "1," + count),
                TuplesKt.to("code_id", adConfig.getOwnerAd() != null ? adConfig.getOwnerAd().getCodeId() : null));

        // 发起API请求以获取广告游戏数据
        api.getAdSpaceGames(adConfig.getId(), params)
                .compose(ExtensionsKt.ioToMainSingleTransformer())
                .subscribeWith(new BiResponse<List<GameEntity>>() {
                    @Override
                    public void onSuccess(@NonNull List<GameEntity> data) {
                        // 游戏数据过滤
                        ArrayList<GameEntity> resultList = GameFilter.filter(data);
                        // Stays empty when the filter removes every game, so observers still
                        // receive a value: an empty list rather than nothing.
                        ArrayList<GameEntity> entries = new ArrayList<>();
                        if (!resultList.isEmpty()) {
                            // 按工具类给出的下标顺序取出游戏
                            int[] indices = PlaceholderUtils.pickIndices(resultList.size(), resultList.size());
                            // Both arguments are the filtered size, so every index is read from
                            // resultList and must lie below that size. Each picked entity is
                            // changed in place before it is added.
                            for (int i : indices) {
                                GameEntity entry = resultList.get(i);
                                // adFlag is true only when the owner ad and its source exist and
                                // the source flag is set. A missing code id becomes "" rather than
                                // null.
                                entry.setAdFlag(adConfig.getOwnerAd() != null && adConfig.getOwnerAd().getAdSource() != null && adConfig.getOwnerAd().getAdSource().getAdFlag());
                                entry.setAdId(adConfig.getId());
                                entry.setAdCodeId(adConfig.getOwnerAd() != null && adConfig.getOwnerAd().getCodeId() != null ? adConfig.getOwnerAd().getCodeId() : "");
                                entries.add(entry);
                            }
                        }
                        // 更新游戏列表数据
                        gamesLiveData.postValue(entries);
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) throws IOException {
                        super.onFailure(exception);
                        // Posting an empty list on failure lets observers leave a loading state
                        // the same way as for a successful but empty result.
                        gamesLiveData.postValue(CollectionsKt.emptyList());
                    }
                });
    }

    @NonNull
    public final MutableLiveData<List<GameEntity>> getGamesLiveData() {
        return gamesLiveData;
    }

    /**
     * Passes the AdConfig into the view model, which has no no-argument constructor.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        public final AdConfig adConfig;

        public Factory(@NonNull AdConfig mAdConfig) {
            this.adConfig = mAdConfig;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            HaloApp app = HaloApp.getInstance();
            // modelClass is ignored and an AdGameViewModel is always built, with the application
            // taken from the app singleton, then cast to whatever T the caller asked for.
            return (T) new AdGameViewModel(app, adConfig);
        }
    }
}
