/*
 * Backs the game-collection square: a paged list of game collections plus header data. fetchData
 * starts three independent requests that post comments, carousel items and a title into LiveData,
 * then lets the paging base class load pages through fetchFlowable. fetchFlowable builds its query
 * from tagId, sortKey, sortIndex and the per-instance randomSeed. initPaging hooks a builder onto
 * listData, so each new page list becomes display rows posted to idList: two header rows when
 * headerShown is set, then one row per collection. Callers set the filter fields before fetching,
 * and the Companion maps between sort keys, indexes and labels.
 */
package com.gh.gamecenter.gamecollection.square;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.BravimexCommentEntity;
import com.gh.gamecenter.entity.CarouselEntity;
import com.gh.gamecenter.entity.GameCollectionListEntity;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.entity.TagInfoEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.retrofit.RetrofitManager;

import com.gh.gamecenter.gamecollection.square.GameCollectionListItemData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.paging.BasePagedViewModel;
import app.paging.PageInfo;
import app.paging.LoadState;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function1;

import apiservice.ApiService2;

import io.reactivex.schedulers.Schedulers;

import app.tracking.ExtensionsKt;

public final class GameCollectionSquareViewModel extends BasePagedViewModel<GamesCollectionEntity, GameCollectionListItemData> {
    /**
     * Sent as the per-page count with every page request and used when paging is reset.
     */
    public static final int PAGE_SIZE = 15;
    @NonNull
    public static final GameCollectionSquareViewModel.Companion COMPANION = new GameCollectionSquareViewModel.Companion(null);
    public final ApiService2 api;
    /**
     * Created once in the constructor, so every recommend-sorted page request from this instance
     * sends the same random value.
     */
    @NonNull
    public final String randomSeed;
    @NonNull
    public String searchKeyword;
    @NonNull
    public String tagId;
    @NonNull
    public String tagName;
    @NonNull
    public String sortKey;
    @Nullable
    public TagInfoEntity tagInfo;
    @NonNull
    public final MutableLiveData<List<BravimexCommentEntity>> commentList;
    @NonNull
    public final MutableLiveData<List<CarouselEntity>> carouselList;
    @NonNull
    public final MutableLiveData<String> title;
    /**
     * Holds 0, 1 or 2 as produced by Companion.toSortIndex; the value 0 also gates the refresh
     * flag on page 1 in fetchFlowable.
     */
    public int sortIndex;
    /**
     * When true, the row builder puts the two header rows before the collection rows.
     */
    public boolean headerShown;
    @Nullable
    public String currentTitle;

    public GameCollectionSquareViewModel(@NonNull Application application) {
        super(application);
        this.api = RetrofitManager.getInstance().getApi();
        String seed = UUID.randomUUID().toString();
        this.randomSeed = seed;
        this.searchKeyword = "";
        this.tagId = "";
        // Defaults: no tag filter (an empty tagId), a fixed display label for the tag, and the
        // recommend sort.
        this.tagName = "全部标签";
        this.sortKey = "recommend";
        this.commentList = new MutableLiveData<>();
        this.carouselList = new MutableLiveData<>();
        this.title = new MutableLiveData<>();
    }

    @NonNull
    public final String getSearchKeyword() {
        return this.searchKeyword;
    }

    @Nullable
    public final TagInfoEntity getTagInfo() {
        return this.tagInfo;
    }

    @NonNull
    public final String getTagId() {
        return this.tagId;
    }

    @NonNull
    public final String getTagName() {
        return this.tagName;
    }

    @NonNull
    public final String getSortKey() {
        return this.sortKey;
    }

    @NonNull
    public final MutableLiveData<List<BravimexCommentEntity>> getCommentList() {
        return this.commentList;
    }

    @NonNull
    public final MutableLiveData<List<CarouselEntity>> getCarouselList() {
        return this.carouselList;
    }

    @NonNull
    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    public final int getSortIndex() {
        return this.sortIndex;
    }

    public final boolean getHeaderShown() {
        return this.headerShown;
    }

    @Nullable
    public final String getCurrentTitle() {
        return this.currentTitle;
    }

    @Override
    public void initPaging() {
        final MediatorLiveData<List<GameCollectionListItemData>> idList = this.idList;
        final MutableLiveData<List<GamesCollectionEntity>> gameCollectionList = this.listData;
        // Rebuilds the whole row list from a page list. Header values are read when it runs, and
        // listData is the only source registered here, so comments, carousels or a title that
        // arrive later are only picked up on the next list change.
        final class GamesListBuilder extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                this.invoke((List)value);
                return Unit.INSTANCE;
            }

