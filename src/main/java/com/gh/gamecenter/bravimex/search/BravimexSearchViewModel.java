/*
 * Backs a game search screen. On construction it fetches the user's played games, sorts installed
 * ones first, and publishes at most five through playedGames. searchGames queries the search
 * endpoint, reports progress through initState, and publishes results through recommendList.
 * pendingKeyword links each response to the newest request: every search overwrites it, responses
 * for other terms are dropped, and a matching success clears it. As a result, retrySearch only
 * repeats a search that has not yet succeeded. findUsableApkPackage stands apart from the search:
 * it picks an installed package for one game.
 */
package com.gh.gamecenter.bravimex.search;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import config.ApiConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import helper.UpdateManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.paging.LoadState;

import account.UserSession;

import toast.ToastUtils;

public final class BravimexSearchViewModel extends AndroidViewModel {

    /**
     * Term of the newest search that has not yet had a matching successful response. It is empty
     * before any search and after such a response.
     */
    @NotNull
    public String pendingKeyword = "";

    /**
     * Last term searched. Unlike pendingKeyword, nothing in this class clears it.
     */
    @NotNull
    public String keyword = "";

    /**
     * Moves to INIT_LOADING when a search starts, then to INIT_EMPTY, INIT_LOADED or INIT_FAILED.
     */
    @NotNull
    public MutableLiveData<LoadState> initState = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<List<GameEntity>> playedGames = new MutableLiveData<>();
    @NotNull
    public MutableLiveData<List<GameEntity>> recommendList = new MutableLiveData<>();

    /**
     * The played-games request starts as soon as the view model is created.
     */
    public BravimexSearchViewModel(@NotNull Application application) {
        super(application);
        loadPlayedGames();
    }

    @Nullable
    public final String findUsableApkPackage(@NotNull GameEntity gameEntity) {
        String packageName;
        b50.Intrinsics.p(gameEntity, "gameEntity");
        ArrayList<String> validApkPackage = new ArrayList<>();
        for (ApkEntity entity : gameEntity.getApk()) {
            packageName = entity.getPackageName();
            
            if (!TextUtils.isEmpty(packageName) && !UpdateManager.INSTANCE.getIgnoredPackages().contains(packageName) && !UpdateManager.INSTANCE.getBlockedPackages().contains(packageName)) {
                validApkPackage.add(packageName);
            }
        }
        Iterator<String> iterator = validApkPackage.iterator();
        while (iterator.hasNext()) {
            packageName = iterator.next();
            
            if (UpdateManager.INSTANCE.getInstalledPackages().contains(packageName)) {
                return packageName;
            }
        }
        return null;
    }

    @SuppressLint("CheckResult")
    public final void loadPlayedGames() {
        // Requests page 1 with an empty extra map. Only onSuccess is overridden.
        RetrofitManager.getInstance()
                .getApi()
                .getPlayedGames(
                    UserSession.getInstance().getUserId(),
                    1,
                    ToastUtils.getDeviceId(getApplication()),
                    MapsKt.emptyMap()
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<List<GameEntity>>() {

                    @Override 
                    public void onSuccess(@NotNull List<GameEntity> data) {
                        b50.Intrinsics.p(data, "data");
                        // sortedWith is stable, so installed games move ahead while each group
                        // keeps the server's order.
                        List<GameEntity> sortedPlayedGame = CollectionsKt.sortedWith(data, new PlayedGamesComparator<>());
                        // Keeps at most five games, or fewer if the list is shorter.
                        getPlayedGames().postValue(CollectionsKt.take(sortedPlayedGame, 5));
                    }
                });
    }

    /**
     * postValue lets this run on any thread. The empty list clears old results before the new
     * response arrives.
     */
    public final void searchGames(@NotNull String searchKey) {
        b50.Intrinsics.p(searchKey, "searchKey");
        pendingKeyword = searchKey;
        keyword = searchKey;
        initState.postValue(LoadState.INIT_LOADING);
        recommendList.postValue(CollectionsKt.emptyList());
        final String requestKey = searchKey;
        // Only the keyword is URL-encoded, so "a b" is sent as "a%20b".
        RetrofitManager.getInstance()
                .getApi()
                .getGames(
                    ApiConfig.API_HOST + "games:search?keyword=" + Uri.encode(searchKey) + "&view=anliwall&channel=" + HaloApp.getInstance().getChannel() + "&version=5.42.4"
                ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<List<GameEntity>>() {
                    public void onResponse(@Nullable List<GameEntity> response) {
                        super.onResponse(response);
                        // A response for a term other than the pending one is ignored.
                        if (!requestKey.equals(pendingKeyword)) {
                            return;
                        }
                        // Clearing the pending term here makes retrySearch a no-op after a
                        // success.
                        clearPendingKeyword(BravimexSearchViewModel.this, "");
                        // A null or empty response yields INIT_EMPTY, and that response, null
                        // included, is still posted to recommendList.
                        if (response == null || response.isEmpty()) {
                            getInitState().postValue(LoadState.INIT_EMPTY);
                        } else {
                            getInitState().postValue(LoadState.INIT_LOADED);
                        }
                        getRecommendList().postValue(response);
                    }

                    @Override
                    public void onFailure(@Nullable HttpException e) {
                        super.onFailure(e);
                        // On a matching failure, pendingKeyword stays set so that retrySearch can
                        // repeat the same term.
                        if (!requestKey.equals(pendingKeyword)) {
                            return;
                        }
                        getInitState().postValue(LoadState.INIT_FAILED);
                    }
                });
    }

    /**
     * Does nothing before the first search and after a matching success, because pendingKeyword is
     * empty then.
     */
    public final void retrySearch() {
        if (pendingKeyword.length() > 0) {
            searchGames(pendingKeyword);
        }
    }

    /**
     * Static helper that assigns pendingKeyword on the given instance. The response handler calls
     * it with "".
     */
    public static final void clearPendingKeyword(BravimexSearchViewModel this_run, String value) {
        this_run.pendingKeyword = value;
    }

    @NotNull
    public final String getKeyword() {
        return keyword;
    }

    public final void setKeyword(@NotNull String string) {
        b50.Intrinsics.p(string, "<set-?>");
        keyword = string;
    }

    @NotNull
    public final MutableLiveData<LoadState> getInitState() {
        return initState;
    }

    /**
     * Replacing the LiveData object means observers of the old one no longer see later posts.
     */
    public final void setInitState(@NotNull MutableLiveData<LoadState> mutableLiveData) {
        b50.Intrinsics.p(mutableLiveData, "<set-?>");
        initState = mutableLiveData;
    }

    @NotNull
    public final MutableLiveData<List<GameEntity>> getPlayedGames() {
        return playedGames;
    }

    public final void setPlayedGames(@NotNull MutableLiveData<List<GameEntity>> mutableLiveData) {
        b50.Intrinsics.p(mutableLiveData, "<set-?>");
        playedGames = mutableLiveData;
    }

    @NotNull
    public final MutableLiveData<List<GameEntity>> getRecommendList() {
        return recommendList;
    }

    public final void setRecommendList(@NotNull MutableLiveData<List<GameEntity>> mutableLiveData) {
        b50.Intrinsics.p(mutableLiveData, "<set-?>");
        recommendList = mutableLiveData;
    }
}
