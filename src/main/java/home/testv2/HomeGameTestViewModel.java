/*
 * Keeps a grid of game slots split by time type, three per row, and fills it from a paged remote
 * API as the user scrolls or jumps between time types. buildPlaceholders lays out placeholder and
 * space entries from per-type counts, and setStartPoints stores the start IDs that
 * scrollToTimeType sends. scrollToTimeType and loadNearbyPlaceholders call requestPage. Its
 * response goes through applyGameData, which filters games in buildWrappers and fillTimeTypeSlots,
 * positions them and republishes the list. Every entry's index is expected to equal its position
 * in that list, and until buildPlaceholders has published a list, scrolling and nearby loading do
 * nothing.
 */
package home.testv2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import app.paging.LoadState;

import app.tracking.ExtensionsKt;

import kotlin.collections.CollectionsKt;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.DataCount;
import com.gh.gamecenter.entity.GameData;
import com.gh.gamecenter.entity.GameDataWrapper;
import com.gh.gamecenter.entity.HomeItemTestV2Entity;
import com.gh.gamecenter.entity.StartPoint;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import app.utils.KeyValueJoiner;

import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * <p>页面状态的 ViewModel，负责分页加载、滚动定位以及占位数据更新。</p>
 */
@SourceDebugExtension("SMAP\nHomeGameTestV2ViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HomeGameTestV2ViewModel.kt\ncom/gh/gamecenter/home/test_v2/HomeGameTestV2ViewModel\n+ 2 _Sequences.kt\nkotlin/sequences/SequencesKt___SequencesKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,491:1\n1313#2,2:492\n533#3,6:494\n288#3,2:500\n288#3,2:502\n533#3,6:504\n1855#3,2:511\n350#3,7:513\n378#3,7:520\n350#3,7:527\n378#3,7:534\n1855#3:541\n1549#3:542\n1620#3,3:543\n1549#3:546\n1620#3,3:547\n1855#3,2:550\n1856#3:552\n766#3:553\n857#3,2:554\n1774#3,4:556\n766#3:560\n857#3,2:561\n1549#3:563\n1620#3,3:564\n1#4:510\n*S KotlinDebug\n*F\n+ 1 HomeGameTestV2ViewModel.kt\ncom/gh/gamecenter/home/test_v2/HomeGameTestV2ViewModel\n*L\n105#1:492,2\n245#1:494,6\n251#1:500,2\n264#1:502,2\n269#1:504,6\n325#1:511,2\n347#1:513,7\n349#1:520,7\n355#1:527,7\n356#1:534,7\n379#1:541\n381#1:542\n381#1:543,3\n386#1:546\n386#1:547,3\n396#1:550,2\n379#1:552\n422#1:553\n422#1:554,2\n425#1:556,4\n432#1:560\n432#1:561,2\n473#1:563\n473#1:564,3\n*E\n")
public final class HomeGameTestViewModel extends AndroidViewModel implements GameListContract {
    /**
     * Row width of the grid; buildPlaceholders and fillTimeTypeSlots pad each time type with
     * spaces to a multiple of this many entries.
     */
    public static final int SPAN_COUNT = 3;

    /**
     * Page size sent when a request leaves size at its default, which is mask bit 64 in
     * loadPageWithDefaults$default.
     */
    public static final int PAGE_SIZE = 36;
    @org.jetbrains.annotations.NotNull
    public static final String TAG = "HomeGameTestV2ViewModel";

    /**
     * How far, in entries, a placeholder may be from the current position and still trigger a
     * request; loadNearbyPlaceholders uses the same value as a literal.
     */
    public static final int PRELOAD_DISTANCE = 24;
    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Backs getPosition and setPosition of GameListContract.
     */
    public int position;
    @org.jetbrains.annotations.Nullable
    public SubjectRecommendEntity subject;
    /**
     * Set by setStartPoints; scrollToTimeType reads it for a start ID and for the following time
     * type, and treats null as having no start points.
     */
    @org.jetbrains.annotations.Nullable
    public List<StartPoint> startPoints;
    /**
     * Last counts given to buildPlaceholders, stored even when that list is empty.
     */
    @org.jetbrains.annotations.Nullable
    public List<DataCount> dataCounts;
    /**
     * Returned by getCallback; holds the shared no-op EmptyGameListCallback until setCallback
     * replaces it.
     */
    @org.jetbrains.annotations.NotNull
    public Function2<? super Integer, ? super List<GameEntity>, Unit> listCallback;
    @org.jetbrains.annotations.NotNull
    public String pageTitle;

