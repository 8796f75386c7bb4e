/*
 * Keeps a grid of game slots grouped by time type and fills it page by page from the column test
 * API. buildPlaceholders lays out one placeholder per expected game, padded with spaces to rows of
 * three. fetchGames requests a page and hands the response to applyGameData, which builds
 * region-filtered wrappers through buildWrappers, shrinking blocks with fillPlaceholders, then
 * places each wrapper into a placeholder of its time type. loadAroundTimeType and prefetchNearby
 * choose which pages to request around a position. They share the slot list in gameDataLive, whose
 * wrapper indices are kept equal to their positions, and report through stateLiveData,
 * timePointLive and indexLive.
 */
package app.discover;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.paging.LoadState;
import app.tracking.ExtensionsKt;
import app.utils.TimeUtils;

import apiservice.ApiService2;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.DataCount;
import com.gh.gamecenter.entity.GameData;
import com.gh.gamecenter.entity.GameDataWrapper;
import com.gh.gamecenter.entity.StartPoint;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import home.testv2.GameListContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import kotlin.jvm.functions.Function2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nCustomNewGameTestUseCase.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CustomNewGameTestUseCase.kt\ncom/gh/gamecenter/home/custom/CustomNewGameTestUseCase\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,492:1\n350#2,7:493\n350#2,7:500\n1855#2,2:507\n533#2,6:510\n288#2,2:516\n288#2,2:518\n533#2,6:520\n350#2,7:526\n1855#2,2:533\n350#2,7:535\n378#2,7:542\n1855#2:549\n1549#2:550\n1620#2,3:551\n1549#2:554\n1620#2,3:555\n1855#2,2:558\n1856#2:560\n766#2:561\n857#2,2:562\n1774#2,4:564\n766#2:568\n857#2,2:569\n1549#2:571\n1620#2,3:572\n1#3:509\n*S KotlinDebug\n*F\n+ 1 CustomNewGameTestUseCase.kt\ncom/gh/gamecenter/home/custom/CustomNewGameTestUseCase\n*L\n88#1:493,7\n89#1:500,7\n109#1:507,2\n249#1:510,6\n255#1:516,2\n269#1:518,2\n274#1:520,6\n309#1:526,7\n334#1:533,2\n355#1:535,7\n356#1:542,7\n379#1:549\n381#1:550\n381#1:551,3\n386#1:554\n386#1:555,3\n396#1:558,2\n379#1:560\n422#1:561\n422#1:562,2\n425#1:564,4\n432#1:568\n432#1:569,2\n473#1:571\n473#1:572,3\n*E\n")
public final class HomeGameTestViewModel implements GameListContract {

    /**
     * loadAroundTimeType and prefetchNearby pass this as the link of each request; fetchGames
     * sends "none" in its place when it is empty.
     */
    @NotNull
    public final String linkId;

    /**
     * A request reports INIT_LOADING or LIST_LOADING when it starts and LIST_LOADED or INIT_FAILED
     * when it ends; loadAroundTimeType reports INIT_LOADED when it finds an indexed slot.
     */
    @NotNull
    public final MutableLiveData<LoadState> stateLiveData;

    /**
     * The slot list is replaced as a whole with a fresh list, never edited in place.
     * buildPlaceholders, fillPlaceholders and placement keep each wrapper's index equal to its
     * position, and prefetchNearby relies on that when it uses indices as subList bounds.
     */
    @NotNull
    public final MutableLiveData<List<GameDataWrapper>> gameDataLive;

    @NotNull
    public final MutableLiveData<String> timePointLive;

    /**
     * Position of the first slot of a time type, posted by loadAroundTimeType.
     */
    @NotNull
    public final MutableLiveData<Integer> indexLive;

    public final ApiService2 newApi;

    /**
     * Ids of games the region filter removed, collected by buildWrappers. Kept games carrying one
     * of these ids are dropped from later pages as well, and nothing in this class removes
     * entries.
     */
    @NotNull
    public final Set<String> seenGameIds;

    /**
     * Stays null until setStartPoints runs, and while it is null loadAroundTimeType sends an empty
     * start id and no following time type.
     */
    @Nullable
    public List<StartPoint> startPoints;

    @Nullable
    public SubjectRecommendEntity subjectRecommend;
    /**
     * The position GameListContract reads and writes through getPosition and setPosition; it is
     * separate from the prefetchNearby parameter of the same name.
     */
    public int currentIndex;

    /**
     * Row width: buildPlaceholders and fillPlaceholders pad each time-type block with spaces to a
     * multiple of it.
     */
    public static final int COLUMN_COUNT = 3;

