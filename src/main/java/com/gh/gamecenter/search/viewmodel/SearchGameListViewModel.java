/*
 * Pages through game collection search results from the shared search repository and exposes the
 * accumulated list, a load state and click and exposure events as LiveData. search starts over at
 * page 1 with a new query, nextPage moves one page ahead, and reload repeats the current page. All
 * three go through loadData, whose callback replaces the list on page 1 and appends on later
 * pages. A page with fewer than 10 items marks the end of the list. Subscriptions are collected in
 * one composite that is cleared with the view model.
 */
package com.gh.gamecenter.search.viewmodel;

import repository.SearchRepository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.utils.ExtensionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import app.crash.GlobalActivityState;

import app.paging.LoadState;

import java.util.List;

import event.Event;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import helper.AnalyticsTracker;

import entity.CollectionEntity;

public final class SearchGameListViewModel extends ViewModel {

    public final SearchRepository repository = SearchRepository.Companion.getInstance();

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * One-based page index; nextPage increments it before the request and a failure does not roll
     * it back, so reload retries the page that failed.
     */
    public int page = 1;

    /**
     * key, type and location are set by search; the request uses only key and page, while type and
     * location feed analytics.
     */
    public String key = "";

    public String type = "";

    public String location = "";

    /**
     * Each mutable holder is paired with a read-only LiveData view of the same object, which the
     * getters return.
     */
    public final MutableLiveData<LoadState> loadStatusData = new MutableLiveData<>();

    public final LiveData<LoadState> loadStatusLive = loadStatusData;

    public final MutableLiveData<List<CollectionEntity.CollectionData.Collection2>> collectionsData = new MutableLiveData<>();

    public final LiveData<List<CollectionEntity.CollectionData.Collection2>> collectionsLive = collectionsData;

    public final MutableLiveData<Event<String>> gameIdEvent = new MutableLiveData<>();

    public final LiveData<Event<String>> gameIdEventLive = gameIdEvent;

    public final MutableLiveData<Event<String>> userIdEvent = new MutableLiveData<>();

    public final LiveData<Event<String>> userIdEventLive = userIdEvent;

    public final MutableLiveData<Event<Pair<String, List<ExposureSource>>>> exposureEvent = new MutableLiveData<>();

    public final LiveData<Event<Pair<String, List<ExposureSource>>>> exposureEventLive = exposureEvent;

    @Override
    protected void onCleared() {
        // Clearing disposes in-flight requests so their callbacks do not set values after the view
        // model is cleared.
        disposables.clear();
        super.onCleared();
    }