            public final void invoke(List<GamesCollectionEntity> it) {
                ArrayList newData = new ArrayList();
                if(GameCollectionSquareViewModel.this.getHeaderShown()) {
                    List comments = (List)GameCollectionSquareViewModel.this.getCommentList().getValue();
                    List carousels = (List)GameCollectionSquareViewModel.this.getCarouselList().getValue();
                    String title = (String)GameCollectionSquareViewModel.this.getTitle().getValue();
                    // A missing title becomes an empty string, so the header row gets no null
                    // title.
                    if(title == null) {
                        title = "";
                    }

                    // The first header row carries the current comments and carousels, either of
                    // which may still be null if its request has not returned, plus the title. The
                    // second is a separately flagged header row with no data.
                    newData.add(new GameCollectionListItemData(null, null, comments, carousels, title, 0, 0, true, false, false, 867, null));
                    newData.add(new GameCollectionListItemData(null, null, null, null, null, 0, 0, false, true, false, 767, null));
                }

                int position = 0;

                for(GamesCollectionEntity game : it) {
                    // Region filtering replaces the collection's game list before its row is
                    // built, so the row and the empty check below see the filtered list.
                    game.setGames(RegionSettingHelper.filterSimpleGames(game.getGames()));
                    newData.add(new GameCollectionListItemData(null, game, null, null, null, position, 0, false, false, true, 477, null));
                    Count count = game.getCount();
                    Integer gameCount = count != null ? count.getGame() : null;
                    // advance by the number of games this collection shows (at most 3)
                    int shownCount;
                    // A server count above 2 wins; otherwise an empty filtered list gives 0, and
                    // anything else uses the server count, or 0 without count info. Example:
                    // counts 5, 2 and 1 give positions 0, 3 and 5 to the three rows.
                    if (gameCount != null && gameCount.intValue() > 2) {
                        shownCount = 3;
                    } else  {
                        ArrayList<SimpleGame> games = game.getGames();
                        if (games != null && games.size() == 0) {
                            shownCount = 0;
                        } else {
                            Count gameCountInfo = game.getCount();
                            shownCount = gameCountInfo != null ? gameCountInfo.getGame() : 0;
                        }
                    }
                    position += shownCount;
                }

                // Posts the full rebuilt list, replacing the previous rows rather than appending
                // to them.
                GameCollectionSquareViewModel.getPagedLiveData(GameCollectionSquareViewModel.this).postValue(newData);
            }