    @NotNull
    public Function2<? super Integer, ? super List<GameEntity>, Unit> pageCallback = EmptyPageCallback.INSTANCE;
    public static final int NEARBY_RANGE = 24;

    @NotNull
    public String pageTitle = "首页";
    /**
     * fetchGames$default uses this page size when mask bit 0x80 is set, which both
     * loadAroundTimeType and prefetchNearby do.
     */
    public static final int DEFAULT_LIMIT = 36;

    @NotNull
    public static final String TAG = "HomeGameTestV2ViewModel";

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * The API client is taken from the RetrofitManager singleton once. Every LiveData starts
     * empty, so getCurrentWrappers reads an empty list until buildPlaceholders posts.
     */
    public HomeGameTestViewModel(@NotNull String linkId) {
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        this.linkId = linkId;
        this.newApi = RetrofitManager.getInstance().getNewApi();
        this.stateLiveData = new MutableLiveData();
        this.gameDataLive = new MutableLiveData();
        this.timePointLive = new MutableLiveData();
        this.indexLive = new MutableLiveData();
        this.seenGameIds = new LinkedHashSet();
    }

    @NotNull
    public final LiveData<List<GameDataWrapper>> getGameDataLive() {
        return this.gameDataLive;
    }

    @NotNull
    public final LiveData<LoadState> getStateLiveData() {
        return this.stateLiveData;
    }

    @NotNull
    public final LiveData<String> getTimePointLive() {
        return this.timePointLive;
    }

    @NotNull
    public final LiveData<Integer> getIndexLive() {
        return this.indexLive;
    }

    @Nullable
    public final SubjectRecommendEntity getSubjectRecommend() {
        return this.subjectRecommend;
    }

    public final void setSubjectRecommend(@Nullable SubjectRecommendEntity subjectRecommendEntity) {
        this.subjectRecommend = subjectRecommendEntity;
    }

    @Override // home.testv2.GameListContract
    public void updatePosition(int position) {
        GameListContract.GameListContractKt.updatePosition(this, position);
    }

    @Override // home.testv2.GameListContract
    public int getPosition() {
        return this.currentIndex;
    }

    @Override // home.testv2.GameListContract
    public void setPosition(int position) {
        this.currentIndex = position;
    }

    @Override // home.testv2.GameListContract
    @NotNull
    public Function2<Integer, List<GameEntity>, Unit> getCallback() {
        // The cast narrows the wildcard type that setCallback accepts; calling invoke stays sound
        // because the stored function accepts any Integer and List<GameEntity>.
        return (Function2<Integer, List<GameEntity>, Unit>) (Function2) this.pageCallback;
    }

    @Override // home.testv2.GameListContract
    public void setCallback(@NotNull Function2<? super Integer, ? super List<GameEntity>, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.pageCallback = callback;
    }

    @NotNull
    public final String getPageTitle() {
        return this.pageTitle;
    }

    public final void setPageTitle(@NotNull String pageTitle) {
        Intrinsics.checkNotNullParameter(pageTitle, "<set-?>");
        this.pageTitle = pageTitle;
    }

    /**
     * buildWrappers calls this with each page's kept games; it forwards them to
     * GameListContractKt.notifyGameList.
     */
    @Override // home.testv2.GameListContract
    public void setGameList(@NotNull List<GameEntity> gameList) {
        GameListContract.GameListContractKt.notifyGameList(this, gameList);
    }