    public final void search(@NotNull String key, @NotNull String type, @NotNull String location) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(location, "location");
        this.key = key;
        this.type = type;
        this.location = location;
        // The old list stays visible until the page-1 response replaces it.
        this.page = 1;
        loadStatusData.setValue(LoadState.INIT_LOADING);
        loadData();
    }

    public final void nextPage() {
        page++;
        loadStatusData.setValue(LoadState.LIST_LOADING);
        loadData();
    }

    public final void reload() {
        // Example: after page 3 fails, reload sets LIST_LOADING and requests page 3 again; a
        // failed first load gets INIT_LOADING instead.
        loadStatusData.setValue(page == 1 ? LoadState.INIT_LOADING : LoadState.LIST_LOADING);
        loadData();
    }

    public final void loadData() {
        // The callback reads the page field when the response arrives, not the page the request
        // was made for, so it decides replace or append from the current value.
        Disposable disposable = repository.searchGameCollections(key, page)
                .l(ExtensionsKt.ioToMainSingleTransformer())
                .subscribe(new BiResponse<List<CollectionEntity.CollectionData.Collection2>>() {
                    @Override
                    public void onSuccess(@NotNull List<CollectionEntity.CollectionData.Collection2> data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // First page examples: 0 items gives INIT_EMPTY, 7 gives LIST_OVER, 10 or
                        // more gives INIT_LOADED.
                        if (page == 1) {
                            collectionsData.setValue(data);
                            loadStatusData.setValue(data.isEmpty() ? LoadState.INIT_EMPTY
                                    : data.size() < 10 ? LoadState.LIST_OVER
                                    : LoadState.INIT_LOADED);
                            // Result analytics are sent only for the first page, with a flag for
                            // whether anything was found.
                            AnalyticsTracker.trackSearchGameListResult(
                                    GlobalActivityState.getInstance().getPageName(),
                                    GlobalActivityState.getInstance().getPageId(),
                                    location,
                                    key,
                                    SearchActivity.Companion.getSearchType(type), // 使用转换后的 type
                                    data.isEmpty() ? false : true);
                        } else {
                            mergeCollections(data);
                            // Later pages: 4 items gives LIST_OVER after appending, 10 gives
                            // LIST_LOADED.
                            loadStatusData.setValue(data.size() < 10 ? LoadState.LIST_OVER : LoadState.LIST_LOADED);
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Exception exception) {
                        Intrinsics.checkNotNullParameter(exception, "exception");
                        // The failure state follows the page, so the screen can tell a failed
                        // first load from a failed next page.
                        loadStatusData.setValue(page == 1 ? LoadState.INIT_FAILED : LoadState.LIST_FAILED);
                    }
                });
        disposables.c(disposable);
    }

    public final void mergeCollections(List<CollectionEntity.CollectionData.Collection2> newCollections) {
        // Before any result the value is null and the new page becomes the list; otherwise plus
        // builds a new list, e.g. 10 old and 4 new give a 14-item list.
        List<CollectionEntity.CollectionData.Collection2> oldCollections = collectionsLive.getValue();
        collectionsData.setValue(oldCollections == null ? newCollections : CollectionsKt.plus(oldCollections, newCollections));
    }

    /**
     * The position is sent as given, and the title is converted from HTML to plain text before
     * tracking.
     */
    public final void trackCollectionClick(int position, CollectionEntity.CollectionData.Collection2 collection) {
        AnalyticsTracker.trackSearchGameListClick(
                GlobalActivityState.getInstance().getPageName(),
                GlobalActivityState.getInstance().getPageId(),
                key,
                SearchActivity.Companion.getSearchType(type), // 使用转换后的 type
                location,
                collection.getId(),
                ExtensionsKt.htmlToPlainText(collection.getTitle()),
                position
        );
    }

    /**
     * The click is tracked before the game id is published.
     */
    public final void onGameClick(@NotNull String gameId, int position, @NotNull CollectionEntity.CollectionData.Collection2 collection) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(collection, "collection");
        trackCollectionClick(position, collection);
        gameIdEvent.setValue(new Event<>(gameId));
    }

    public final void onUserClick(@NotNull String userId, int position, @NotNull CollectionEntity.CollectionData.Collection2 collection) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(collection, "collection");
        trackCollectionClick(position, collection);
        userIdEvent.setValue(new Event<>(userId));
    }

    /**
     * Publishes the collection id paired with the given exposure sources.
     */
    public final void onCollectionExposure(int position, @NotNull CollectionEntity.CollectionData.Collection2 collection, @NotNull List<ExposureSource> exposureSourceList) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        Intrinsics.checkNotNullParameter(exposureSourceList, "exposureSourceList");
        exposureEvent.setValue(new Event<>(TuplesKt.to(collection.getId(), exposureSourceList)));
    }

    @NotNull
    public final LiveData<LoadState> getLoadStatus() {
        return loadStatusLive;
    }

    @NotNull
    public final LiveData<List<CollectionEntity.CollectionData.Collection2>> getCollections() {
        return collectionsLive;
    }

    @NotNull
    public final LiveData<Event<String>> getGameIdEvent() {
        return gameIdEventLive;
    }

    @NotNull
    public final LiveData<Event<String>> getUserIdEvent() {
        return userIdEventLive;
    }

    @NotNull
    public final LiveData<Event<Pair<String, List<ExposureSource>>>> getExposureEvent() {
        return exposureEventLive;
    }
}
