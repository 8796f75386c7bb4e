/*
 * Loads a game's historical apk pages and turns each page into game rows the list can show.
 * fetchFlowable fetches the apk pages by game id. initPaging observes that apk data and posts one
 * copy of the game per apk to idList, so rows are built only while the game is known. When no game
 * is given, the constructor fetches the game digest first and starts the first load once that call
 * returns, whether it succeeded or not. tipsVisible is raised when the first row's apk has a
 * download status other than "off".
 */
package com.gh.gamecenter.gamedetail.history;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.paging.BasePagedViewModel;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import app.paging.LoadType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class HistoryApkListViewModel extends BasePagedViewModel<ApkEntity, GameEntity> {
    @NotNull
    public String gameId;
    @Nullable
    public GameEntity game;
    /**
     * Set to true by initPaging; nothing here sets it back to false.
     */
    @NotNull
    public final MutableLiveData<Boolean> tipsVisible;

    public HistoryApkListViewModel(@NotNull Application application, @NotNull String gameId, @Nullable GameEntity game) {
        super(application);
        this.gameId = gameId;
        this.game = game;
        this.tipsVisible = new MutableLiveData<>();
        // Without a game no rows can be built, so the digest is fetched first, and loadGame then
        // triggers the first load.
        if (this.game == null) {
            loadGame();
        }
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<GameEntity>> resultLiveData = this.idList;
        MutableLiveData<List<ApkEntity>> listLiveData = this.listData;
        // Runs each time listData changes. Results go out with postValue, so they may be set from
        // any thread.
        resultLiveData.addSource(listLiveData, list -> {
            // One copy of the game per historical apk
            ArrayList<GameEntity> gameList = new ArrayList<>();
            for (ApkEntity apk : list) {
                GameEntity current = getGame();
                // Without a game there is nothing to copy, so no rows are built.
                if (current == null) {
                    continue;
                }
                String name = null;
                GameEntity copy = current.clone();
                // Each copy is marked with setShowHistoryApks(false) and gets a one-apk list
                // below, so it stands for just that version.
                copy.setShowHistoryApks(false);
                StringBuilder idBuilder = new StringBuilder();
                GameEntity gameForId = getGame();
                // The id joins the game id and the apk version with a colon, so game "42" with
                // version "1.2" gives "42:1.2" and rows of one game stay distinct per version.
                copy.setId(idBuilder.append(gameForId != null ? gameForId.getId() : null).append(':')
                        .append(apk.getVersion()).toString());
                StringBuilder nameBuilder = new StringBuilder();
                GameEntity gameForName = getGame();
                if (gameForName != null) {
                    name = gameForName.getName();
                }
                // The row name is the game's name followed by one space.
                copy.setName(nameBuilder.append(name).append(' ').toString());
                Intrinsics.checkNotNull(apk);
                copy.setApk(CollectionsKt.arrayListOf(apk));
                gameList.add(copy);
            }
            // Only the first row is checked: when its apk's download status is anything but "off",
            // the tips are shown.
            if (!gameList.isEmpty() && !CollectionsKt.first(gameList).getApk().isEmpty()
                    && !Intrinsics.areEqual(CollectionsKt.first(CollectionsKt.first(gameList).getApk()).getDownloadStatus(), "off")) {
                getTipsVisible().postValue(Boolean.TRUE);
            }
            // With no game, gameList stays empty and an empty list is posted.
            this.idList.postValue(gameList);
        });
    }

    @Override
    @NotNull
    public Single<List<ApkEntity>> fetchFlowable(int page) {
        // Requests the given page of historical apks for the current gameId.
        return RetrofitManager.getInstance().getApi().getGameHistoryApks(gameId, page);
    }

    @Nullable
    public final GameEntity getGame() {
        return game;
    }

    public final void loadGame() {
        // The request runs on the io scheduler, and its result is delivered on the main thread.
        RetrofitManager.getInstance().getApi().getGameDigest(gameId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<GameEntity>() {
            @Override
            public void onResponse(@Nullable GameEntity response) {
                HistoryApkListViewModel.this.setGame(response);
                HistoryApkListViewModel.this.loadData(LoadType.NORMAL);
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                // A failed digest still starts the load, leaving game null so initPaging builds no
                // rows.
                HistoryApkListViewModel.this.loadData(LoadType.NORMAL);
            }
        });
    }

    @NotNull
    public final String getGameId() {
        return gameId;
    }

    @NotNull
    public final MutableLiveData<Boolean> getTipsVisible() {
        return tipsVisible;
    }

    public final void setGame(@Nullable GameEntity game) {
        this.game = game;
    }

    public final void setGameId(@NotNull String gameId) {
        this.gameId = gameId;
    }

    @Override
    @Nullable
    public Observable<List<ApkEntity>> fetchObservable(int page) {
        return null;
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @NotNull
        public final String gameId;
        @Nullable
        public final GameEntity game;

        public Factory(@NotNull Application mApplication, @NotNull String gameId, @Nullable GameEntity game) {
            super();
            this.application = mApplication;
            this.gameId = gameId;
            this.game = game;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // modelClass is not checked: a HistoryApkListViewModel is always built from the
            // captured arguments and cast to T.
            return (T) new HistoryApkListViewModel(application, gameId, game);
        }
    }
}