    /**
     * Remote API client taken from the shared RetrofitManager instance at construction.
     */
    public final ApiService2 api;

    /**
     * INIT_LOADING or LIST_LOADING before a request, LIST_LOADED on any response, INIT_FAILED or
     * LIST_FAILED on failure, and INIT_LOADED after a jump in scrollToTimeType.
     */
    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<LoadState> loadState;

    /**
     * Current grid; each publication is a new list, and readers expect every entry's index to
     * match its position in it.
     */
    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<List<GameDataWrapper>> gameDataWrappers;

    /**
     * Holds the first start point's type after setStartPoints, then whatever setSelectedTimeType
     * posts.
     */
    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<String> selectedTimeType;

    /**
     * Target index posted by scrollToTimeType for the view to scroll to.
     */
    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<Integer> scrollIndex;

    /**
     * Game IDs the region filter has dropped in any batch so far; buildWrappers also drops any
     * later game with one of these IDs, and nothing here clears the set.
     */
    @org.jetbrains.annotations.NotNull
    public final Set<String> shownIds;

    public HomeGameTestViewModel(@org.jetbrains.annotations.NotNull Application application) {
        super(application);
        // Starts with a callback that ignores its arguments, so getCallback has a usable value
        // before setCallback is called.
        this.listCallback = EmptyGameListCallback.INSTANCE;
        this.pageTitle = "首页";
        this.api = RetrofitManager.getInstance().getApi();
        this.loadState = new MutableLiveData<>();
        this.gameDataWrappers = new MutableLiveData<>();
        this.selectedTimeType = new MutableLiveData<>();
        this.scrollIndex = new MutableLiveData<>();
        this.shownIds = new LinkedHashSet<>();
    }

    @org.jetbrains.annotations.NotNull
    public final LiveData<Integer> getScrollIndex() {
        // Exposed as LiveData, so callers can observe it but not post to it.
        return this.scrollIndex;
    }

    /**
     * 返回当前页面的加载状态。
     */
    @org.jetbrains.annotations.NotNull
    public final LiveData<LoadState> getLoadState() {
        return this.loadState;
    }

    /**
     * 返回页面标题。
     */
    @org.jetbrains.annotations.NotNull
    public final String getPageTitle() {
        return this.pageTitle;
    }

    public final void setSubject(@org.jetbrains.annotations.Nullable SubjectRecommendEntity subject) {
        this.subject = subject;
    }

