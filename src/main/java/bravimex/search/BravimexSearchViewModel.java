/*
 * Holds the state of a game search as LiveData: the keyword, a load state, the result list and a
 * short list of recently played games. Construction immediately requests the played games.
 * setSearchKey stores the key in both searchKey and retryKey, posts a loading state and an empty
 * list, and then fetches results. Its callbacks compare the request's key with retryKey, so
 * answers to superseded searches are dropped. retrySearch reissues whatever key is still pending,
 * and findSupportedApkPackage picks an installed package for a game.
 */
package bravimex.search;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import account.UserSession;

import java.util.ArrayList;
import java.util.List;

import com.gh.common.util.PackageHelper;

import app.paging.LoadState;

import app.utils.ToastUtils2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import settings.AppSettings;

public final class BravimexSearchViewModel extends AndroidViewModel {

    // Key of the last search still waiting for a response; used for retrying
    @NotNull
    public String retryKey;

    /**
     * Holds the last key given to setSearchKey or updateSearchKey; unlike retryKey, no response
     * ever clears it.
     */
    @NotNull
    public String searchKey;

    @NotNull
    public MutableLiveData<LoadState> loadState;

    @NotNull
    public MutableLiveData<List<GameEntity>> playedGames;

    @NotNull
    public MutableLiveData<List<GameEntity>> searchResults;

