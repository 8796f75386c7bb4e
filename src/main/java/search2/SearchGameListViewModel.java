/*
 * Runs a paged search for game collections and publishes the results and load state as LiveData.
 * search stores key, type and location and resets to page 1, loadNextPage moves to the next page,
 * and reload repeats the current page. Each one sets a LoadState first and then calls loadPage,
 * whose callback replaces the list on page 1 or appends to it otherwise. Every request is added to
 * disposables, which onCleared clears. Click methods send tracking data first and then post a
 * one-shot Event carrying an id.
 */
package search2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.crash.GlobalActivityState;
import app.event.Event;
import app.paging.LoadState;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.BiResponse;

import home.custom.CustomPageModel.CollectionModel.CollectionContent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import search.SearchGameRepository;

public final class SearchGameListViewModel extends ViewModel {
    @NotNull
    public final CompositeDisposable disposables = new CompositeDisposable();
    @NotNull
    public final LiveData<List<CollectionContent>> games;
    /**
     * key, type and location stay "" until search is called, and loadPage and the tracking calls
     * read them from these fields.
     */
    @NotNull
    public String key = "";
    @NotNull
    public String location = "";
    @NotNull
    public final MutableLiveData<Event<Pair<String, List<ExposureSource>>>> mutableExposureEvent;
    @NotNull
    public final MutableLiveData<Event<String>> mutableGameIdEvent;
    @NotNull
    public final MutableLiveData<Event<String>> mutableUserIdEvent;
    @NotNull
    public final MutableLiveData<List<CollectionContent>> mutableGames;
    @NotNull
    public final MutableLiveData<LoadState> mutableState;
    public int page = 1;
    @NotNull
    public final LiveData<Event<Pair<String, List<ExposureSource>>>> postCollectionExposure;
    @NotNull
    public final LiveData<Event<String>> postGameIdEvent;
    @NotNull
    public final LiveData<Event<String>> postUserIdEvent;
    @NotNull
    public final SearchGameRepository repository = SearchGameRepository.Companion.getInstance();
    @NotNull
    public final LiveData<LoadState> state;
    @NotNull
    public String type = "";

    /**
     * Each LiveData field refers to the same object as its Mutable partner, so observers of state
     * see every setValue made on mutableState.
     */
    public SearchGameListViewModel() {
        MutableLiveData<LoadState> mutableLiveData = new MutableLiveData<>();
        this.mutableState = mutableLiveData;
        this.state = mutableLiveData;
        MutableLiveData<List<CollectionContent>> mutableLiveData2 = new MutableLiveData<>();
        this.mutableGames = mutableLiveData2;
        this.games = mutableLiveData2;
        MutableLiveData<Event<String>> mutableLiveData3 = new MutableLiveData<>();
        this.mutableGameIdEvent = mutableLiveData3;
        this.postGameIdEvent = mutableLiveData3;
        MutableLiveData<Event<String>> mutableLiveData5 = new MutableLiveData<>();
        this.mutableUserIdEvent = mutableLiveData5;
        this.postUserIdEvent = mutableLiveData5;
        MutableLiveData<Event<Pair<String, List<ExposureSource>>>> mutableLiveData4 = new MutableLiveData<>();
        this.mutableExposureEvent = mutableLiveData4;
        this.postCollectionExposure = mutableLiveData4;
    }

    @Override
    protected void onCleared() {
        // Clearing disposes requests still in flight, so their callbacks no longer update this
        // model after it is cleared.
        this.disposables.clear();
        super.onCleared();
    }

    @NotNull
    public final LiveData<List<CollectionContent>> getGames() {
        return this.games;
    }

    @NotNull
    public final LiveData<Event<Pair<String, List<ExposureSource>>>> getPostCollectionExposure() {
        return this.postCollectionExposure;
    }

    @NotNull
    public final LiveData<Event<String>> getPostGameIdEvent() {
        return this.postGameIdEvent;
    }

    @NotNull
    public final LiveData<Event<String>> getPostUserIdEvent() {
        return this.postUserIdEvent;
    }

    @NotNull
    public final LiveData<LoadState> getState() {
        return this.state;
    }

    /**
     * Posts the event with the collection id and exposure sources.
     */
    public final void postCollectionExposure(int i, @NotNull CollectionContent collectionContent, @NotNull List<ExposureSource> list) {
        Intrinsics.checkNotNullParameter(collectionContent, "collection");
        Intrinsics.checkNotNullParameter(list, "exposureSourceList");
        this.mutableExposureEvent.setValue(new Event<>(TuplesKt.to(collectionContent.getId(), list)));
    }