    @org.jetbrains.annotations.Nullable
    public final SubjectRecommendEntity getSubject() {
        return this.subject;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public Function2<Integer, List<GameEntity>, Unit> getCallback() {
        // Narrows the stored wildcard function type to the interface's exact type; the cast is
        // unchecked.
        return (Function2<Integer, List<GameEntity>, Unit>) (Function2) this.listCallback;
    }

    @Override
    public void setCallback(@org.jetbrains.annotations.NotNull Function2<? super Integer, ? super List<GameEntity>, Unit> callback) {
        // A null callback throws here and the previous one stays.
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.listCallback = callback;
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public void setPosition(int value) {
        this.position = value;
    }

    @Override
    public void setGameList(@org.jetbrains.annotations.NotNull List<GameEntity> list) {
        // Delegates to the shared GameListContract helper; buildWrappers calls this with each
        // batch of kept games.
        GameListContract.GameListContractKt.notifyGameList(this, list);
    }

    @Override
    public void updatePosition(int value) {
        GameListContract.GameListContractKt.updatePosition(this, value);
    }

    @Override
    public void assignCallback(@org.jetbrains.annotations.NotNull Function2<? super Integer, ? super List<GameEntity>, Unit> callback) {
        GameListContract.GameListContractKt.assignCallback(this, callback);
    }

    @org.jetbrains.annotations.NotNull
    public final LiveData<String> getSelectedTimeType() {
        return this.selectedTimeType;
    }

    public final List<GameDataWrapper> getGameDataWrapperList() {
        // Falls back to an empty list while the LiveData has no value, so callers never handle
        // null.
        List<GameDataWrapper> value = this.gameDataWrappers.getValue();
        return value == null ? CollectionsKt.emptyList() : value;
    }

    @org.jetbrains.annotations.NotNull
    public final LiveData<List<GameDataWrapper>> getGameDataWrappersLive() {
        return this.gameDataWrappers;
    }

    public final void setPageTitle(@org.jetbrains.annotations.NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.pageTitle = title;
    }

    /**
     * 记录时间轴起点，并选中第一个时间段。
     */
    public final void setStartPoints(@org.jetbrains.annotations.NotNull List<StartPoint> timePoint) {
        Intrinsics.checkNotNullParameter(timePoint, "timePoint");
        this.startPoints = timePoint;
        MutableLiveData<String> timeTypeLive = this.selectedTimeType;
        // Selects the first start point's time type, or the empty string when the list is empty or
        // that time type is null; setValue requires the main thread.
        StartPoint point = CollectionsKt.firstOrNull(timePoint);
        String timeType;
        if (point == null || (timeType = point.getTimeType()) == null) {
            timeType = "";
        }
        timeTypeLive.setValue(timeType);
    }

    /**
     * 记录各时间段数量，并据此生成占位列表。
     */
    public final void buildPlaceholders(@org.jetbrains.annotations.NotNull List<DataCount> dataCount) {
        Intrinsics.checkNotNullParameter(dataCount, "dataCount");
        // Stored before the empty check, so an empty list replaces dataCounts but leaves the
        // current grid untouched.
        this.dataCounts = dataCount;
        if (dataCount.isEmpty()) {
            return;
        }
        List<GameDataWrapper> wrappers = new ArrayList<>();
        // index runs across all time types, so each wrapper's index equals its list position.
        // Example: counts a=4, b=3 give a placeholders at 0-3, a spaces at 4-5 and b placeholders
        // at 6-8.
        int index = 0;
        for (Iterator iterator = CollectionsKt.toList(dataCount).iterator(); iterator.hasNext();) {
            DataCount count = (DataCount) iterator.next();
            String timeType = count.getTimeTypeValue();
            int size = count.getCountValue();
            int i = 0;
            while (i < size) {
                // Empty placeholder slot for this time type; the padding entry below differs only
                // in its last two flags.
                wrappers.add(new GameDataWrapper(index, timeType, null, true, false));
                i++;
                index++;
            }
            // pad each time segment to a full row
            int spaces = (3 - size % 3) % 3;
            int j = 0;
            while (j < spaces) {
                wrappers.add(new GameDataWrapper(index, timeType, null, false, true));
                j++;
                index++;
            }
        }
        // setValue, so this must run on the main thread; it replaces any list already shown,
        // including loaded games.
        this.gameDataWrappers.setValue(wrappers);
    }

    /**
     * 切换时间轴时，滚动到对应位置，若为占位则请求该区间数据。
     */
    public final void scrollToTimeType(@org.jetbrains.annotations.NotNull String timeType) {
        Intrinsics.checkNotNullParameter(timeType, "timeType");
        GameDataWrapper wrapper = null;
        // Takes the first entry of the time type, whether placeholder, space or loaded game; its
        // placeholder flag later decides whether a request is sent.
        for (GameDataWrapper item : getGameDataWrapperList()) {
            if (Intrinsics.areEqual(item.getTimeType(), timeType)) {
                wrapper = item;
                break;
            }
        }
        // An unknown time type or an empty grid means no scroll and no request.
        if (wrapper == null) {
            return;
        }
        int index = wrapper.getIndex();
        // -1 marks an unplaced wrapper; for any placed entry the scroll target is posted and the
        // state set to INIT_LOADED even if its data is still to be fetched.
        if (index != -1) {
            this.scrollIndex.postValue(index);
            this.loadState.postValue(LoadState.INIT_LOADED);
        }
        // Comes from the first start point with this time type; stays empty when startPoints is
        // null, nothing matches, or the ID is null.
        String startId = "";
        List<StartPoint> points = this.startPoints;
        if (points != null) {
            StartPoint matched = null;
            for (StartPoint point : points) {
                if (Intrinsics.areEqual(point.getTimeType(), timeType)) {
                    matched = point;
                    break;
                }
            }
            if (matched != null) {
                String id = matched.getId();
                if (id != null) {
                    startId = id;
                }
            }
        }
        // A loaded first entry means the segment start is already present, so only the scroll
        // happens.
        if (wrapper.isPlaceHolder()) {
            List<StartPoint> allPoints = this.startPoints;
            List<String> timeTypes;
            if (allPoints != null) {
                timeTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allPoints, 10));
                for (StartPoint point : allPoints) {
                    timeTypes.add(point.getTimeType());
                }
            } else {
                timeTypes = null;
            }
            // The next time type in startPoints, this one when it is last, or empty when
            // startPoints is null or lacks it. Example: with types a, b, c, selecting b asks for c
            // and selecting c asks for c, which makes requestPage pass containsRecommend as true.
            String loadTimeType = "";
            if (timeTypes != null) {
                int timeIndex = timeTypes.indexOf(timeType);
                if (timeIndex != -1) {
                    String next = (String) CollectionsKt.getOrNull(timeTypes, timeIndex + 1);
                    loadTimeType = next == null ? timeType : next;
                }
            }
            // Mask 64 defaults only size, to 36; LEFT is requested and the start ID is sent both
            // as page_id and as start_id.
            loadPageWithDefaults$default(this, false, LoadAction.LEFT, startId, timeType, loadTimeType, startId, 0, 64, null);
        }
    }

