/*
 * View model for the game detail page. It holds an ordered list of items: the game info item
 * first, recommendation columns next and a game collection item last. Creating it seeds the list
 * with the info item, registers a permanent observer on the CPM use case and starts
 * loadRecommendData. That call zips a collection request with a column request and sends each
 * column to one of three loaders by its type. Each loader's results land in the shared
 * recommendColumns list, and rebuildItemList re-derives the visible list from it. User actions are
 * posted as Event values on separate LiveData streams. All AcceleratorState calls are forwarded to
 * a delegate.
 */
package app.gamedetail;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.EventLogUtils;

import apiservice.ApiService2;

import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.Cache;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.HomeGameCollectionEntity;
import com.gh.gamecenter.feature.entity.DspGameConfig;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.gamedetail.entity.CoverEntity;
import com.gh.gamecenter.gamedetail.entity.DspGameDetailItem;
import com.gh.gamecenter.gamedetail.entity.DspGameInfoItem;
import com.gh.gamecenter.gamedetail.entity.DspGameListCollectionItem;
import com.gh.gamecenter.gamedetail.entity.DspRecommendColumnDto;
import com.gh.gamecenter.gamedetail.entity.DspRecommendColumns;
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendColumn;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.dsp.DspGameRepository;

import brataza.ExposureBundle;

import app.event.Event;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import gamehelper.GameEntityFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NavigableSet;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import uk.WGameSubjectCPMDataSource;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import app.tracking.ExtensionsKt;

import app.utils.SharedPrefsHelper;

import tv.danmaku.ijk.media.exo2.ExoSourceManager;

@SourceDebugExtension("SMAP\nDspGameDetailViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DspGameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/DspGameDetailViewModel\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,336:1\n1#2:337\n1#2:348\n1603#3,9:338\n1855#3:347\n1856#3:349\n1612#3:350\n1855#3,2:351\n350#3,7:353\n*S KotlinDebug\n*F\n+ 1 DspGameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/DspGameDetailViewModel\n*L\n144#1:348\n144#1:338,9\n144#1:347\n144#1:349\n144#1:350\n193#1:351,2\n296#1:353,7\n*E\n")
public final class DspGameDetailViewModel extends ViewModel implements AcceleratorState {
    @NonNull
    public static final String EMPTY = "";
    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * Read and written only through getLoading and setLoading; nothing in this class acts on it.
     */
    public boolean loading;
    @NonNull
    public final String entrance;
    @Nullable
    public final ExposureEvent exposureEvent;
    @NonNull
    public final DspGameRepository dspGameRepository;
    @NonNull
    public final CpmColumnGamesUseCase cpmUseCase;
    /**
     * Owns the game, cover, status, description and accelerating state. This view model stores
     * none of these itself.
     */
    @NonNull
    public final AcceleratorState delegate;
    @NonNull
    public final CompositeDisposable disposables;
    public final ApiService2 api;
    public final ApiService2 newApi;
    @NonNull
    public final MutableLiveData<List<DspGameDetailItem>> mutableItems;
    /**
     * The same object as mutableItems, exposed with the read-only LiveData type.
     */
    @NonNull
    public final LiveData<List<DspGameDetailItem>> items;
    /**
     * Every column the recommend request has returned, in server order. It is appended to on each
     * loadRecommendData success and never cleared. rebuildItemList uses it as the source of truth,
     * and the loaders match entries in it by column id.
     */
    @NonNull
    public final ArrayList<DspRecommendColumnDto> recommendColumns;
    /**
     * Observes the CPM use case's games with observeForever, so onCleared has to remove it
     * explicitly.
     */
    @NonNull
    public final Observer<Pair<String, List<GameEntity>>> recommendObserver;
    @NonNull
    public final MutableLiveData<Event<Unit>> refreshEvent;
    @NonNull
    public final LiveData<Event<Unit>> refreshEventLiveData;
    @NonNull
    public final MutableLiveData<Event<GameEntity>> gameEvent;
    @NonNull
    public final LiveData<Event<GameEntity>> gameEventLiveData;
    @NonNull
    public final MutableLiveData<Event<HomeGameCollectionEntity>> collectionEvent;
    @NonNull
    public final LiveData<Event<HomeGameCollectionEntity>> collectionEventLiveData;
    @NonNull
    public final MutableLiveData<Event<Pair<String, String>>> urlEvent;
    @NonNull
    public final LiveData<Event<Pair<String, String>>> urlEventLiveData;
    @NonNull
    public final MutableLiveData<Event<LinkEntity>> linkEvent;
    @NonNull
    public final LiveData<Event<LinkEntity>> linkEventLiveData;
    @NonNull
    public final MutableLiveData<Event<GameDetailRecommendColumn>> columnEvent;
    @NonNull
    public final LiveData<Event<GameDetailRecommendColumn>> columnEventLiveData;