    /**
     * Click tracking runs before the event is posted, with the position argument passed through to
     * it.
     */
    public final void postUserIdEvent(@NotNull String str, int i, @NotNull CollectionContent collectionContent) {
        Intrinsics.checkNotNullParameter(str, "userId");
        Intrinsics.checkNotNullParameter(collectionContent, "collection");
        reportExposure(i, collectionContent);
        this.mutableUserIdEvent.setValue(new Event<>(str));
    }

    public final void postGameIdEvent(@NotNull String str, int i, @NotNull CollectionContent collectionContent) {
        Intrinsics.checkNotNullParameter(str, "gameId");
        Intrinsics.checkNotNullParameter(collectionContent, "collection");
        reportExposure(i, collectionContent);
        this.mutableGameIdEvent.setValue(new Event<>(str));
    }

    public final void search(@NotNull String str, @NotNull String str2, @NotNull String str3) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "type");
        Intrinsics.checkNotNullParameter(str3, "location");
        this.key = str;
        this.type = str2;
        this.location = str3;
        // The page is reset so that the callback replaces the list instead of appending to it.
        this.page = 1;
        this.mutableState.setValue(LoadState.INIT_LOADING);
        loadPage();
    }

    /**
     * Retries the current page without changing it. Page 1 shows INIT_LOADING, later pages
     * LIST_LOADING.
     */
    public final void reload() {
        // On failure the page is not rolled back. After page 2 fails with LIST_FAILED, reload asks
        // for page 2 again with LIST_LOADING.
        this.mutableState.setValue(this.page == 1 ? LoadState.INIT_LOADING : LoadState.LIST_LOADING);
        loadPage();
    }

    public final void loadNextPage() {
        // The page is incremented before the request, so the callback's page check sees the new
        // value.
        this.page++;
        this.mutableState.setValue(LoadState.LIST_LOADING);
        loadPage();
    }

    public final void loadPage() {
        // The callbacks call setValue, which LiveData permits only on the main thread.
        Disposable subscribe = this.repository.searchGames(this.key, this.page).compose(ExtensionsKt.toMainThreadTransformer()).subscribeWith(new BiResponse<List<CollectionContent>>() {
            @Override
            public void onSuccess(@NotNull List<CollectionContent> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                SearchGameListViewModel viewModel = SearchGameListViewModel.this;
                if (viewModel.page == 1) {
                    viewModel.mutableGames.setValue(data);
                    // Fewer than 10 items means the last page was reached
                    viewModel.mutableState.setValue(data.isEmpty() ? LoadState.INIT_EMPTY : data.size() < 10 ? LoadState.LIST_OVER : LoadState.INIT_LOADED);
                    SensorsBridge.INSTANCE.trackGameCollectSearchResult(GlobalActivityState.getTopPage().getPageName(), GlobalActivityState.getTopPage().getPageId(), viewModel.location, viewModel.key, SearchActivity.FACTORY.getSearchTypeLabel(viewModel.type), !data.isEmpty());
                } else {
                    viewModel.updateGames(data);
                    // An empty later page also gives LIST_OVER, and appending nothing leaves the
                    // list unchanged.
                    viewModel.mutableState.setValue(data.size() < 10 ? LoadState.LIST_OVER : LoadState.LIST_LOADED);
                }
            }

            @Override
            public void onFailure(@NotNull Exception exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                SearchGameListViewModel viewModel = SearchGameListViewModel.this;
                viewModel.mutableState.setValue(viewModel.page == 1 ? LoadState.INIT_FAILED : LoadState.LIST_FAILED);
            }
        });
        this.disposables.add(subscribe);
    }

    /**
     * plus builds a new list, so observers get a fresh List object. For example, 10 shown items
     * plus 4 new ones give 14. With no value yet, the incoming list is used as it is.
     */
    public final void updateGames(List<CollectionContent> list) {
        MutableLiveData<List<CollectionContent>> mutableLiveData = this.mutableGames;
        List<CollectionContent> value = this.games.getValue();
        mutableLiveData.setValue(value == null ? list : CollectionsKt.plus(value, list));
    }

    public final void reportExposure(int i, CollectionContent collectionContent) {
        // The description is stripped of HTML before tracking, and the position is passed through
        // unchanged.
        SensorsBridge.INSTANCE.trackGameCollectSearchResultClick(GlobalActivityState.getTopPage().getPageName(), GlobalActivityState.getTopPage().getPageId(), this.key, SearchActivity.FACTORY.getSearchTypeLabel(this.type), this.location, collectionContent.getId(), ExtensionsKt.stripHtmlText(collectionContent.getDescription()), i);
    }
}