    /**
     * 记录当前选中的时间轴。
     */
    public final void setSelectedTimeType(@org.jetbrains.annotations.NotNull String timeType) {
        Intrinsics.checkNotNullParameter(timeType, "timeType");
        // postValue, unlike setValue in setStartPoints, may be called off the main thread;
        // observers get the value later.
        this.selectedTimeType.postValue(timeType);
    }

    /**
     * 根据滚动位置为附近的占位请求数据。
     */
    public final void loadNearbyPlaceholders(int position) {
        // position must lie within the current list or list.get throws; every lookup below that
        // uses an entry's index as a list position relies on the index invariant.
        List<GameDataWrapper> list = getGameDataWrapperList();
        if (list.isEmpty()) {
            return;
        }
        // From a placeholder, moves to the nearest loaded entry at most 24 ahead, else at most 24
        // behind, and recurses from there; with none in range nothing is requested. Example: a
        // placeholder at 10 with the first loaded entry at 30 recurses with 30.
        if (list.get(position).isPlaceHolder()) {
            int size = list.size();
            for (int i = position; i < size; i++) {
                GameDataWrapper item = list.get(i);
                // A loaded entry farther than 24 does not stop the scan, but with ascending
                // indices every later entry is farther still, so none can match.
                if (item.getGameData() != null && item.getIndex() - position <= 24) {
                    // The recursive call lands on a loaded entry, so it takes the non-placeholder
                    // branch below.
                    loadNearbyPlaceholders(item.getIndex());
                    return;
                }
            }
            for (int i = position; -1 < i; i--) {
                GameDataWrapper item = list.get(i);
                if (item.getGameData() != null && position - item.getIndex() <= 24) {
                    loadNearbyPlaceholders(item.getIndex());
                    return;
                }
            }
            return;
        }
        // Left side: the nearest placeholder at or before position, if within 24, and the first
        // loaded entry after it; that game's ID anchors a RIGHT request for the placeholder's time
        // type.
        int end = position + 1;
        List<GameDataWrapper> head = getGameDataWrapperList().subList(0, end);
        GameDataWrapper leftPlaceholder = null;
        ListIterator<GameDataWrapper> headIterator = head.listIterator(head.size());
        while (headIterator.hasPrevious()) {
            GameDataWrapper item = headIterator.previous();
            if (item.isPlaceHolder()) {
                leftPlaceholder = item;
                break;
            }
        }
        int leftIndex = leftPlaceholder != null ? leftPlaceholder.getIndex() : -1;
        if (leftPlaceholder != null && position - leftIndex <= 24) {
            GameDataWrapper firstLoaded = null;
            for (GameDataWrapper item : head.subList(leftIndex, end)) {
                if (item.getGameData() != null) {
                    firstLoaded = item;
                    break;
                }
            }
            // The index check keeps the anchor after the gap; a missing game or null ID returns
            // from the whole method, so the right side is not checked either.
            if (firstLoaded != null && firstLoaded.getIndex() > leftIndex) {
                GameEntity gameData = firstLoaded.getGameData();
                if (gameData == null) {
                    return;
                }
                String gameId = gameData.getId();
                if (gameId == null) {
                    return;
                }
                // Mask 97 (1 + 32 + 64) sets initLoading to false, startId to empty and size to
                // 36; timeType is the anchor's and loadTimeType the placeholder's.
                loadPageWithDefaults$default(this, false, LoadAction.RIGHT, gameId, firstLoaded.getTimeType(), leftPlaceholder.getTimeType(), null, 0, 97, null);
            }
        }
        // Right side: the nearest placeholder at or after position, if within 24, and the last
        // loaded entry before it anchor a LEFT request. Example: position 5 and a placeholder at
        // 12 give a range of 5-12, and the last loaded entry in it, say 11, supplies the page ID.
        List<GameDataWrapper> tail = getGameDataWrapperList().subList(position, getGameDataWrapperList().size());
        GameDataWrapper rightPlaceholder = null;
        for (GameDataWrapper item : tail) {
            if (item.isPlaceHolder()) {
                rightPlaceholder = item;
                break;
            }
        }
        int placeholderIndex = rightPlaceholder != null ? rightPlaceholder.getIndex() : -1;
        if (rightPlaceholder != null) {
            int distance = placeholderIndex - position;
            if (distance <= 24) {
                List<GameDataWrapper> range = tail.subList(0, distance + 1);
                GameDataWrapper lastLoaded = null;
                ListIterator<GameDataWrapper> rangeIterator = range.listIterator(range.size());
                while (rangeIterator.hasPrevious()) {
                    GameDataWrapper item = rangeIterator.previous();
                    if (item.getGameData() != null) {
                        lastLoaded = item;
                        break;
                    }
                }
                if (lastLoaded != null && lastLoaded.getIndex() < placeholderIndex) {
                    GameEntity gameData = lastLoaded.getGameData();
                    if (gameData != null) {
                        String gameId = gameData.getId();
                        if (gameId == null) {
                            return;
                        }
                        // Both sides can send a request in the same call, so two loads may be in
                        // flight at once.
                        loadPageWithDefaults$default(this, false, LoadAction.LEFT, gameId, lastLoaded.getTimeType(), rightPlaceholder.getTimeType(), null, 0, 97, null);
                    }
                }
            }
        }
    }