    /**
     * Publishes one time type to timePointLive. An explicit initialIndex wins. With -1 the choice
     * is today's point, else the first future point, else the last point, else an empty string.
     * Example: with -1 and points for yesterday and tomorrow there is no today match, tomorrow is
     * found at index 1, and it is published.
     */
    public final void setStartPoints(@NotNull List<StartPoint> timePoint, int initialIndex) {
        Intrinsics.checkNotNullParameter(timePoint, "timePoint");
        this.startPoints = timePoint;
        if (initialIndex != -1) {
            MutableLiveData<String> mutableLiveData = this.timePointLive;
            // An out-of-range initialIndex makes getOrNull return null, which publishes an empty
            // string.
            StartPoint startPoint = (StartPoint) CollectionsKt.getOrNull(timePoint, initialIndex);
            String value = startPoint != null ? startPoint.getTimeType() : null;
            mutableLiveData.setValue(value != null ? value : "");
            return;
        }
        // Both scans yield -1 when nothing matches; an empty list leaves both at -1, and
        // lastOrNull then gives an empty string.
        int futureIndex = 0;
        Iterator<StartPoint> todayIterator = timePoint.iterator();
        int todayIndex = 0;
        while (true) {
            if (!todayIterator.hasNext()) {
                todayIndex = -1;
                break;
            } else if (Intrinsics.areEqual(todayIterator.next().getTimeType(), TimeUtils.getTodayString())) {
                break;
            } else {
                todayIndex = todayIndex + 1;
            }
        }
        // first start point that lies in the future
        Iterator<StartPoint> futureIterator = timePoint.iterator();
        while (true) {
            if (!futureIterator.hasNext()) {
                futureIndex = -1;
                break;
            } else if (!(TimeUtils.INSTANCE.getDaysFromToday(TimeUtils.INSTANCE.parseDate(futureIterator.next().getTimeType()) / ((long) 1000)) > 0)) {
                futureIndex = futureIndex + 1;
            } else {
                break;
            }
        }
        if (todayIndex != -1) {
            MutableLiveData<String> mutableLiveData2 = this.timePointLive;
            StartPoint startPoint2 = (StartPoint) CollectionsKt.getOrNull(timePoint, todayIndex);
            String value2 = startPoint2 != null ? startPoint2.getTimeType() : null;
            mutableLiveData2.setValue(value2 != null ? value2 : "");
        } else if (futureIndex != -1) {
            MutableLiveData<String> mutableLiveData3 = this.timePointLive;
            StartPoint startPoint3 = (StartPoint) CollectionsKt.getOrNull(timePoint, futureIndex);
            String value3 = startPoint3 != null ? startPoint3.getTimeType() : null;
            mutableLiveData3.setValue(value3 != null ? value3 : "");
        } else {
            MutableLiveData<String> mutableLiveData4 = this.timePointLive;
            StartPoint startPoint4 = (StartPoint) CollectionsKt.lastOrNull(timePoint);
            String value4 = startPoint4 != null ? startPoint4.getTimeType() : null;
            mutableLiveData4.setValue(value4 != null ? value4 : "");
        }
    }

    @Override // home.testv2.GameListContract
    public void assignCallback(@NotNull Function2<? super Integer, ? super List<GameEntity>, Unit> listener) {
        GameListContract.GameListContractKt.assignCallback(this, listener);
    }

