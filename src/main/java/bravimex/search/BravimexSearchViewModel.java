package bravimex.search;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.b_2;
import androidx.lifecycle.q0_2;

import cb0.a1_2;
import cb0.e0;
import cb0.w_2;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import account.UserSession;

import java.util.ArrayList;
import java.util.List;

import app.analytics.PackageHelper;

import app.paging.LoadState;

import app.utils.ToastUtils2;

import annotations3.l_2;
import annotations3.m_2;

import zb0.l0_2;

import settings.AppSettings;

public final class BravimexSearchViewModel extends b_2 {

    // Key of the last search still waiting for a response; used for retrying
    @l_2
    public String retryKey;

    @l_2
    public String searchKey;

    @l_2
    public q0_2<LoadState> loadState;

    @l_2
    public q0_2<List<GameEntity>> playedGames;

    @l_2
    public q0_2<List<GameEntity>> searchResults;

    public BravimexSearchViewModel(@l_2 Application application) {
        super(application);
        l0_2.p(application, "application");
        retryKey = "";
        searchKey = "";
        loadState = new q0_2<>();
        playedGames = new q0_2<>();
        searchResults = new q0_2<>();
        // Played games are requested as soon as the view model is created, before any search.
        loadPlayedGames();
    }

    /**
     * Returns the first package, in apk list order, that is non-empty, in neither settings white
     * list and installed. Returns null when none matches or the apk list is empty.
     */
    @m_2
    public final String findSupportedApkPackage(@l_2 GameEntity gameEntity) {
        l0_2.p(gameEntity, "gameEntity");
        List<String> apkPackages = new ArrayList<>();

        for (ApkEntity newEntity : gameEntity.getApkList()) {
            String apkPackage = newEntity.getPackageNameText();

            if (!TextUtils.isEmpty(apkPackage)) {
                PackageHelper packageHelper = PackageHelper.INSTANCE;
                if (!packageHelper.getSettingsWhitePackages().contains(apkPackage) && !packageHelper.getSettingsWhitePackageNames().contains(apkPackage)) {
                    apkPackages.add(apkPackage);
                }
            }
        }

        for (String apkPackage : apkPackages) {
            if (PackageHelper.INSTANCE.getInstalledPackageNameSet().contains(apkPackage)) {
                return apkPackage;
            }
        }

        return null;
    }

    @l_2
    public final String getSearchKey() {
        return this.searchKey;
    }

    @l_2
    public final q0_2<LoadState> getLoadState() {
        return this.loadState;
    }

    @l_2
    public final q0_2<List<GameEntity>> getPlayedGames() {
        return this.playedGames;
    }

    @SuppressLint("CheckResult")
    public final void loadPlayedGames() {

        // Requests the played games for the current user with 1 as the second argument. The result
        // is ordered with PlayedGameComparator before it is published.
        RetrofitManager.getInstance().getApi().getPlayedGames(UserSession.getInstance().getUserId(), 1,
                        ToastUtils2.getRequestParam(m0()), a1_2.z())
                .c1(oa0.b_2.d()).H0(o90.a_2.c())
                .Y0(new BiResponse<List<GameEntity>>() {
                    @Override
                    public void onSuccess(@l_2 List<GameEntity> data) {
                        l0_2.p(data, "data");

                        q0_2<List<GameEntity>> playedGames = BravimexSearchViewModel.this.getPlayedGames();
                        List list = e0.u5(data, new PlayedGameComparator<>());

                        playedGames.n(e0.J5(list, 5));
                    }
                });
    }

    @l_2
    public final q0_2<List<GameEntity>> getSearchResults() {
        return this.searchResults;
    }

    /**
     * retryKey is set first so that a failed request can be repeated with the same key by
     * retrySearch.
     */
    public final void setSearchKey(@l_2 String searchKey) {
        l0_2.p(searchKey, "searchKey");
        this.retryKey = searchKey;
        this.searchKey = searchKey;
        // Loading is signalled and the results are emptied before the request, so the list never
        // shows results for an earlier key.
        loadState.n(LoadState.INIT_LOADING);
        searchResults.n(w_2.H());
        String channelName = AppSettings.CHANNEL_NAME;
        // The keyword is URI-encoded, so "a b" is sent as "a%20b".
        String value2 = "games:search?keyword=" + Uri.encode(searchKey);
        RetrofitManager.getInstance().getApi().searchGamesByUrl(channelName + value2 + "&view=anliwall&channel=" + HaloApp.getInstance().getChannel() + "&version=5.47.1").H5(oa0.b_2.d())
                .Z3(o90.a_2.c()).subscribe(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(@m_2 List<GameEntity> gameEntities) {
                        super.onResponse(gameEntities);
                        // Any response, even an empty one, clears retryKey, so retrySearch then
                        // does nothing.
                        BravimexSearchViewModel.this.retryKey = "";
                        // Both a null list and an empty list count as INIT_EMPTY.
                        if (gameEntities != null && !gameEntities.isEmpty()) {
                            BravimexSearchViewModel.this.getLoadState().n(LoadState.INIT_LOADED);

                        } else {
                            BravimexSearchViewModel.this.getLoadState().n(LoadState.INIT_EMPTY);
                        }

                        BravimexSearchViewModel.this.getSearchResults().n(gameEntities);
                    }

                    @Override
                    public void onFailure(@m_2 vj0.h_2 exception) {
                        super.onFailure(exception);
                        // retryKey is left set here, and the results stay as the empty list
                        // emitted at the start.
                        BravimexSearchViewModel.this.getLoadState().n(LoadState.INIT_FAILED);
                    }
                });
    }

    /**
     * This does nothing unless a search has been started and has not yet received a response.
     */
    public final void retrySearch() {
        if (retryKey.length() > 0) {
            setSearchKey(retryKey);
        }
    }

    /**
     * Changes only searchKey. No request is made and retryKey is left as it was.
     */
    public final void updateSearchKey(@l_2 String searchKey) {
        l0_2.p(searchKey, "<set-?>");
        this.searchKey = searchKey;
    }

    public final void setLoadState(@l_2 q0_2<LoadState> loadState) {
        l0_2.p(loadState, "<set-?>");
        this.loadState = loadState;
    }

    public final void setPlayedGames(@l_2 q0_2<List<GameEntity>> playedGames) {
        l0_2.p(playedGames, "<set-?>");
        this.playedGames = playedGames;
    }

    public final void setSearchResults(@l_2 q0_2<List<GameEntity>> searchResults) {
        l0_2.p(searchResults, "<set-?>");
        this.searchResults = searchResults;
    }
}