    /**
     * 把游戏放入对应时间段的占位，推荐时间段可紧挨推荐内容放置。
     */
    public final void placeWrapper(List<GameDataWrapper> list, GameDataWrapper wrapper, LoadAction action, boolean containsRecommend) {
        // Edits list in place: wrapper is written into one slot chosen by direction, or dropped
        // when no slot fits or its game is already in that time type.
        String timeType = wrapper.getTimeType();
        // First and last positions of loaded recommend entries (not placeholders or spaces), each
        // -1 when there are none.
        int firstRecommendIndex = -1;
        int i = 0;
        for (GameDataWrapper item : list) {
            if (Intrinsics.areEqual(item.getTimeType(), "recommend") && !item.isPlaceHolder() && !item.isSpace()) {
                firstRecommendIndex = i;
                break;
            }
            i++;
        }
        int lastRecommendIndex = -1;
        ListIterator<GameDataWrapper> iterator = list.listIterator(list.size());
        while (iterator.hasPrevious()) {
            GameDataWrapper item = iterator.previous();
            if (Intrinsics.areEqual(item.getTimeType(), "recommend") && !item.isPlaceHolder() && !item.isSpace()) {
                // After previous(), nextIndex is the position of the entry just returned.
                lastRecommendIndex = iterator.nextIndex();
                break;
            }
        }
        // Only a recommend wrapper, with containsRecommend true and a loaded recommend entry
        // beyond position 0, goes next to the recommend block instead of into a placeholder.
        boolean beforeRecommend = Intrinsics.areEqual(timeType, "recommend") && containsRecommend && firstRecommendIndex > 0;
        boolean afterRecommend = Intrinsics.areEqual(timeType, "recommend") && containsRecommend && lastRecommendIndex > 0;
        int target;
        switch (action) {
            case LEFT:
                // LEFT goes just after the last loaded recommend entry, replacing whatever sits
                // there; otherwise it takes the first placeholder of the time type, so a batch
                // fills a segment from its start.
                if (afterRecommend) {
                    target = lastRecommendIndex + 1;
                    break;
                }
                target = -1;
                int index = 0;
                for (GameDataWrapper item : list) {
                    if (Intrinsics.areEqual(item.getTimeType(), timeType) && item.isPlaceHolder()) {
                        target = index;
                        break;
                    }
                    index++;
                }
                break;
            case RIGHT:
                // RIGHT mirrors LEFT: just before the first loaded recommend entry, or else the
                // last placeholder of the time type, so a batch fills a segment toward its end.
                if (beforeRecommend) {
                    target = firstRecommendIndex - 1;
                    break;
                }
                target = -1;
                ListIterator<GameDataWrapper> reverseIterator = list.listIterator(list.size());
                while (reverseIterator.hasPrevious()) {
                    GameDataWrapper item = reverseIterator.previous();
                    if (Intrinsics.areEqual(item.getTimeType(), timeType) && item.isPlaceHolder()) {
                        target = reverseIterator.nextIndex();
                        break;
                    }
                }
                break;
            default:
                // With two constants this is reached by no non-null action; a null action throws
                // NullPointerException at the switch itself.
                throw new NoWhenBranchMatchedException();
        }
        // If any entry of the time type already holds a game with the same ID, the wrapper is
        // dropped. A game with a null ID matches the null ID of any empty entry of its type, so it
        // is not placed while one remains.
        for (GameDataWrapper item : list) {
            if (Intrinsics.areEqual(item.getTimeType(), timeType)) {
                GameEntity gameData = item.getGameData();
                String itemGameId = gameData != null ? gameData.getId() : null;
                GameEntity wrapperGame = wrapper.getGameData();
                String wrapperGameId = wrapperGame != null ? wrapperGame.getId() : null;
                if (Intrinsics.areEqual(itemGameId, wrapperGameId)) {
                    return;
                }
            }
        }
        if (target == -1) {
            return;
        }
        // The index and the position are set together to keep the index invariant.
        wrapper.setIndex(target);
        list.set(target, wrapper);
    }