    /**
     * Merges one response into a copy of the slot list and posts it. Normally each game goes
     * through placeWrapper, which skips duplicates and, for PREV, fills from the end of the block.
     * With ignoreExisting, games go into consecutive free slots from the first placeholder of
     * timeType. pageId is only null-checked. Unless skipPrefetch is set, prefetchNearby then runs
     * from index. It uses setValue, which LiveData allows only on the main thread.
     */
    public final void applyGameData(@NotNull List<GameData> list, @NotNull String timeType, @NotNull String pageId, @NotNull Action action, boolean skipPrefetch, boolean ignoreExisting) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(timeType, "timeType");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(action, "action");
        // Works on a mutable copy because buildWrappers reshapes it through fillPlaceholders and
        // placement writes into it before it is posted.
        List<GameDataWrapper> currentWrappers = CollectionsKt.toMutableList(getCurrentWrappers());
        // Gives one wrapper per kept game, each with index -1 until it is placed.
        List<GameDataWrapper> builtWrappers = buildWrappers(currentWrappers, list);
        // Nothing is placed when there are more built games than slots; the reshaped list is still
        // posted so that indices keep matching positions.
        if (currentWrappers.size() < builtWrappers.size()) {
            this.gameDataLive.setValue(CollectionsKt.toMutableList(currentWrappers));
            return;
        }
        // first placeholder of this time type
        int index = 0;
        Iterator<GameDataWrapper> it = currentWrappers.iterator();
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            GameDataWrapper wrapper = it.next();
            if (Intrinsics.areEqual(wrapper.getTimeType(), timeType) && wrapper.isPlaceHolder()) {
                break;
            }
            index = index + 1;
        }
        if (!ignoreExisting) {
            // PREV reverses the built list so the last game takes the last placeholder first;
            // games a, b, c then occupy the block's last three placeholders in the order a, b, c.
            if (action == Action.PREV) {
                CollectionsKt.reverse(builtWrappers);
            }
            Iterator<GameDataWrapper> builtIterator = builtWrappers.iterator();
            while (builtIterator.hasNext()) {
                placeWrapper(currentWrappers, builtIterator.next(), action);
            }
        } else if (index == -1) {
            return;
        } else {
            // Each built game takes the next free slot; after the loop, index points at the last
            // slot filled, which becomes the prefetch position.
            while (!builtWrappers.isEmpty()) {
                GameDataWrapper first = CollectionsKt.removeFirst(builtWrappers);
                // skip slots that already hold a loaded item
                while (true) {
                    GameDataWrapper slot = (GameDataWrapper) CollectionsKt.getOrNull(currentWrappers, index);
                    // Spaces are not placeholders, so they are skipped like loaded games; a null
                    // slot past the end ends the skip.
                    if (!(slot != null && !slot.isPlaceHolder())) {
                        break;
                    }
                    index = index + 1;
                }
                // Running past the end abandons the merge without posting, so games already
                // written to the copy are discarded.
                if (index >= currentWrappers.size()) {
                    return;
                }
                first.setIndex(index);
                Unit unit = Unit.INSTANCE;
                currentWrappers.set(index, first);
            }
        }
        this.gameDataLive.setValue(CollectionsKt.toMutableList(currentWrappers));
        if (!skipPrefetch) {
            prefetchNearby(index);
        }
    }

    /** Applies the defaults selected by {@code mask}: 0x10 sets skipPrefetch, 0x20 clears ignoreExisting. */
    public static void applyGameData$default(HomeGameTestViewModel viewModel, List list, String timeType, String pageId, Action action, boolean skipPrefetch, boolean ignoreExisting, int mask, Object marker) {
        if ((mask & 16) != 0) {
            skipPrefetch = true;
        }
        if ((mask & 32) != 0) {
            ignoreExisting = false;
        }
        viewModel.applyGameData(list, timeType, pageId, action, skipPrefetch, ignoreExisting);
    }

    /**
     * Requests one page of games from the column test endpoint and merges a successful response
     * into the slot list.
     */
    public final void fetchGames(String linkId, boolean isRefresh, Action action, String pageId, String timeType, String stopTimeType, String startId, int limit) {
        // Both branches use postValue, so this part may run off the main thread.
        if (isRefresh) {
            this.stateLiveData.postValue(LoadState.INIT_LOADING);
        } else {
            this.stateLiveData.postValue(LoadState.LIST_LOADING);
        }
        // action carries the command "next" or "prev". Callers pass either a start point id or a
        // game id as pageId.
        Map params = MapsKt.mapOf(new Pair[]{TuplesKt.to("action", action.getCommand()), TuplesKt.to("page_id", pageId), TuplesKt.to("time_type", timeType), TuplesKt.to("limit", Integer.valueOf(limit))});
        // loadAroundTimeType sends its start id here; the mask prefetchNearby uses empties
        // startId, so start_id is left out.
        if (!(startId.length() <= 0)) {
            params.put("start_id", startId);
        }
        this.newApi.getColumnTestV2Data(linkId.length() == 0 ? "none" : linkId, MapsKt.toMutableMap(params)).compose(ExtensionsKt.observableToMain()).subscribe(new Response<List<GameData>>() {
            @Override
            public void onFailure(@Nullable HttpException httpException) {
                // Every HTTP failure reports INIT_FAILED, even for a non-refresh page, and leaves
                // the slot list unchanged.
                stateLiveData.postValue(LoadState.INIT_FAILED);
            }

            @Override
            public void onResponse(@Nullable List<GameData> response) {
                // LIST_LOADED is posted before the body is checked, so a null body still ends
                // loading without changing any slots.
                stateLiveData.postValue(LoadState.LIST_LOADED);
                if (response == null) {
                    return;
                }
                // Mask 0x10 turns skipPrefetch to true, so a fetched page never starts another
                // prefetch by itself; ignoreExisting stays false, so placement goes through
                // placeWrapper.
                applyGameData$default(HomeGameTestViewModel.this, response, timeType, pageId, action, false, false, 16, null);
            }
        });
    }

    /** Applies the defaults selected by {@code mask}: 0x02 isRefresh, 0x40 start id, 0x80 limit. */
    public static void fetchGames$default(HomeGameTestViewModel viewModel, String linkId, boolean isRefresh, Action action, String pageId, String timeType, String stopTimeType, String startId, int limit, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isRefresh = false;
        }
        if ((mask & 64) != 0) {
            startId = "";
        }
        if ((mask & 128) != 0) {
            limit = DEFAULT_LIMIT;
        }
        viewModel.fetchGames(linkId, isRefresh, action, pageId, timeType, stopTimeType, startId, limit);
    }

    /**
     * Points the list at the first slot of timeType. If that slot is still a placeholder, it also
     * requests the first page of that time type from its start point.
     */
    public final void loadAroundTimeType(@NotNull String timeType) {
        Intrinsics.checkNotNullParameter(timeType, "timeType");
        GameDataWrapper firstSlot = null;
        // The first wrapper of timeType in list order is the head of its block.
        for (GameDataWrapper item : getCurrentWrappers()) {
            if (Intrinsics.areEqual(item.getTimeType(), timeType)) {
                firstSlot = item;
                break;
            }
        }
        if (firstSlot == null) {
            return;
        }
        int index = firstSlot.getIndex();
        // With a known index the position is posted and the state set to INIT_LOADED before any
        // request is made.
        if (index != -1) {
            this.indexLive.postValue(index);
            this.stateLiveData.postValue(LoadState.INIT_LOADED);
        }
        // startId stays empty when startPoints is null, when it has no point for timeType, or when
        // that point's id is null.
        String startId = "";
        List<StartPoint> startPoints = this.startPoints;
        if (startPoints != null) {
            StartPoint startPoint = null;
            for (StartPoint point : startPoints) {
                if (Intrinsics.areEqual(point.getTimeType(), timeType)) {
                    startPoint = point;
                    break;
                }
            }
            if (startPoint != null) {
                String idValue = startPoint.getId();
                if (idValue != null) {
                    startId = idValue;
                }
            }
        }
        // A fetch is made only when the head of the block is still a placeholder; a loaded head
        // means that page is already present.
        if (firstSlot.isPlaceHolder()) {
            List<StartPoint> points = this.startPoints;
            ArrayList<String> timeTypes = null;
            if (points != null) {
                timeTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                for (StartPoint point : points) {
                    timeTypes.add(point.getTimeType());
                }
            }
            // nextTimeType is the time type after timeType in startPoints, timeType itself when it
            // is the last one, and empty when it is not listed. For points A, B, C: A gives B and C
            // gives C.
            Integer position = timeTypes != null ? timeTypes.indexOf(timeType) : null;
            String nextTimeType;
            if (position == null || position == -1) {
                nextTimeType = "";
            } else {
                String followingTimeType = (String) CollectionsKt.getOrNull(timeTypes, position + 1);
                nextTimeType = followingTimeType == null ? timeType : followingTimeType;
            }
            // Only mask bit 0x80 is set, so limit becomes DEFAULT_LIMIT (36) while isRefresh and
            // startId keep the values given. The start id is therefore sent both as page_id and as
            // start_id, and nextTimeType goes in as stopTimeType.
            fetchGames$default(this, this.linkId, false, Action.NEXT, startId, timeType, nextTimeType, startId, 0, 128, null);
        }
    }

    /**
     * postValue may be called from any thread and delivers on the main thread, unlike
     * setStartPoints, which uses setValue.
     */
    public final void postTimePoint(@NotNull String timeType) {
        Intrinsics.checkNotNullParameter(timeType, "timeType");
        this.timePointLive.postValue(timeType);
    }

    /**
     * Requests the missing pages nearest a position, for placeholders within 24 positions. Behind,
     * it sends a PREV request anchored on the first loaded game after the nearest placeholder.
     * Ahead, it sends a NEXT request anchored on the last loaded game before the nearest
     * placeholder. Both can go out in one call. currentIndex must be a valid position in a
     * non-empty list, because get throws otherwise.
     */
    public final void prefetchNearby(int currentIndex) {
        List<GameDataWrapper> currentWrappers = getCurrentWrappers();
        if (currentWrappers.isEmpty()) {
            return;
        }
        GameDataWrapper current = currentWrappers.get(currentIndex);
        if (current.isPlaceHolder()) {
            // move to the nearest loaded game within range and prefetch around it
            int size = currentWrappers.size();
            // Forward scan: the first loaded game no more than 24 positions ahead becomes the new
            // centre and the call recurses from it. Example: a placeholder at 5 with the first
            // game at 12 recurses from 12.
            for (int position = currentIndex; position < size; position++) {
                GameDataWrapper gameDataWrapper = currentWrappers.get(position);
                if (gameDataWrapper.getGameData() != null && gameDataWrapper.getIndex() - currentIndex <= 24) {
                    prefetchNearby(gameDataWrapper.getIndex());
                    return;
                }
            }
            // The backward scan is tried only when no game lies within 24 ahead; finding none in
            // either direction requests nothing.
            for (int position = currentIndex; -1 < position; position--) {
                GameDataWrapper gameDataWrapper = currentWrappers.get(position);
                if (gameDataWrapper.getGameData() != null && currentIndex - gameDataWrapper.getIndex() <= 24) {
                    prefetchNearby(gameDataWrapper.getIndex());
                    return;
                }
            }
            return;
        }
        // nearest placeholder before the current position
        List<GameDataWrapper> before = getCurrentWrappers().subList(0, currentIndex + 1);
        ListIterator<GameDataWrapper> beforeIterator = before.listIterator(before.size());
        GameDataWrapper item = null;
        while (beforeIterator.hasPrevious()) {
            GameDataWrapper previous = beforeIterator.previous();
            if (previous.isPlaceHolder()) {
                item = previous;
                break;
            }
        }
        int placeHolderBefore;
        if (item == null) {
            placeHolderBefore = -1;
        } else {
            placeHolderBefore = item.getIndex();
        }
        // The placeholder's index serves as a subList bound of before, relying on index equalling
        // position. Example: placeholder at 10 and current at 20 give a range over positions 10 to
        // 20, and its first game, say at 12, anchors the PREV request.
        if (item != null && currentIndex - placeHolderBefore <= 24) {
            Iterator<GameDataWrapper> rangeIterator = before.subList(placeHolderBefore, currentIndex + 1).iterator();
            GameDataWrapper gameDataWrapper = null;
            while (rangeIterator.hasNext()) {
                GameDataWrapper candidate = rangeIterator.next();
                if (candidate.getGameData() != null) {
                    gameDataWrapper = candidate;
                    break;
                }
            }
            // The game must lie after the placeholder. A null game or id returns from the whole
            // method, which also skips the forward check below.
            if (gameDataWrapper != null && gameDataWrapper.getIndex() > placeHolderBefore) {
                GameEntity gameData = gameDataWrapper.getGameData();
                if (gameData == null) {
                    return;
                }
                String gameId = gameData.getId();
                if (gameId == null) {
                    return;
                }
                // Mask 194 sets bits 0x02, 0x40 and 0x80: isRefresh false, no start_id, limit 36.
                // The game's id goes as page_id and the placeholder's time type as stopTimeType.
                fetchGames$default(this, this.linkId, false, Action.PREV, gameId, gameDataWrapper.getTimeType(), item.getTimeType(), null, 0, 194, null);
            }
        }
        // nearest placeholder after the current position
        List<GameDataWrapper> after = getCurrentWrappers().subList(currentIndex, getCurrentWrappers().size());
        Iterator<GameDataWrapper> afterIterator = after.iterator();
        GameDataWrapper next = null;
        while (afterIterator.hasNext()) {
            GameDataWrapper candidate = afterIterator.next();
            if (candidate.isPlaceHolder()) {
                next = candidate;
                break;
            }
        }
        int placeHolderAfter;
        if (next != null) {
            placeHolderAfter = next.getIndex();
        } else {
            placeHolderAfter = -1;
        }
        if (next != null && placeHolderAfter - currentIndex <= 24) {
            // Turns the absolute placeholder index into an offset in after. Example: current 20
            // and placeholder 30 give subList(0, 11), positions 20 to 30, scanned from the end so
            // the game nearest the placeholder is chosen.
            List<GameDataWrapper> range = after.subList(0, placeHolderAfter - currentIndex + 1);
            ListIterator<GameDataWrapper> rangeBackIterator = range.listIterator(range.size());
            GameDataWrapper gameDataWrapper = null;
            while (rangeBackIterator.hasPrevious()) {
                GameDataWrapper candidate = rangeBackIterator.previous();
                if (candidate.getGameData() != null) {
                    gameDataWrapper = candidate;
                    break;
                }
            }
            // The same anchor rule mirrored: the game must sit before the placeholder, and the
            // NEXT request uses the same mask 194.
            if (gameDataWrapper != null && gameDataWrapper.getIndex() < placeHolderAfter) {
                GameEntity gameData = gameDataWrapper.getGameData();
                if (gameData != null) {
                    String gameId = gameData.getId();
                    if (gameId == null) {
                        return;
                    }
                    fetchGames$default(this, this.linkId, false, Action.NEXT, gameId, gameDataWrapper.getTimeType(), next.getTimeType(), null, 0, 194, null);
                }
            }
        }
    }

    /**
     * Writes newItem into a placeholder of its own time type and sets its index to that position;
     * NEXT takes the first such placeholder and PREV the last. With no placeholder, or when a
     * wrapper of that time type already holds a game with the same id, list is left unchanged.
     */
    public final void placeWrapper(List<GameDataWrapper> list, GameDataWrapper newItem, Action strategy) {
        int index = -1;
        String timeType = newItem.getTimeType();
        switch (strategy) {
            case PREV:
                int offset = list.size();
                ListIterator<GameDataWrapper> iterator = list.listIterator(offset);
                while (iterator.hasPrevious()) {
                    GameDataWrapper slot = iterator.previous();
                    if (Intrinsics.areEqual(slot.getTimeType(), timeType) && slot.isPlaceHolder()) {
                        // After previous() has returned slot, nextIndex() is slot's position.
                        index = iterator.nextIndex();
                        break;
                    }
                }
                break;
            default:
                // Action has only NEXT and PREV, both handled above, so this branch is not reached
                // for a non-null strategy.
                throw new NoWhenBranchMatchedException();
            case NEXT:
                int position = 0;
                for (GameDataWrapper slot : list) {
                    if (Intrinsics.areEqual(slot.getTimeType(), timeType) && slot.isPlaceHolder()) {
                        index = position;
                        break;
                    }
                    position = position + 1;
                }
                break;
        }
        // skip games that are already present for this time type
        GameDataWrapper item = null;
        for (GameDataWrapper it : list) {
            if (Intrinsics.areEqual(it.getTimeType(), timeType)) {
                GameEntity gameData = it.getGameData();
                String existingId = gameData != null ? gameData.getId() : null;
                GameEntity gameData2 = newItem.getGameData();
                // Ids are compared with null allowed on both sides, so two wrappers without an id
                // count as the same game.
                if (Intrinsics.areEqual(existingId, gameData2 != null ? gameData2.getId() : null)) {
                    item = it;
                    break;
                }
            }
        }
        if (item != null) {
            return;
        }
        if (index == -1) {
            return;
        }
        newItem.setIndex(index);
        Unit unit = Unit.INSTANCE;
        list.set(index, newItem);
    }

    /**
     * Builds the initial slot list from per-time-type counts. Each time type gets count
     * placeholders followed by spaces up to a full row, with indices running on so each equals its
     * position. The result replaces gameDataLive through setValue. An empty input returns without
     * posting and keeps any earlier list.
     */
    public final void buildPlaceholders(@NotNull List<DataCount> dataCount) {
        Intrinsics.checkNotNullParameter(dataCount, "dataCount");
        if (dataCount.isEmpty()) {
            return;
        }
        List<GameDataWrapper> wrappers = new ArrayList<>();
        int currentIndex = 0;
        Iterator<DataCount> iterator = dataCount.iterator();
        while (iterator.hasNext()) {
            DataCount item = iterator.next();
            String timeType = item.getTimeType();
            int count = item.getCountValue();
            int placeholders = 0;
            while (placeholders < count) {
                wrappers.add(new GameDataWrapper(currentIndex, timeType, null, true, false));
                placeholders++;
                currentIndex++;
            }
            // pad each time type to a full row
            int diff = (COLUMN_COUNT - count % COLUMN_COUNT) % COLUMN_COUNT;
            int spaces = 0;
            while (spaces < diff) {
                wrappers.add(new GameDataWrapper(currentIndex, timeType, null, false, true));
                spaces++;
                currentIndex = currentIndex + 1;
            }
        }
        this.gameDataLive.setValue(wrappers);
    }

    /**
     * Shrinks the block of time type timeType after removedCount of its games were filtered out.
     * It runs only when removedCount > 0 and the block holds at least removedCount placeholders.
     * The block must be contiguous, because it is rebuilt and reinserted at the anchor's index.
     * Example: 7 placeholders and 2 spaces with removedCount = 2 become 5 placeholders and 1
     * space, so the list loses 3 slots.
     */
    public final void fillPlaceholders(List<GameDataWrapper> list, String timeType, int removedCount) {
        int placeholderCount;
        if (removedCount <= 0) {
            return;
        }
        // Collects the block of timeType in list order; when the time type has no slots the block
        // is empty and nothing changes.
        Collection<GameDataWrapper> matched = new ArrayList<>();
        for (GameDataWrapper slot : list) {
            if (Intrinsics.areEqual(slot.getTimeType(), timeType)) {
                matched.add(slot);
            }
        }
        List<GameDataWrapper> block = CollectionsKt.toMutableList(matched);
        if (block.isEmpty()) {
            return;
        }
        int i222 = 0;
        if (!block.isEmpty()) {
            int count = 0;
            Iterator<GameDataWrapper> iterator = block.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isPlaceHolder()) {
                    count = count + 1;
                    if (count < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
            placeholderCount = count;
        } else {
            placeholderCount = i222;
        }
        // Example: removedCount 3 with only 2 placeholders in the block returns here and leaves
        // list untouched.
        if (placeholderCount < removedCount) {
            return;
        }
        // The block's first wrapper gives the position where the rebuilt block is reinserted.
        GameDataWrapper anchor = (GameDataWrapper) CollectionsKt.first(block);
        int start = anchor.getIndex();
        // Spaces are dropped first so the padding can be worked out again for the new size.
        CollectionsKt.removeAll(block, SpaceFilter.INSTANCE);
        // drop as many placeholders as games were filtered out
        Collection<GameDataWrapper> placeholders = new ArrayList<>();
        for (GameDataWrapper slot : block) {
            if (slot.isPlaceHolder()) {
                placeholders.add(slot);
            }
        }
        block.removeAll(CollectionsKt.take(placeholders, removedCount));
        int keptSize = block.size();
        // Loaded wrappers kept in the block count toward the row as well. Example: 4 kept wrappers
        // give (3 - 1) % 3 = 2 spaces.
        int spaceCount = (COLUMN_COUNT - keptSize % COLUMN_COUNT) % COLUMN_COUNT;
        // New spaces get provisional indices; the loop at the end renumbers everything from start
        // onward.
        int spaceIndex = keptSize + start;
        i222 = 0;
        int i9 = i222;
        while (i222 < spaceCount) {
            block.add(new GameDataWrapper(spaceIndex, timeType, null, false, true));
            i222 = i9 + 1;
            spaceIndex = spaceIndex + 1;
            i9 = i9 + 1;
        }
        // The old block leaves list and the rebuilt one goes in at start, so every later slot
        // moves back by the number of slots saved.
        CollectionsKt.removeAll(list, new TimeTypeFilter(timeType));
        list.addAll(start, block);
        i222 = list.size();
        for (int position = start; position < i222; position++) {
            list.get(position).setIndex(position);
        }
    }

    /**
     * Returns the posted slot list, or an empty list before anything is posted; applyGameData
     * copies it before editing.
     */
    public final List<GameDataWrapper> getCurrentWrappers() {
        List<GameDataWrapper> value = this.gameDataLive.getValue();
        if (value == null) {
            value = CollectionsKt.emptyList();
        }
        return value;
    }

    /**
     * Turns each GameData group into unplaced wrappers (index -1) for that group's time type. For
     * each group it region-filters the games and adds the filtered-out ids to seenGameIds. It then
     * drops kept games whose ids are in that set, shrinks originList's block by the number lost,
     * and reports the kept games through setGameList. Example: 10 games with 2 filtered and 1
     * already seen lose 3, so 3 placeholders go.
     */
    public final List<GameDataWrapper> buildWrappers(List<GameDataWrapper> originList, List<GameData> dataList) {
        List<GameDataWrapper> list = new ArrayList<>();
        Iterator<GameData> dataIterator = dataList.iterator();
        while (dataIterator.hasNext()) {
            GameData item = dataIterator.next();
            List<GameEntity> games = item.getGames();
            Collection<String> gameIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(games, 10));
            for (GameEntity game : games) {
                gameIds.add(game.getId());
            }
            // Starts with every id; taking out the kept ids leaves only those the filter removed.
            List<String> removedIds = CollectionsKt.toMutableList(gameIds);
            String startTimeType = item.getTimeType();
            int totalCount = item.getGames().size();
            ArrayList<GameEntity> keptGames = RegionSettingHelper.filterGameEntities(item.getGames());
            Collection<String> keptIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keptGames, 10));
            Iterator<GameEntity> keptIterator = keptGames.iterator();
            while (keptIterator.hasNext()) {
                keptIds.add(keptIterator.next().getId());
            }
            // remember the ids of games removed by the filter
            removedIds.removeAll(keptIds);
            seenGameIds.addAll(removedIds);
            CollectionsKt.removeAll(keptGames, game -> seenGameIds.contains(game.getId()));
            // Runs before the wrappers are placed, so placement sees the shrunken block; it does
            // nothing when no game was lost.
            fillPlaceholders(originList, startTimeType, totalCount - keptGames.size());
            setGameList(keptGames);
            for (GameEntity gameEntity : keptGames) {
                list.add(new GameDataWrapper(-1, startTimeType, gameEntity, false, false));
            }
        }
        return list;
    }

    /**
     * Direction of a page request; command is the value sent as the action query parameter.
     */
    public enum Action {

        NEXT("next"),
        PREV("prev");

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static final Companion Companion = new Companion(null);

        @NotNull
        private final String command;

        @SourceDebugExtension("SMAP\nCustomNewGameTestUseCase.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CustomNewGameTestUseCase.kt\ncom/gh/gamecenter/home/custom/CustomNewGameTestUseCase$Action$Companion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,492:1\n1#2:493\n*E\n")
        public static final class Companion {
            public Companion() {
            }

            /** Returns the action with the given command, or {@link Action#NEXT} if none matches. */
            @NotNull
            public final Action fromCommand(@NotNull String command) {
                Intrinsics.checkNotNullParameter(command, "command");
                Action[] actions = Action.values();
                Action match = null;
                for (Action action : actions) {
                    if (Intrinsics.areEqual(action.getCommand(), command)) {
                        match = action;
                        break;
                    }
                }
                if (match == null) {
                    match = Action.NEXT;
                }
                return match;
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        Action(String command) {
            this.command = command;
        }

        @NotNull
        public final String getCommand() {
            return this.command;
        }

        // The static form Kotlin callers reach (Action.fromCommand); it is Companion.fromCommand.
        @NotNull
        public static Action fromCommand(@NotNull String command) {
            return Companion.fromCommand(command);
        }

        @NotNull
        public static EnumEntries<Action> getEntries() {
            return $ENTRIES;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
