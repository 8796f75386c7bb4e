/*
 * Shows one hot list of game collections, fetched by collection id. provideDataObservable requests
 * the list, and mergeResultLiveData filters each collection's games and wraps it in a
 * GameCollectionListItemData with a running position offset. It then posts the items and marks
 * loading INIT_OVER. The Factory builds the view model with the application from the app
 * singleton.
 */
package com.gh.gamecenter.gamecollection.hotlist;

import android.app.Application;

import com.gh.common.filter.GameFilter;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;

import com.gh.gamecenter.gamecollection.square.GameCollectionListItemData;
import app.paging.LoadState;

public final class GameCollectionHotListViewModel extends com.gh.gamecenter.baselist.ListViewModel<com.gh.gamecenter.entity.GamesCollectionEntity, com.gh.gamecenter.gamecollection.square.GameCollectionListItemData> {

    public final apiservice.ApiService2 api;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String collectionId;

    @java.lang.Override()
    public void mergeResultLiveData() {
        // Runs each time mListLiveData changes and rebuilds the item list from scratch, so
        // positions restart at 0.
        mResultLiveData.addSource(mListLiveData, list -> {
            ArrayList<GameCollectionListItemData> itemDataList = new ArrayList<>();
            int position = 0;
            for (GamesCollectionEntity entity : list) {
                // The filtered games replace the original list on the entity itself, so later
                // reads see only filtered games.
                entity.setGames(GameFilter.filterGames(entity.getGames()));
                itemDataList.add(new GameCollectionListItemData(null, entity, null, null, null, position, 0, false, false,
                        true, 477, null));
                Count count = entity.getCount();
                Integer gameCount = count != null ? count.getGame() : null;
                // Advance by the number of games shown for this collection, at most three
                int step;
                // Example: game counts 5, 2 and 0 give positions 0, 3 and 5. A collection whose
                // game list is empty adds 0 even if its count is positive, a null game list still
                // uses the count, and a null count adds 0.
                if (gameCount != null && gameCount > 2) {
                    step = 3;
                } else {
                    ArrayList<SimpleGame> games = entity.getGames();
                    if (!(games != null && games.size() == 0)) {
                        Count currentCount = entity.getCount();
                        step = currentCount != null ? currentCount.getGame() : 0;
                    } else {
                        step = 0;
                    }
                }
                position += step;
            }
            mResultLiveData.postValue(itemDataList);
            mLoadStatusLiveData.postValue(LoadState.INIT_OVER);
        });
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.Observable<java.util.List<com.gh.gamecenter.entity.GamesCollectionEntity>> provideDataObservable(int page) {
        // The page argument is ignored; every load requests the same list for this collection.
        return api.getHotListCollection(collectionId);
    }

    public GameCollectionHotListViewModel(@org.jetbrains.annotations.NotNull()
    android.app.Application application, @org.jetbrains.annotations.NotNull()
    java.lang.String collectionId) {
        super(application);
        this.collectionId = collectionId;
        this.api = RetrofitManager.getInstance().getApi();
    }

    public static final class Factory extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String collectionId;

        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public <T extends androidx.lifecycle.ViewModel>T create(@org.jetbrains.annotations.NotNull()
        java.lang.Class<T> modelClass) {
            Application application = HaloApp.getInstance().getApplication();
            return (T) new GameCollectionHotListViewModel(application, collectionId);
        }

        public Factory(@org.jetbrains.annotations.NotNull()
        java.lang.String collectionId) {
            super();
            this.collectionId = collectionId;
        }
    }
}