    public DspGameDetailViewModel(String entrance, ExposureEvent exposureEvent, DspGameRepository dspGameRepository, CpmColumnGamesUseCase videoPlaybackHelper, AcceleratorState acceleratorState, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of the mask is set, the supplied exposure event is ignored and null is passed
        // on instead.
        this(entrance, (mask & 2) != 0 ? null : exposureEvent, dspGameRepository, videoPlaybackHelper, acceleratorState);
    }

    // Merges the games delivered for a column into that column and rebuilds the list.
    private void applyRecommendGames(Pair<String, List<GameEntity>> pair) {
        String columnId = pair.component1();
        List<GameEntity> games = pair.component2();
        DspRecommendColumnDto matched = null;
        for (DspRecommendColumnDto dto : recommendColumns) {
            if (Intrinsics.areEqual(columnId, dto.getData().getColumnId())) {
                matched = dto;
                break;
            }
        }
        // Column games that arrive for an id missing from recommendColumns are dropped, but the
        // list is still rebuilt.
        GameDetailRecommendColumn column = matched != null ? matched.getData() : null;
        ArrayList<GameEntity> oldGames = column != null ? column.getColumnGames() : null;
        if (oldGames == null) {
            oldGames = new ArrayList<>();
        }
        // New games are appended to the existing ones, not swapped in. A column holding 2 games
        // that receives 3 more ends up with 5 games, in the order old then new.
        ArrayList<GameEntity> newGames = com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(CollectionsKt.plus(oldGames, games));
        if (column != null) {
            column.setColumnGames(newGames);
        }
        rebuildItemList();
    }