            GamesListBuilder() {
                super(1);
            }
        };
        final Function1 builder = new GamesListBuilder();
        // Each value set on listData runs the builder through invokeCallback.
        idList.addSource(gameCollectionList, o -> invokeCallback(builder, o));

    }

    /**
     * Loads the first 10 wall comments on the io scheduler. This subscriber posts nothing on
     * failure, so commentList then keeps its previous value.
     */
    @SuppressLint({"CheckResult"})
    public final void loadComments() {
        this.api.getAnliwallComments(1, 10).subscribeOn(Schedulers.io()).subscribe(new BiResponse<List<? extends BravimexCommentEntity>>(){
            @Override
            public void onSuccess(@NonNull List data) {
                GameCollectionSquareViewModel.this.getCommentList().postValue(data);
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public final void loadCarousels() {
        this.api.getGameListCarousel().subscribeOn(Schedulers.io()).subscribe(new BiResponse<List<? extends CarouselEntity>>(){
            @Override
            public void onSuccess(@NonNull List data) {
                GameCollectionSquareViewModel.this.getCarouselList().postValue(data);
            }

            // Posting an empty list on failure still gives the header row a non-null carousel
            // value.
            @Override
            public void onFailure(@NonNull Exception exception) {
                GameCollectionSquareViewModel.this.getCarouselList().postValue(CollectionsKt.emptyList());
            }
        });
    }

    /**
     * Takes the title from the name of the first entry in the hot collection list; a null or empty
     * response leaves title unchanged.
     */
    public final void loadGameCollections() {
        this.api.getCollectionHotList()
                .compose(ExtensionsKt.toMainThreadFlowable())
                .subscribe(new Response<List<? extends GameCollectionListEntity>>() {
                    @Override
                    public void onResponse(@Nullable List response) {
                        super.onResponse(response);
                        if(response != null) {
                            GameCollectionListEntity info = (GameCollectionListEntity)CollectionsKt.firstOrNull(response);
                            if(info != null) {
                                GameCollectionSquareViewModel.this.getTitle().postValue(info.getName());
                            }
                        }
                    }
                });
    }

    /**
     * Builds the page query. tag_id is added only for a non-empty tagId; the recommend sort adds
     * the shared seed, plus refresh=true only for page 1 with sortIndex 0. Example: recommend, no
     * tag, page 1 gives {random, refresh}; page 2 gives {random}; hot with tag 7 gives {tag_id:
     * 7}.
     */
    @Override
    @NonNull
    public Single<List<GamesCollectionEntity>> fetchFlowable(int page) {
        Map params;
        if(this.tagId.length() > 0) {
            params = MapsKt.mutableMapOf(TuplesKt.to("tag_id", this.tagId));
        } else {
            // The map has to be mutable even with no tag, because the recommend branch below adds
            // entries to it.
            params = new LinkedHashMap();
        }
        // the recommend sort is shuffled with a per-instance seed
        if(Intrinsics.areEqual(this.sortKey, "recommend")) {
            params.put("random", this.randomSeed);
            if(this.sortIndex == 0 && page == 1) {
                params.put("refresh", "true");
            }
        }
        Single<List<GamesCollectionEntity>> flowable = RetrofitManager.getInstance().getApi()
                .getGameLists(this.sortKey, page, PAGE_SIZE, MapsKt.toMap(params));
        return flowable;
    }

    @Override
    @Nullable
    public Observable<List<GamesCollectionEntity>> fetchObservable(int page) {
        return null;
    }

    /**
     * Restarts at page 1 with PAGE_SIZE and sets the state to INIT; setValue has to run on the
     * main thread, unlike the postValue calls elsewhere.
     */
    @Override
    public void resetPaging() {
        this.currentPage = new PageInfo(PAGE_SIZE, 1);
        this.loadState.setValue(LoadState.INIT);
    }

    /**
     * The three header requests start first and are not awaited. The list fetch in the base class
     * runs alongside them, so header data may land before or after the first page.
     */
    @Override
    public void fetchData() {
        this.loadComments();
        this.loadCarousels();
        this.loadGameCollections();
        super.fetchData();
    }

    public final void setSearchKeyword(@NonNull String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public final void setTagInfo(@Nullable TagInfoEntity tagInfo) {
        this.tagInfo = tagInfo;
    }

    public final void setTagId(@NonNull String tagId) {
        this.tagId = tagId;
    }

    public final void setTagName(@NonNull String tagName) {
        this.tagName = tagName;
    }

    public final void setSortKey(@NonNull String sortKey) {
        this.sortKey = sortKey;
    }

    public final void setHeaderShown(boolean headerShown) {
        this.headerShown = headerShown;
    }

    public final void setCurrentTitle(@Nullable String currentTitle) {
        this.currentTitle = currentTitle;
    }

    /**
     * Static helpers the row builder uses to reach idList and to be run from the mediator's
     * observer.
     */
    public static final MediatorLiveData getPagedLiveData(GameCollectionSquareViewModel viewModel) {
        return viewModel.idList;
    }

    public static final void invokeCallback(Function1 function, Object value) {
        function.invoke(value);
    }

    public final void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Converts between sort keys, the integer sortIndex and display labels.
     */
    public static final class Companion {
        @NonNull
        public final String getSortLabel(@NonNull String name) {
            // The switch goes by hash code, and equals then confirms the match so a colliding
            // string cannot pick the wrong label. Unknown names fall out of the switch and get an
            // empty label.
            switch(name.hashCode()) {
                case 103501:
                    if(name.equals("hot")) {
                        return "热门";
                    }
                    break;
                case 108960:
                    if(name.equals("new")) {
                        return "最新";
                    }
                    break;
                case 989204668:
                    if(name.equals("recommend")) {
                        return "推荐";
                    }
            }

            return "";
        }

        /**
         * Any name other than hot or new maps to 0, the recommend index.
         */
        public final int toSortIndex(@NonNull String name) {
            return Intrinsics.areEqual(name, "hot") ? 1 : (Intrinsics.areEqual(name, "new") ? 2 : 0);
        }

        /**
         * Inverse of toSortIndex: any index other than 1 or 2 gives recommend, so
         * toSortKey(toSortIndex(name)) turns an unknown name into recommend.
         */
        @NonNull
        public final String toSortKey(int index) {
            return index != 1 ? (index != 2 ? "recommend" : "new") : "hot";
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