    /**
     * <p>将后端返回的游戏列表写入占位列表，支持向左或向右扩展。</p>
     */
    public final void applyGameData(@org.jetbrains.annotations.NotNull List<GameData> list, @org.jetbrains.annotations.NotNull String timeType, @org.jetbrains.annotations.NotNull String pageId,
            @org.jetbrains.annotations.NotNull LoadAction action, int startIndex, boolean allPlaceholders, boolean containsRecommend) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(timeType, "timeType");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(action, "action");
        // Works on a copy and publishes a new list only at the end, so observers never see a
        // half-filled grid.
        List<GameDataWrapper> rawData = CollectionsKt.toMutableList(getGameDataWrapperList());
        // buildWrappers also shrinks placeholder segments in rawData for dropped games, so rawData
        // may already differ from the published list.
        List<GameDataWrapper> wrappers = buildWrappers(rawData, list);
        // Places nothing when there are more new games than rows; the reshaped rows are still
        // published so that indices keep matching positions.
        if (rawData.size() < wrappers.size()) {
            this.gameDataWrappers.setValue(CollectionsKt.toMutableList(rawData));
            return;
        }
        // Fills slots in order from startIndex, skipping anything that is not a placeholder
        // (loaded games and spaces) whatever its time type.
        if (allPlaceholders) {
            int insertionCursor = startIndex;
            while (!wrappers.isEmpty()) {
                GameDataWrapper wrapper = CollectionsKt.removeFirst(wrappers);
                while (true) {
                    GameDataWrapper wrapperAtCursor = (GameDataWrapper) CollectionsKt.getOrNull(rawData, insertionCursor);
                    if (!(wrapperAtCursor != null && !wrapperAtCursor.isPlaceHolder())) {
                        break;
                    }
                    insertionCursor++;
                }
                // Running past the end returns before publishing, so neither these placements nor
                // the resizing from buildWrappers reach observers, and no nearby load follows.
                if (insertionCursor >= rawData.size()) {
                    return;
                }
                wrapper.setIndex(insertionCursor);
                rawData.set(insertionCursor, wrapper);
            }
        } else {
            // RIGHT fills from each segment's last placeholder backward, so reversing first keeps
            // the batch order. Example: A, B, C reversed to C, B, A puts C last, then B, then A,
            // leaving A, B, C in order.
            if (action == LoadAction.RIGHT) {
                CollectionsKt.reverse(wrappers);
            }
            for (GameDataWrapper wrapper : wrappers) {
                placeWrapper(rawData, wrapper, action, containsRecommend);
            }
        }
        // setValue, so applyGameData must run on the main thread.
        this.gameDataWrappers.setValue(CollectionsKt.toMutableList(rawData));
        // A positive startIndex triggers a check for placeholders near it; the default of 0 skips
        // it.
        if (startIndex > 0) {
            loadNearbyPlaceholders(startIndex);
        }
    }

    /**
     * <p>根据请求参数拉取分页数据，内部完成 loading 以及错误处理。</p>
     */
    public final void requestPage(boolean initLoading, LoadAction action, String pageId, String timeType, String loadTimeType, String startId, int size) {
        // size is the page size; action, pageId, timeType, loadTimeType and startId are joined
        // into a single filter string sent with it.
        if (initLoading) {
            this.loadState.postValue(LoadState.INIT_LOADING);
        } else {
            this.loadState.postValue(LoadState.LIST_LOADING);
        }
        String gameFilters = KeyValueJoiner.join("action", action.getCommand(), "page_id", pageId, "time_type", timeType, "load_time_type", loadTimeType, "start_id", startId);
        this.api.getHomeColumnTests("5.47.1", HaloApp.getInstance().getChannel(), size, gameFilters).compose(ExtensionsKt.observableToMain()).subscribe(new Response<HomeItemTestV2Entity>() {
            @Override
            public void onResponse(@org.jetbrains.annotations.Nullable HomeItemTestV2Entity response) {
                // LIST_LOADED is posted for every response, even on a first load or a null body; a
                // null body or null data changes nothing else.
                loadState.postValue(LoadState.LIST_LOADED);
                if (response != null) {
                    List<GameData> data = response.getData();
                    if (data != null) {
                        // Time type, page ID and direction come from the response, not the
                        // request, and an unknown action string maps to LEFT. containsRecommend is
                        // true when the request's timeType equals its loadTimeType, and mask 16
                        // keeps startIndex at 0.
                        applyGameDataWithDefaults$default(HomeGameTestViewModel.this, data, response.getTimeType(), response.getPageId(),
                                LoadAction.Companion.fromCommand(response.getAction()), 0, false, Intrinsics.areEqual(timeType, loadTimeType), 16, null);
                    }
                }
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable retrofit2.HttpException exception) {
                // A failed page load reports LIST_FAILED; only an initial load reports INIT_FAILED.
                loadState.postValue(initLoading ? LoadState.INIT_FAILED : LoadState.LIST_FAILED);
            }
        });
    }

    /**
     * 从指定 timeType 的占位中移除 shouldReplace 个，补齐整行空位并重排索引。
     */
    public final void fillTimeTypeSlots(List<GameDataWrapper> list, String timeType, int shouldReplace) {
        // Removes shouldReplace placeholders from one time type, repacks it to whole rows and
        // reindexes everything after it; assumes the type's entries are contiguous and its first
        // entry's index is its position.
        if (shouldReplace <= 0) {
            return;
        }
        Collection<GameDataWrapper> matching = new ArrayList<>();
        for (GameDataWrapper item : list) {
            if (Intrinsics.areEqual(item.getTimeType(), timeType)) {
                matching.add(item);
            }
        }
        List<GameDataWrapper> sameType = CollectionsKt.toMutableList(matching);
        // A time type absent from the list, or one with fewer placeholders than shouldReplace, is
        // left unchanged.
        if (sameType.isEmpty()) {
            return;
        }
        int placeholderCount;
        if (sameType.isEmpty()) {
            placeholderCount = 0;
        } else {
            placeholderCount = 0;
            for (GameDataWrapper item : sameType) {
                if (item.isPlaceHolder() && ++placeholderCount < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        if (placeholderCount < shouldReplace) {
            return;
        }
        int baseIndex = ((GameDataWrapper) CollectionsKt.first(sameType)).getIndex();
        // Old spaces are removed here and recomputed after the cut. Example: 7 placeholders and 2
        // spaces with shouldReplace 2 keep 7, drop 2 placeholders to leave 5, then (3 - 5 % 3) % 3
        // = 1 space gives 6 entries.
        CollectionsKt.removeAll(sameType, IsSpaceFilter.INSTANCE);
        Collection<GameDataWrapper> placeholders = new ArrayList<>();
        for (GameDataWrapper item : sameType) {
            if (item.isPlaceHolder()) {
                placeholders.add(item);
            }
        }
        // Removes placeholders taken from the front of the run; loaded entries of the type stay in
        // their order.
        sameType.removeAll(CollectionsKt.take(placeholders, shouldReplace));
        int size = sameType.size();
        int gap = (3 - size % 3) % 3;
        int newIndex = size + baseIndex;
        int i = 0;
        while (i < gap) {
            sameType.add(new GameDataWrapper(newIndex, timeType, null, false, true));
            i++;
            newIndex++;
        }
        // Every entry of the type leaves the list and the rebuilt run goes back in at baseIndex,
        // so later types shift.
        CollectionsKt.removeAll(list, new TimeTypeFilter(timeType));
        list.addAll(baseIndex, sameType);
        int total = list.size();
        // Reindexes from baseIndex to the end, since every later entry may have moved.
        for (; baseIndex < total; baseIndex++) {
            list.get(baseIndex).setIndex(baseIndex);
        }
    }

    /**
     * 过滤出未展示过的游戏并包装成待放置的条目。
     */
    public final List<GameDataWrapper> buildWrappers(List<GameDataWrapper> list, List<GameData> dataList) {
        // For each group: drop IDs removed by the region filter and IDs dropped before, shrink
        // that time type's placeholders by the number dropped, then wrap the kept games.
        List<GameDataWrapper> result = new ArrayList<>();
        for (GameData data : dataList) {
            Iterable games = data.getGames();
            Collection gameIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(games, 10));
            for (GameEntity entity : (Iterable<GameEntity>) games) {
                gameIds.add(entity.getId());
            }
            // After removeAll, removedIds holds the IDs the region filter dropped; adding them to
            // shownIds makes later batches drop those games too.
            List removedIds = CollectionsKt.toMutableList(gameIds);
            String timeType = data.getTimeType();
            int size = data.getGames().size();
            ArrayList filtered = RegionSettingHelper.filterGameEntities(data.getGames());
            Collection filteredIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            Iterator iterator = filtered.iterator();
            while (iterator.hasNext()) {
                filteredIds.add(((GameEntity) iterator.next()).getId());
            }
            removedIds.removeAll(filteredIds);
            shownIds.addAll(removedIds);

            final class ShownGameFilter extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<GameEntity, Boolean> {
                @Override
                @org.jetbrains.annotations.NotNull
                public final Boolean invoke(@org.jetbrains.annotations.NotNull GameEntity it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return shownIds.contains(it.getId());
                }

                public ShownGameFilter() {
                    super(1);
                }
            }
            // Drops any remaining game whose ID is in shownIds. Example: 10 games with 2 dropped
            // by region and 1 by shownIds leaves 7, so 3 placeholders are removed.
            CollectionsKt.removeAll(filtered, new ShownGameFilter());
            fillTimeTypeSlots(list, timeType, size - filtered.size());
            // setGameList receives the kept games before any of them is placed in a row.
            setGameList(filtered);
            for (GameEntity entity : (ArrayList<GameEntity>) filtered) {
                // -1 marks an unplaced wrapper; applyGameData or placeWrapper sets the real index.
                result.add(new GameDataWrapper(-1, timeType, entity, false, false));
            }
        }
        return result;
    }

    /**
     * Fills defaults by bit: 1 sets initLoading to false, 32 startId to empty, 64 size to 36;
     * other bits and marker are ignored. Example: 97 = 1 + 32 + 64 applies all three.
     */
    public static void loadPageWithDefaults$default(HomeGameTestViewModel viewModel, boolean initLoading, LoadAction action, String pageId, String timeType, String loadTimeType, String startId, int size, int mask, Object marker) {
        if ((mask & 1) != 0) {
            initLoading = false;
        }
        if ((mask & 32) != 0) {
            startId = "";
        }
        if ((mask & 64) != 0) {
            size = 36;
        }
        viewModel.requestPage(initLoading, action, pageId, timeType, loadTimeType, startId, size);
    }

    /**
     * Same scheme for applyGameData: 16 sets startIndex to 0, 32 allPlaceholders to false, 64
     * containsRecommend to false.
     */
    public static void applyGameDataWithDefaults$default(HomeGameTestViewModel viewModel, List list, String timeType, String pageId, LoadAction action, int startIndex, boolean allPlaceholders, boolean containsRecommend, int mask, Object marker) {
        if ((mask & 16) != 0) {
            startIndex = 0;
        }
        if ((mask & 32) != 0) {
            allPlaceholders = false;
        }
        if ((mask & 64) != 0) {
            containsRecommend = false;
        }
        viewModel.applyGameData(list, timeType, pageId, action, startIndex, allPlaceholders, containsRecommend);
    }

    /**
     * Action 决定分页的请求方向。
     */
    public enum LoadAction {
        /**
         * command is the string sent as the action filter and matched against a response's action.
         */
        LEFT("left"),
        RIGHT("right");

        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
        @org.jetbrains.annotations.NotNull
        public static final ActionCompanion Companion = new ActionCompanion(null);
        @org.jetbrains.annotations.NotNull
        private final String command;

        LoadAction(String command) {
            this.command = command;
        }

        @org.jetbrains.annotations.NotNull
        public final String getCommand() {
            return this.command;
        }

        @org.jetbrains.annotations.NotNull
        public static kotlin.enums.EnumEntries<LoadAction> getEntries() {
            return $ENTRIES;
        }

        @SourceDebugExtension("SMAP\nHomeGameTestV2ViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HomeGameTestV2ViewModel.kt\ncom/gh/gamecenter/home/test_v2/HomeGameTestV2ViewModel$Action$Companion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,491:1\n1#2:492\n*E\n")
        public static final class ActionCompanion {
            public ActionCompanion() {
            }

            public ActionCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                this();
            }

            @org.jetbrains.annotations.NotNull
            public final LoadAction fromCommand(@org.jetbrains.annotations.NotNull String command) {
                Intrinsics.checkNotNullParameter(command, "command");
                LoadAction found = null;
                for (LoadAction value : LoadAction.values()) {
                    if (Intrinsics.areEqual(value.getCommand(), command)) {
                        found = value;
                        break;
                    }
                }
                // A command that matches neither constant falls back to LEFT instead of failing.
                return found == null ? LoadAction.LEFT : found;
            }
        }
    }
}
