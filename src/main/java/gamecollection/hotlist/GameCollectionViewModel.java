/*
 * Paged view model for the hot list of one game collection, chosen by the id given at
 * construction. fetchObservable requests that collection's whole hot list, and the base class
 * stores the result in listData. initPaging links listData to idList through a mediator. For each
 * collection, the mediator filters its games by region and wraps it in a list item with a running
 * position. It then posts the items and marks loading INIT_OVER. The nested Factory builds the
 * model with the application from HaloApp.
 */
package gamecollection.hotlist;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apiservice.ApiService2;

import app.paging.BasePagedViewModel;
import app.paging.LoadState;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import com.gh.gamecenter.gamecollection.square.GameCollectionListItemData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public final class GameCollectionViewModel extends BasePagedViewModel<GamesCollectionEntity, GameCollectionListItemData> {
    @NotNull
    public final String mCollectionId;

    public final ApiService2 api;

    public GameCollectionViewModel(@NotNull Application application, @NotNull String mCollectionId) {
        super(application);
        this.mCollectionId = mCollectionId;
        this.api = RetrofitManager.getInstance().getApi();
    }

    /**
     * Static accessors to the base class's loadState and idList, used by the list observer in
     * initPaging.
     */
    public static final MutableLiveData getStatusSource(GameCollectionViewModel viewModel) {
        return viewModel.loadState;
    }

    public static final MediatorLiveData getResultSource(GameCollectionViewModel viewModel) {
        return viewModel.idList;
    }

    public static final void invokeListObserver(Function1 listObserver, Object value) {
        listObserver.invoke(value);
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<GameCollectionListItemData>> resultSource = this.idList;
        MutableLiveData<List<GamesCollectionEntity>> listSource = this.listData;
        Function1<List<GamesCollectionEntity>, Unit> listObserver = list -> {
            ArrayList<GameCollectionListItemData> items = new ArrayList<>();
            // Running offset passed to each item; it starts at 0 and grows by the step of every
            // earlier collection.
            int position = 0;
            for (GamesCollectionEntity entity : list) {
                // Games are region-filtered in place on the entity before the item is built, so
                // the step below sees the filtered list.
                entity.setGames(RegionSettingHelper.filterSimpleGames(entity.getGames()));
                items.add(new GameCollectionListItemData(null, entity, null, null, null, position, 0, false, false, true, 477, null));
                Count count = entity.getCount();
                Integer gameCount;
                if (count != null) {
                    gameCount = count.getGame();
                } else {
                    gameCount = null;
                }
                // Advance by the number of games the collection shows, at most three
                int step;
                if (gameCount != null && gameCount.intValue() > 2) {
                    step = 3;
                } else {
                    ArrayList<SimpleGame> games = entity.getGames();
                    // A null games list is not treated as empty, so it still takes the game count.
                    // Only an empty list after filtering forces step 0.
                    if (!(games != null && games.size() == 0)) {
                        Count currentCount = entity.getCount();
                        if (currentCount != null) {
                            step = currentCount.getGame();
                        } else {
                            step = 0;
                        }
                    } else {
                        step = 0;
                    }
                }
                // For collections with game counts 5, 2 and 4, the positions given are 0, 3 and 5.
                position += step;
            }
            // postValue is used, so the observer may run off the main thread. The items are
            // published before the INIT_OVER state.
            GameCollectionViewModel.getResultSource(this).postValue(items);
            GameCollectionViewModel.getStatusSource(this).postValue(LoadState.INIT_OVER);
            return Unit.INSTANCE;
        };
        // Each new value of listData is transformed by listObserver and published to idList.
        resultSource.addSource(listSource, o -> invokeListObserver(listObserver, o));
    }

    @Override
    @NotNull
    public Observable<List<GamesCollectionEntity>> fetchObservable(int page) {
        // The page argument is not used, so every page request fetches the same full hot list.
        Observable<List<GamesCollectionEntity>> observable = this.api.getHotListCollection(this.mCollectionId);
        return observable;
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String collectionId;

        public Factory(@NotNull String mCollectionId) {
            super();
            this.collectionId = mCollectionId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // Every requested class gets a GameCollectionViewModel for collectionId, built with
            // the application from HaloApp.
            Application application = HaloApp.getInstance().getApplication();
            String collectionId = this.collectionId;
            return (T) new GameCollectionViewModel(application, collectionId);
        }
    }
}
