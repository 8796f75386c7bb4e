/*
 * Supplies pages of games for the archive list and picks the source by path. The "recommend" path
 * asks the server for a page of recommended games. Any other path builds the list from local
 * virtual-space games, posts their ids to the archive configs endpoint, and lets
 * ArchiveMergeCallback attach config URLs and keep the games with a non-empty one. Each loaded
 * list is forwarded unchanged from mListLiveData to listLiveData.
 */
package com.gh.gamecenter.savegame;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.vspace.VHelper;
import com.gh.vspace.db.VGameEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class GameArchiveListViewModel extends ListViewModel<GameEntity, GameEntity> {

    @NotNull
    public final String path;

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final Application application;

        @NotNull
        public final String path;

        public Factory(@NotNull Application mApplication, @NotNull String path) {
            this.application = mApplication;
            this.path = path;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // The view model is built whatever class is requested, so this factory only fits
            // GameArchiveListViewModel.
            return (T) new GameArchiveListViewModel(this.application, this.path);
        }
    }

    public GameArchiveListViewModel(@NotNull Application application, @NotNull String path) {
        super(application);
        this.path = path;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    @Override
    public void mergeResultLiveData() {
        MediatorLiveData<List<GameEntity>> mediatorLiveData = this.listLiveData;
        MutableLiveData<List<GameEntity>> liveData = this.mListLiveData;
        // Forwards each loaded list to the result live data
        final Function1<List<GameEntity>, Unit> function = list -> {
            listLiveData.postValue(list);
            return Unit.INSTANCE;
        };
        // Each value set on mListLiveData is reposted to listLiveData with postValue, so it is
        // delivered later on the main thread. No earlier pages are merged in here.
        mediatorLiveData.addSource(liveData, value -> GameArchiveListViewModel.forwardToFunction(function, value));
    }

    @Override
    @NotNull
    public Single<List<GameEntity>> provideDataSingle(int page) {
        // Only this path uses page; the local branch ignores it and returns the full list on every
        // call.
        if (Intrinsics.areEqual("recommend", this.path)) {
            Single<List<GameEntity>> gameSaveRecommendGameList = RetrofitManager.getInstance().getApi().getArchiveGames(page);
            return gameSaveRecommendGameList;
        }
        // Single.create defers the local scan and the request until something subscribes.
        Single<List<GameEntity>> single = Single.create(emitter -> GameArchiveListViewModel.fetchDownloadedGames(this, emitter));
        return single;
    }

    public static final void fetchDownloadedGames(GameArchiveListViewModel viewModel, SingleEmitter emitter) {
        List<VGameEntity> vGames = VHelper.INSTANCE.getVGameList();
        ArrayList<GameEntity> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        // With no local games the Single resolves at once with an empty list and no request is
        // sent.
        if (vGames.isEmpty()) {
            emitter.onSuccess(arrayList);
            return;
        }
        for (VGameEntity vGameEntity : vGames) {
            GameEntity gameEntity = VHelper.INSTANCE.convertToGameEntity(vGameEntity.getDownloadEntity());
            // Inserting at index 0 reverses the order: local games A, B, C give the list C, B, A,
            // while the id list keeps A, B, C.
            arrayList.add(0, gameEntity);
            arrayList2.add(gameEntity.getId());
        }
        // The request body is a JSON object with a single key, game_ids, that holds every
        // collected id.
        Map map = MapsKt.mapOf(TuplesKt.to("game_ids", arrayList2));
        // The request runs on the io scheduler and the callback runs on the main thread. There it
        // writes config URLs onto the same GameEntity objects held in arrayList.
        RetrofitManager.getInstance().getNewApi().getArchiveConfigs(ExtensionsKt.toJsonRequestBodyObject(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ArchiveMergeCallback(emitter, arrayList, viewModel));
    }

    public static final void forwardToFunction(Function1 function, Object value) {
        function.invoke(value);
    }

    @Override
    @Nullable
    public Observable<List<GameEntity>> provideDataObservable(int page) {
        return null;
    }

    public final void applyArchives(GameEntity gameEntity, List<ArchiveEntity> list) {
        // Each archive whose game id equals the game's id overwrites the config URL, so with
        // duplicates the last match wins. A game with no match keeps the config URL it already
        // had.
        for (ArchiveEntity archiveEntity : list) {
            if (Intrinsics.areEqual(gameEntity.getId(), archiveEntity.getGameId())) {
                gameEntity.setConfigUrl(archiveEntity.getConfigUrl());
            }
        }
    }
}