    public BravimexSearchViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        retryKey = "";
        searchKey = "";
        loadState = new MutableLiveData<>();
        playedGames = new MutableLiveData<>();
        searchResults = new MutableLiveData<>();
        // The played-games request starts as soon as the view model is created, before any search.
        loadPlayedGames();
    }

    /**
     * Collects, in apk-list order, every non-empty package name that is on neither the download
     * nor the comment blacklist, then returns the first of these that is installed, or null if
     * there is none. For apks [a, b, c] with a blacklisted, b not installed and c installed, the
     * result is c.
     */
    @Nullable
    public final String findSupportedApkPackage(@NotNull GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        List<String> apkPackages = new ArrayList<>();

        for (ApkEntity newEntity : gameEntity.getApkList()) {
            String apkPackage = newEntity.getPackageNameText();

            if (!TextUtils.isEmpty(apkPackage)) {
                PackageHelper packageHelper = PackageHelper.INSTANCE;
                if (!packageHelper.getDownloadBlackList().contains(apkPackage) && !packageHelper.getCommentBlackList().contains(apkPackage)) {
                    apkPackages.add(apkPackage);
                }
            }
        }

        for (String apkPackage : apkPackages) {
            if (PackageHelper.INSTANCE.getInstalledPackages().contains(apkPackage)) {
                return apkPackage;
            }
        }

        return null;
    }

    @NotNull
    public final String getSearchKey() {
        return this.searchKey;
    }

    @NotNull
    public final MutableLiveData<LoadState> getLoadState() {
        return this.loadState;
    }

    @NotNull
    public final MutableLiveData<List<GameEntity>> getPlayedGames() {
        return this.playedGames;
    }

    @SuppressLint("CheckResult")
    public final void loadPlayedGames() {

        // Requests page 1 of the current user's played games, stamped with the server time; the
        // work runs on the io scheduler and callbacks run on the main thread. Only onSuccess is
        // overridden, so this code sets playedGames only when the request succeeds.
        RetrofitManager.getInstance().getApi().getPlayedGameList(UserSession.getInstance().getUserId(), 1,
                        com.gh.common.util.Utils.getServerTime(getApplication()), MapsKt.emptyMap())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<List<GameEntity>>() {
                    @Override
                    public void onSuccess(@NotNull List<GameEntity> data) {
                        Intrinsics.checkNotNullParameter(data, "data");

                        MutableLiveData<List<GameEntity>> playedGames = BravimexSearchViewModel.this.getPlayedGames();
                        // The sort is stable, so preferred games come first and each group keeps
                        // the server order; of 8 games with 2 preferred, the 2 preferred games and
                        // then the first 3 others are kept.
                        List list = CollectionsKt.sortedWith(data, new PlayedGameComparator<>());

                        playedGames.postValue(CollectionsKt.take(list, 5));
                    }
                });
    }

    @NotNull
    public final MutableLiveData<List<GameEntity>> getSearchResults() {
        return this.searchResults;
    }

    public final void setSearchKey(@NotNull String searchKey) {
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        this.retryKey = searchKey;
        this.searchKey = searchKey;
        // The loading state and an empty list are posted before the request, so the screen drops
        // any previous result at once.
        loadState.postValue(LoadState.INIT_LOADING);
        searchResults.postValue(CollectionsKt.emptyList());
        String channelName = AppSettings.CHANNEL_NAME;
        // Uri.encode percent-escapes the keyword, so a key such as "a b&c" becomes "a%20b%26c" and
        // cannot break the query string.
        String value2 = "games:search?keyword=" + Uri.encode(searchKey);
        // Captured so each callback knows which search it answers; a later setSearchKey changes
        // retryKey and makes this request stale. Searching "x" then "y": the "x" response finds
        // retryKey "y" and is ignored.
        final String requestKey = searchKey;
        RetrofitManager.getInstance().getApi().getGamesByUrl(channelName + value2 + "&view=anliwall&channel=" + HaloApp.getInstance().getChannel() + "&version=5.47.1").subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(@Nullable List<GameEntity> gameEntities) {
                        super.onResponse(gameEntities);
                        // A response for a key other than the pending one is ignored.
                        if (!requestKey.equals(BravimexSearchViewModel.this.retryKey)) {
                            return;
                        }
                        // Any response for the pending key, even an empty one, clears retryKey,
                        // so retrySearch then does nothing.
                        BravimexSearchViewModel.this.retryKey = "";
                        // A null or empty list counts as INIT_EMPTY; the list is posted as
                        // received in either case.
                        if (gameEntities != null && !gameEntities.isEmpty()) {
                            BravimexSearchViewModel.this.getLoadState().postValue(LoadState.INIT_LOADED);

                        } else {
                            BravimexSearchViewModel.this.getLoadState().postValue(LoadState.INIT_EMPTY);
                        }

                        BravimexSearchViewModel.this.getSearchResults().postValue(gameEntities);
                    }

                    @Override
                    public void onFailure(@Nullable retrofit2.HttpException exception) {
                        super.onFailure(exception);
                        // A failure leaves retryKey set, so retrySearch can reissue this key;
                        // stale failures are dropped just like stale responses.
                        if (!requestKey.equals(BravimexSearchViewModel.this.retryKey)) {
                            return;
                        }
                        BravimexSearchViewModel.this.getLoadState().postValue(LoadState.INIT_FAILED);
                    }
                });
    }

    /**
     * Acts only while a key is pending, that is after setSearchKey and before its response, or
     * after a failure. Searching the empty string leaves retryKey empty, so that search can never
     * be retried.
     */
    public final void retrySearch() {
        if (retryKey.length() > 0) {
            setSearchKey(retryKey);
        }
    }

    /**
     * Changes searchKey alone: it makes no request and no state change, and leaves retryKey
     * untouched.
     */
    public final void updateSearchKey(@NotNull String searchKey) {
        Intrinsics.checkNotNullParameter(searchKey, "<set-?>");
        this.searchKey = searchKey;
    }

    /**
     * These setters swap whole LiveData objects; observers registered on the old objects, such as
     * the fragment's, do not see values posted to the new ones.
     */
    public final void setLoadState(@NotNull MutableLiveData<LoadState> loadState) {
        Intrinsics.checkNotNullParameter(loadState, "<set-?>");
        this.loadState = loadState;
    }

    public final void setPlayedGames(@NotNull MutableLiveData<List<GameEntity>> playedGames) {
        Intrinsics.checkNotNullParameter(playedGames, "<set-?>");
        this.playedGames = playedGames;
    }

    public final void setSearchResults(@NotNull MutableLiveData<List<GameEntity>> searchResults) {
        Intrinsics.checkNotNullParameter(searchResults, "<set-?>");
        this.searchResults = searchResults;
    }
}