    @NonNull
    public final LiveData<List<DspGameDetailItem>> getItems() {
        return this.items;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    @NonNull
    public final String getEntrance() {
        return this.entrance;
    }

    @NonNull
    public final LiveData<Event<GameEntity>> getGameEventLiveData() {
        return this.gameEventLiveData;
    }

    @NonNull
    public final LiveData<Event<HomeGameCollectionEntity>> getCollectionEventLiveData() {
        return this.collectionEventLiveData;
    }

    @NonNull
    public final LiveData<Event<Unit>> getRefreshEventLiveData() {
        return this.refreshEventLiveData;
    }

    @NonNull
    public final LiveData<Event<LinkEntity>> getLinkEventLiveData() {
        return this.linkEventLiveData;
    }

    @NonNull
    public final LiveData<Event<GameDetailRecommendColumn>> getColumnEventLiveData() {
        return this.columnEventLiveData;
    }

    @NonNull
    public final LiveData<Event<Pair<String, String>>> getUrlEventLiveData() {
        return this.urlEventLiveData;
    }

    /**
     * Looks up the app-wide ExoPlayer cache and reports true only when at least one cached span
     * exists for the URL. An empty URL gives false without querying the cache.
     */
    public final boolean isVideoCached(@NonNull String topVideoUrl) {
        Cache videoCache = ExoSourceManager.getCacheSingleInstance(HaloApp.getInstance().asApplication(), null);
        String url = Uri.parse(topVideoUrl).toString();
        boolean isEmpty = TextUtils.isEmpty(url);
        boolean flag = false;
        if (!isEmpty) {
            NavigableSet<CacheSpan> navigableSet = videoCache.getCachedSpans(url);
            if (navigableSet.size() != 0) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Fetches games for a DSP column from the repository, tags each game with the column's id and
     * title, and stores them in the matching recommendColumns entry. With isReload true, the
     * entry's data is replaced with a copy holding the new games, and its item state is replaced
     * with a copy. Otherwise the games are set on the existing data object. The result only
     * becomes visible through rebuildItemList.
     */
    public final void loadRecommendGames(final GameDetailRecommendColumn recommendColumn, final boolean isReload) {
        ArrayList<String> codeIds = new ArrayList<>();
        for (DspGameConfig config : recommendColumn.getDspConfigs()) {
            String packageNameValue = config.getPackageNameValue();
            if (packageNameValue != null) {
                codeIds.add(packageNameValue);
            }
        }
        // The request limit is the number of configs that have a package name value. Only when
        // none do does the column's game count apply. For example, three configs with two non-null
        // package names give a limit of 2.
        int limit = codeIds.isEmpty() ? recommendColumn.getGameCount() : codeIds.size();
        ExposureBundle.Companion exposureBundleFactory = ExposureBundle.Companion;
        ExposureEvent event = this.exposureEvent;
        List source;
        // With no exposure event, or one without a source, the exposure source falls back to a
        // single ExposureSource built from the entrance.
        if (event == null || (source = event.getSource()) == null) {
            source = CollectionsKt.listOf(new ExposureSource(this.entrance, null));
        }
        ExposureEvent event2 = this.exposureEvent;
        String[] additional;
        List additionalList;
        ArrayList additionalArray;
        // The additional array of the exposure event is copied into a new ArrayList. An empty list
        // is used when there is no event or no array.
        if (event2 == null || (additional = event2.getAdditional()) == null
                || (additionalList = ArraysKt.toList(additional)) == null
                || (additionalArray = com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(additionalList)) == null) {
            additionalArray = new ArrayList<>();
        }
        ExposureBundle exposureBundle = exposureBundleFactory.create(false, source, additionalArray);
        Single gamesObservable = DspGameRepository.loadGames$default(this.dspGameRepository, recommendColumn.getCodeId(), limit, "", codeIds, null, exposureBundle, 16, null);
        Function1 transformer = new RecommendGameTagger(recommendColumn);
        // The tagging runs in map before the result moves to the main thread, so every game
        // already carries its column id and title when onSuccess reads recommendColumns.
        Disposable subscribe = gamesObservable.map(data -> (List) transformer.invoke(data)).compose(ExtensionsKt.singleToMain()).subscribe(new BiResponse<List<GameEntity>>() {
            @Override
            public void onSuccess(@NonNull List<GameEntity> data) {
                DspRecommendColumnDto matched = null;
                for (DspRecommendColumnDto dto : recommendColumns) {
                    if (Intrinsics.areEqual(dto.getData().getColumnId(), recommendColumn.getColumnId())) {
                        matched = dto;
                        break;
                    }
                }
                // If the column is not in recommendColumns, the games are discarded and the list
                // is not rebuilt.
                if (matched != null) {
                    if (isReload) {
                        matched.setData(GameDetailRecommendColumn.copy$default(matched.getData(), null, null, null, 0, null, com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(data), null, null, null, null, 991, null));
                        matched.setItemState(DspRecommendColumnDto.ItemState.copy$default(matched.getItemState(), false, 0, 2, null));
                    } else {
                        matched.getData().setColumnGames(com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(data));
                    }
                    rebuildItemList();
                }
            }
        });
        this.disposables.add(subscribe);
    }

    /**
     * Requests page 1 of the game collections with size 10 and the linked recommend columns, then
     * zips the two results. Each side turns an error or an empty stream into an empty list, so one
     * failing request leaves the other's data usable. Each call appends the columns it returns to
     * recommendColumns.
     */
    public final void loadRecommendData() {
        Observable collectionSource = this.api.getGameListCollection("", "", 1, 10);
        Function1 trimmer = CollectionTrimmer.INSTANCE;
        // The collection list is trimmed to at most 6 before it is zipped.
        Single collectionObservable = collectionSource.map(it -> (List) trimmer.invoke(it)).onErrorReturnItem(CollectionsKt.emptyList()).first(CollectionsKt.emptyList());
        Observable columnSource = this.newApi.getWelmeRelRecommend().toObservable();
        Function1 columnMapper = RecommendColumnMapper.INSTANCE;
        // RecommendColumnMapper region-filters the games of plain columns and turns a missing
        // column list into an empty one.
        Single columnObservable = columnSource.map(it -> (List) columnMapper.invoke(it)).onErrorReturnItem(CollectionsKt.emptyList()).first(CollectionsKt.emptyList());
        Function2 pairer = CollectionColumnPairer.INSTANCE;
        Disposable disposableSubscribe = collectionObservable.zipWith(columnObservable, (first, second) -> (Pair) pairer.invoke(first, second)).compose(ExtensionsKt.singleToMain()).subscribe(new BiResponse<Pair<? extends List<HomeGameCollectionEntity>, ? extends List<GameDetailRecommendColumn>>>() {
            @Override
            public void onSuccess(@NonNull Pair<? extends List<HomeGameCollectionEntity>, ? extends List<GameDetailRecommendColumn>> data) {
                List<HomeGameCollectionEntity> collections = data.component1();
                List<GameDetailRecommendColumn> columns = data.component2();
                ArrayList<DspGameDetailItem> actualItemList = new ArrayList<>();
                // New columns are wrapped and appended to recommendColumns before the dispatch
                // loop. That loop walks the whole accumulated list, including any columns added by
                // earlier calls.
                if (!columns.isEmpty()) {
                    Collection<DspRecommendColumnDto> columnDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(columns, 10));
                    for (GameDetailRecommendColumn column : columns) {
                        columnDtos.add(new DspRecommendColumnDto(column));
                    }
                    recommendColumns.addAll(columnDtos);
                }
                for (DspRecommendColumnDto subjectWrapper : recommendColumns) {
                    GameDetailRecommendColumn recommendColumn = subjectWrapper.getData();
                    // CPM columns are loaded by cpmUseCase, and their games come back later
                    // through recommendObserver. DSP columns are loaded by loadRecommendGames.
                    // Both paths then rebuild the list. Plain columns already carry their games,
                    // so they are added at once. Columns of any other type are skipped.
                    switch (recommendColumn.getType()) {
                        case "wechat_game_cpm_column_detail":
                        case "wechat_game_cpm_column":
                            cpmUseCase.loadGames(recommendColumn.getColumnId(), recommendColumn.getOnlyFee(), recommendColumn.getGameCount(), recommendColumn.getLimit());
                            break;
                        case "dsp_game_column":
                            loadRecommendGames(recommendColumn, false);
                            break;
                        case "column":
                            actualItemList.add(new DspRecommendColumns(recommendColumn, subjectWrapper.getItemState()));
                            break;
                        default:
                            break;
                    }
                }
                // The collection item goes after all the columns and is left out when no
                // collections came back.
                if (!collections.isEmpty()) {
                    actualItemList.add(new DspGameListCollectionItem(collections));
                }
                List<DspGameDetailItem> currentItems = getItems().getValue();
                // The new items are appended to whatever is already shown, so the info item set in
                // the constructor stays first.
                mutableItems.setValue(currentItems != null ? CollectionsKt.plus(currentItems, actualItemList) : actualItemList);
            }
        });
        this.disposables.add(disposableSubscribe);
    }

    /**
     * Each of the event methods below wraps its argument in a new Event and sets it on its own
     * MutableLiveData, for the UI to observe.
     */
    public final void selectGame(@NonNull GameEntity game) {
        this.gameEvent.setValue(new Event<>(game));
    }

    public final void selectCollection(@NonNull HomeGameCollectionEntity item) {
        this.collectionEvent.setValue(new Event<>(item));
    }

    /**
     * Logs the current game's id and name, using empty strings when there is no game or a field is
     * null, and then posts a refresh event.
     */
    public final void trackGameView() {
        EventLogUtils eventLogUtils = EventLogUtils.INSTANCE;
        GameEntity game = getGame();
        String name = "";
        String gameId;
        if (game == null || (gameId = game.getId()) == null) {
            gameId = "";
        }
        GameEntity game2 = getGame();
        if (game2 != null) {
            String gameName = game2.getName();
            if (gameName != null) {
                name = gameName;
            }
        }
        eventLogUtils.logGameIdNameEvent(gameId, name);
        this.refreshEvent.setValue(new Event<>(Unit.INSTANCE));
    }

    public final void openLink(@NonNull LinkEntity link) {
        this.linkEvent.setValue(new Event<>(link));
    }

    public final void openColumn(@NonNull GameDetailRecommendColumn subject) {
        this.columnEvent.setValue(new Event<>(subject));
    }

    public final void openUrl(@NonNull String url, @NonNull String title) {
        this.urlEvent.setValue(new Event<>(TuplesKt.to(url, title)));
    }

    /**
     * Swaps in the updated column at the position of the first list item that is a column with the
     * same column id. Nothing happens when the list has no value or no item matches. Only the
     * visible list changes; recommendColumns keeps its own copy.
     */
    public final void replaceColumnInList(DspRecommendColumns recommendColumn) {
        List<DspGameDetailItem> currentItems = this.items.getValue();
        if (currentItems == null) {
            return;
        }
        List<DspGameDetailItem> mutableList = CollectionsKt.toMutableList(currentItems);
        if (mutableList == null) {
            return;
        }
        // Linear search for the index of the matching column. Running out of items sets position
        // to -1, which is the no-match signal checked below.
        Iterator<DspGameDetailItem> it = mutableList.iterator();
        int position = 0;
        while (true) {
            if (!it.hasNext()) {
                position = -1;
                break;
            }
            DspGameDetailItem item = it.next();
            if ((item instanceof DspRecommendColumns) && Intrinsics.areEqual(((DspRecommendColumns) item).getColumn().getColumnId(), recommendColumn.getColumn().getColumnId())) {
                break;
            }
            position++;
        }
        if (position == -1) {
            return;
        }
        mutableList.set(position, recommendColumn);
        this.mutableItems.setValue(mutableList);
    }

    // Keeps the game info item first and the last collection item at the end, with the non-empty columns in between.
    public final void rebuildItemList() {
        // The info item is taken from the first DspGameInfoItem found. The collection item is
        // taken from the last DspGameListCollectionItem, found by walking backwards from the end.
        List<DspGameDetailItem> currentItems = this.items.getValue();
        ArrayList<DspGameDetailItem> resultList = new ArrayList<>();
        DspGameDetailItem infoItem = null;
        if (currentItems != null) {
            for (DspGameDetailItem item : currentItems) {
                if (item instanceof DspGameInfoItem) {
                    infoItem = item;
                    break;
                }
            }
        }
        DspGameDetailItem collectionItem = null;
        if (currentItems != null) {
            ListIterator<DspGameDetailItem> iterator = currentItems.listIterator(currentItems.size());
            while (iterator.hasPrevious()) {
                DspGameDetailItem item = iterator.previous();
                if (item instanceof DspGameListCollectionItem) {
                    collectionItem = item;
                    break;
                }
            }
        }
        ArrayList<DspRecommendColumns> columnItems = new ArrayList<>();
        for (DspRecommendColumnDto dto : this.recommendColumns) {
            Collection<GameEntity> columnGames = dto.getData().getColumnGames();
            // Columns whose game list is null or empty are left out. A column that has not loaded
            // yet therefore stays hidden until its games arrive.
            if (columnGames != null && !columnGames.isEmpty()) {
                columnItems.add(new DspRecommendColumns(dto.getData(), dto.getItemState()));
            }
        }
        if (infoItem != null) {
            resultList.add(infoItem);
        }
        // Columns are placed in the order of recommendColumns, so the order on screen matches the
        // server order and not the order in which loads finished.
        resultList.addAll(columnItems);
        if (collectionItem != null) {
            resultList.add(collectionItem);
        }
        this.mutableItems.setValue(resultList);
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onCleared() {
        // Clears the CPM use case and detaches the permanent observer. Without this, the use
        // case's LiveData would keep a reference to this view model. It also disposes every
        // pending subscription, so no callback can write to the list after clearing.
        this.cpmUseCase.clear();
        this.cpmUseCase.getGamesLiveData().removeObserver(this.recommendObserver);
        this.disposables.clear();
    }

    /**
     * DSP columns are reloaded in full through loadRecommendGames with isReload true. Any other
     * column fetches page loadedPage + 1 from the server, keeps only the games linked in each
     * entry and applies the region filter and GameEntityFilter.filterListFunc. Only the first
     * emission is passed to ColumnGamesCallback.
     */
    public final void expandColumn(@NonNull DspRecommendColumns item) {
        if (Intrinsics.areEqual(item.getColumn().getType(), "dsp_game_column")) {
            loadRecommendGames(item.getColumn(), true);
        } else {
            Observable subjectObservable = this.api.getColumnGamesByPublish(item.getColumn().getColumnId(), item.getItemState().getLoadedPage() + 1).toObservable();
            Function1 extractor = SubjectGameExtractor.INSTANCE;
            Observable gameObservable = subjectObservable.map(it -> (List) extractor.invoke(it));
            Function1 gameFilter = new GameFilterFunction(RegionSettingHelper.INSTANCE);
            Disposable subscribe = gameObservable.map(it -> (ArrayList) gameFilter.invoke(it)).map(GameEntityFilter.filterListFunc).firstOrError().compose(ExtensionsKt.singleToMain()).subscribe(new ColumnGamesCallback(item, this));
            this.disposables.add(subscribe);
        }
    }

    /**
     * The order of steps matters here. The info item is set before loadRecommendData so that the
     * loaded items are appended after it. The CPM observer is registered before any CPM load
     * starts, so results from that load reach applyRecommendGames.
     */
    public DspGameDetailViewModel(@NonNull String entrance, @Nullable ExposureEvent exposureEvent, @NonNull DspGameRepository dspGameRepository, @NonNull CpmColumnGamesUseCase cpmUseCase, @NonNull AcceleratorState delegate) {
        this.entrance = entrance;
        this.exposureEvent = exposureEvent;
        this.dspGameRepository = dspGameRepository;
        this.cpmUseCase = cpmUseCase;
        this.delegate = delegate;
        this.disposables = new CompositeDisposable();
        this.api = RetrofitManager.getInstance().getApi();
        this.newApi = RetrofitManager.getInstance().getNewApi();
        this.mutableItems = new MutableLiveData<>();
        this.items = this.mutableItems;
        this.recommendColumns = new ArrayList<>();
        this.recommendObserver = pair -> applyRecommendGames(pair);
        GameEntity game = delegate.getGame();
        // With no game in the delegate, the list starts without a value, and loadRecommendData
        // then sets only the loaded items.
        if (game != null) {
            ((MutableLiveData) this.items).setValue(CollectionsKt.listOf(new DspGameInfoItem(game)));
        }
        cpmUseCase.getGamesLiveData().observeForever(this.recommendObserver);
        loadRecommendData();
        this.refreshEvent = new MutableLiveData<>();
        this.refreshEventLiveData = this.refreshEvent;
        this.gameEvent = new MutableLiveData<>();
        this.gameEventLiveData = this.gameEvent;
        this.collectionEvent = new MutableLiveData<>();
        this.collectionEventLiveData = this.collectionEvent;
        this.urlEvent = new MutableLiveData<>();
        this.urlEventLiveData = this.urlEvent;
        this.linkEvent = new MutableLiveData<>();
        this.linkEventLiveData = this.linkEvent;
        this.columnEvent = new MutableLiveData<>();
        this.columnEventLiveData = this.columnEvent;
    }

    /**
     * Every AcceleratorState member from here on forwards straight to delegate, which keeps the
     * actual state.
     */
    @Override
    public boolean getAccelerating() {
        return this.delegate.getAccelerating();
    }

    @Override
    public void setDescription(@NonNull String description) {
        this.delegate.setDescription(description);
    }

    @Override
    public void setAccelerating(boolean accelerating) {
        this.delegate.setAccelerating(accelerating);
    }

    @Override
    @Nullable
    public CoverEntity getCover() {
        return this.delegate.getCover();
    }

    @Override
    @NonNull
    public String getDescription() {
        return this.delegate.getDescription();
    }

    @Override
    public void setGame(@Nullable GameEntity game) {
        this.delegate.setGame(game);
    }

    @Override
    public void setCover(@Nullable CoverEntity cover) {
        this.delegate.setCover(cover);
    }

    @Override
    public void setStatus(int status) {
        this.delegate.setStatus(status);
    }

    @Override
    @Nullable
    public GameEntity getGame() {
        return this.delegate.getGame();
    }

    @Override
    public int getStatus() {
        return this.delegate.getStatus();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Builds the view model with a repository from DspGameRepository.COMPANION, a CPM use case
     * over a WGameSubjectCPMDataSource, and an AcceleratorStateHolder. The holder gets the game
     * and the "video_play_mute" preference, which is true when the preference is unset.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @Nullable
        public final GameEntity game;
        @NonNull
        public final String entrance;
        @Nullable
        public final ExposureEvent exposureEvent;

        public ViewModelFactory(GameEntity game, String entrance, ExposureEvent exposureEvent, int mask, DefaultConstructorMarker marker) {
            // When bit 4 of the mask is set, the exposure event is replaced by null.
            this(game, entrance, (mask & 4) != 0 ? null : exposureEvent);
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The cast to T is unchecked; whatever class is requested, the factory returns a
            // DspGameDetailViewModel.
            return (T) new DspGameDetailViewModel(entrance, exposureEvent, DspGameRepository.COMPANION.create(), new CpmColumnGamesUseCase(new WGameSubjectCPMDataSource()), new AcceleratorStateHolder(game, SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true)));
        }

        public ViewModelFactory(@Nullable GameEntity game, @NonNull String entrance, @Nullable ExposureEvent exposureEvent) {
            super();
            this.game = game;
            this.entrance = entrance;
            this.exposureEvent = exposureEvent;
        }
    }
}
