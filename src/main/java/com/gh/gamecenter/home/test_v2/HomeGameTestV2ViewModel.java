/*
 * Keeps a home-screen grid of games grouped by time type and publishes it through gameDataList;
 * each slot is a GameDataWrapper that is a placeholder, a space or a loaded game. setDataCounts
 * first lays out each group as placeholders padded with spaces to full rows of three, and
 * setStartPoints records the id each type's first request starts from. refreshTimeType and
 * loadNearbyGames call requestGames, and its response goes through loadGameData: buildWrappers
 * drops filtered games and shrinks their group with fillPlaceholders, then each game is written
 * into a placeholder slot. All of this works on a copy of the current list, which is published
 * only after the whole batch is placed. Wrapper indexes are kept equal to list positions, and the
 * lookups and inserts by index depend on that.
 */
package com.gh.gamecenter.home.test_v2;

import a50.Function2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import b40.NoWhenBranchMatchedException;
import b40.Unit;

import b50.DefaultConstructorMarker;
import b50.Intrinsics;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.DataCount;
import com.gh.gamecenter.entity.GameData;
import com.gh.gamecenter.entity.GameDataWrapper;
import com.gh.gamecenter.entity.HomeItemTestV2Entity;
import com.gh.gamecenter.entity.StartPoint;
import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import dd0.NotNull;
import dd0.Nullable;

import e40.CollectionsKt__CollectionsKt;
import e40.CollectionsKt__IterablesKt;
import e40.CollectionsKt__MutableCollectionsKt;
import e40.CollectionsKt___CollectionsJvmKt;
import e40.CollectionsKt___CollectionsKt;

import app.paging.LoadState;

import kg0.HttpException;

import utils.FilterQueryBuilder;

import p40.EnumEntries;
import p40.EnumEntriesKt;

import com.gh.gamecenter.retrofit.ApiService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class HomeGameTestV2ViewModel extends AndroidViewModel implements GameTestV2Contract {
    /**
     * Width of one grid row; the padding arithmetic below writes the same value as the literal 3.
     */
    public static final int COLUMN_COUNT = 3;
    /**
     * Largest slot distance at which loadNearbyGames treats a placeholder as near enough to
     * request; the code writes it as the literal 24.
     */
    public static final int MAX_DISTANCE = 24;
    /**
     * Page size used when requestGames$default is called with mask bit 64 set.
     */
    public static final int PAGE_SIZE = 36;
    @NotNull
    public static final String TAG = "HomeGameTestV2ViewModel";
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Retrofit service taken from the shared RetrofitManager and used for every page request.
     */
    public final ApiService api;
    /**
     * Per-type game counts last passed to setDataCounts.
     */
    @Nullable
    public List<DataCount> dataCounts;
    // ids of games that were filtered out and must not be shown again
    @NotNull
    public final Set<String> displayedGameIds;
    /**
     * The grid as the view sees it; every update publishes a new list rather than changing the
     * published one in place.
     */
    @NotNull
    public final MutableLiveData<List<GameDataWrapper>> gameDataList;
    /**
     * Request progress; written with postValue, so requestGames and refreshTimeType may set it
     * from any thread.
     */
    @NotNull
    public final MutableLiveData<LoadState> loadState;
    /**
     * Backs getPosition and setPosition from GameTestV2Contract.
     */
    public int position;
    @NotNull
    public final MutableLiveData<Integer> scrollIndex;
    @NotNull
    public final MutableLiveData<String> selectedTimeType;
    @Nullable
    public List<StartPoint> startPoints;
    @Nullable
    public SubjectRecommendEntity subjectRecommend;
    @NotNull
    public String tabTitle;
    /**
     * Starts as a no-op, so calls made before setCallback do nothing.
     */
    @NotNull
    public Function2<? super Integer, ? super List<GameEntity>, Unit> callback = (index, games) -> Unit.INSTANCE;

    /**
     * Drops {@code removedCount} placeholders of the given time type and re-pads the group
     * with spacers so that it fills whole rows again.
     */
    public final void fillPlaceholders(List<GameDataWrapper> list, String timeType, int removedCount) {
        // No games were dropped, so the group keeps its size.
        if (removedCount <= 0) {
            return;
        }
        // Gathers this type's group; setDataCounts lays each group out in one block, and this
        // method puts it back as one block.
        Collection<GameDataWrapper> sameType = new ArrayList<>();
        for (GameDataWrapper gameDataWrapper : list) {
            if (Intrinsics.areEqual(gameDataWrapper.getTimeType(), timeType)) {
                sameType.add(gameDataWrapper);
            }
        }
        List<GameDataWrapper> group = CollectionsKt___CollectionsKt.toMutableList(sameType);
        if (group.isEmpty()) {
            return;
        }
        // Counts the group's placeholders; the overflow check throws only if the count wraps past
        // Int.MAX_VALUE.
        Iterator<GameDataWrapper> iterator = group.iterator();
        int placeHolderCount = 0;
        while (iterator.hasNext()) {
            if (iterator.next().isPlaceHolder() && ++placeHolderCount < 0) {
                CollectionsKt__CollectionsKt.throwCountOverflow();
            }
        }
        // The group is never shrunk by more placeholders than it still has; for example, 5 dropped
        // games with only 3 placeholders left leave the group unchanged.
        if (placeHolderCount < removedCount) {
            return;
        }
        // The group's first slot index is where the rebuilt group goes back in, which is only
        // right while indexes equal list positions.
        int index = CollectionsKt___CollectionsKt.first(group).getIndex();
        // Old spaces are removed first so the padding can be worked out again from the new size.
        CollectionsKt__MutableCollectionsKt.removeAll(group, it -> it.isSpace());
        Collection<GameDataWrapper> placeHolders = new ArrayList<>();
        for (GameDataWrapper gameDataWrapper : group) {
            if (gameDataWrapper.isPlaceHolder()) {
                placeHolders.add(gameDataWrapper);
            }
        }
        // Loaded games stay in the group; only the first removedCount placeholders are taken out.
        group.removeAll(CollectionsKt___CollectionsKt.take(placeHolders, removedCount));
        int size = group.size();
        // Example: 7 placeholders and 2 spaces with removedCount 2 leave 5 items, so spaceCount is
        // (3 - 5 % 3) % 3 = 1 and the group becomes 6 slots, two full rows; a size already
        // divisible by 3 gets 0 spaces.
        int spaceCount = (3 - (size % 3)) % 3;
        int spaceIndex = size + index;
        int added = 0;
        while (added < spaceCount) {
            group.add(new GameDataWrapper(spaceIndex, timeType, null, false, true));
            added++;
            spaceIndex++;
        }
        // Swaps the old group for the rebuilt one at the same spot, then renumbers from there to
        // the end so every later group's indexes match the shorter list again.
        CollectionsKt__MutableCollectionsKt.removeAll(list, it -> Intrinsics.areEqual(it.getTimeType(), timeType));
        list.addAll(index, group);
        int size2 = list.size();
        for (; index < size2; index++) {
            list.get(index).setIndex(index);
        }
    }

    /**
     * Before the first setValue the LiveData is null; callers then get an empty list, which
     * loadNearbyGames and loadGameData treat as nothing to do.
     */
    public final List<GameDataWrapper> getCurrentWrappers() {
        List<GameDataWrapper> value = this.gameDataList.getValue();
        return value == null ? CollectionsKt__CollectionsKt.emptyList() : value;
    }

    /**
     * Requests the games around the given position when a placeholder lies within
     * {@code MAX_DISTANCE} items before or after it.
     */
    public final void loadNearbyGames(int index) {
        List<GameDataWrapper> currentWrappers = getCurrentWrappers();
        if (currentWrappers.isEmpty()) {
            return;
        }
        // get(index) requires index to be a valid list position.
        boolean placeHolder = currentWrappers.get(index).isPlaceHolder();
        int nextPlaceHolderIndex = -1;
        // On a placeholder, finds a loaded game at most 24 slots ahead, or failing that behind,
        // and reruns from that game's slot; with none in reach, nothing is requested.
        if (placeHolder) {
            int size = currentWrappers.size();
            for (int i = index; i < size; i++) {
                GameDataWrapper gameDataWrapper = currentWrappers.get(i);
                if (gameDataWrapper.getGameData() != null && gameDataWrapper.getIndex() - index <= 24) {
                    loadNearbyGames(gameDataWrapper.getIndex());
                    return;
                }
            }
            for (int i = index; -1 < i; i--) {
                GameDataWrapper gameDataWrapper = currentWrappers.get(i);
                if (gameDataWrapper.getGameData() != null && index - gameDataWrapper.getIndex() <= 24) {
                    loadNearbyGames(gameDataWrapper.getIndex());
                    return;
                }
            }
            return;
        }
        // From here the slot holds a game or a space; first looks backwards, through the slot
        // itself, for the nearest placeholder.
        int end = index + 1;
        List<GameDataWrapper> subList = getCurrentWrappers().subList(0, end);
        ListIterator<GameDataWrapper> listIterator = subList.listIterator(subList.size());
        GameDataWrapper previousPlaceHolder = null;
        while (listIterator.hasPrevious()) {
            GameDataWrapper previous = listIterator.previous();
            if (previous.isPlaceHolder()) {
                previousPlaceHolder = previous;
                break;
            }
        }
        int previousIndex = previousPlaceHolder != null ? previousPlaceHolder.getIndex() : -1;
        // Example: at index 40 with the nearest earlier placeholder at 20, 40 - 20 = 20 ≤ 24, so a
        // request is made; a placeholder at 10 would be too far.
        if (previousPlaceHolder != null && index - previousIndex <= 24) {
            GameDataWrapper firstLoaded = null;
            // The first loaded game after that placeholder anchors the request: its id becomes
            // page_id, its type time_type, and the placeholder's type load_time_type.
            for (GameDataWrapper gameDataWrapper : subList.subList(previousIndex, end)) {
                if (gameDataWrapper.getGameData() != null) {
                    firstLoaded = gameDataWrapper;
                    break;
                }
            }
            if (firstLoaded != null && firstLoaded.getIndex() > previousIndex) {
                GameEntity gameData = firstLoaded.getGameData();
                if (gameData == null) {
                    return;
                }
                String id = gameData.getId();
                if (id == null) {
                    return;
                }
                // loadGameData places a RIGHT result from the last placeholder of its type
                // backwards; mask 97 = 1 + 32 + 64 keeps initLoad false, start_id empty and the
                // page size at 36.
                requestGames$default(this, false, Action.RIGHT, id, firstLoaded.getTimeType(), previousPlaceHolder.getTimeType(), null, 0, 97, null);
            }
        }
        // Then the same search runs forward: the first placeholder at or after index, if no more
        // than 24 slots away.
        List<GameDataWrapper> subList2 = getCurrentWrappers().subList(index, getCurrentWrappers().size());
        GameDataWrapper nextPlaceHolder = null;
        for (GameDataWrapper gameDataWrapper : subList2) {
            if (gameDataWrapper.isPlaceHolder()) {
                nextPlaceHolder = gameDataWrapper;
                break;
            }
        }
        if (nextPlaceHolder != null) {
            nextPlaceHolderIndex = nextPlaceHolder.getIndex();
        }
        if (nextPlaceHolder != null) {
            int distance = nextPlaceHolderIndex - index;
            if (distance <= 24) {
                // Adding one makes the sublist include the placeholder itself; scanning it from
                // the end finds the last loaded game before the placeholder, which anchors a LEFT
                // request.
                distance++;
                List<GameDataWrapper> subList3 = subList2.subList(0, distance);
                ListIterator<GameDataWrapper> listIterator2 = subList3.listIterator(subList3.size());
                GameDataWrapper lastLoaded = null;
                while (listIterator2.hasPrevious()) {
                    GameDataWrapper previous = listIterator2.previous();
                    if (previous.getGameData() != null) {
                        lastLoaded = previous;
                        break;
                    }
                }
                if (lastLoaded != null && lastLoaded.getIndex() < nextPlaceHolderIndex) {
                    GameEntity gameData = lastLoaded.getGameData();
                    if (gameData != null) {
                        String id = gameData.getId();
                        if (id == null) {
                            return;
                        }
                        // One call can send both a RIGHT and a LEFT request; the LEFT result fills
                        // the first placeholders of its type.
                        requestGames$default(this, false, Action.LEFT, id, lastLoaded.getTimeType(), nextPlaceHolder.getTimeType(), null, 0, 97, null);
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Fetches one page around pageId and merges it into the grid through loadGameData, sending
     * action, page_id, time_type, load_time_type and start_id as the filter query; initLoad only
     * decides which loading and failure states are posted.
     */
    public final void requestGames(boolean initLoad, Action action, String pageId, String timeType, String loadTimeType, String startId, int pageSize) {
        if (initLoad) {
            this.loadState.postValue(LoadState.INIT_LOADING);
        } else {
            this.loadState.postValue(LoadState.LIST_LOADING);
        }
        String query = FilterQueryBuilder.build("action", action.getCommand(), "page_id", pageId, "time_type", timeType, "load_time_type", loadTimeType, "start_id", startId);
        // The stream goes through ioToMainObservableTransformer before subscribing; loadGameData
        // calls LiveData.setValue, which LiveData allows only on the main thread.
        this.api.getHomeItemTestV2("5.42.4", HaloApp.getInstance().getChannel(), pageSize, query).q0(ExtensionsKt.ioToMainObservableTransformer()).subscribe(new Response<HomeItemTestV2Entity>() {
            @Override
            public void onResponse(@Nullable HomeItemTestV2Entity homeItemTestV2Entity) {
                loadState.postValue(LoadState.LIST_LOADED);
                if (homeItemTestV2Entity != null) {
                    List<GameData> data = homeItemTestV2Entity.getData();
                    if (data != null) {
                        // sameTimeType is true when time_type equals load_time_type, which lets
                        // placeWrapper put recommend games next to the loaded recommend block; the
                        // action used is the one the server returns, and fromCommand turns an
                        // unknown one into LEFT.
                        HomeGameTestV2ViewModel.loadGameData$default(HomeGameTestV2ViewModel.this, data, homeItemTestV2Entity.getTimeType(), homeItemTestV2Entity.getPageId(), Action.Companion.fromCommand(homeItemTestV2Entity.getAction()), 0, false, Intrinsics.areEqual(timeType, loadTimeType), 16, null);
                    }
                }
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                // A failed first load and a failed later page post different states, so the view
                // can tell them apart.
                loadState.postValue(initLoad ? LoadState.INIT_FAILED : LoadState.LIST_FAILED);
            }
        });
    }

    /**
     * Default-argument bridge: bit 1 forces initLoad to false, bit 32 sets startId to an empty
     * string, bit 64 sets pageSize to 36, and the other arguments pass through unchanged.
     */
    public static void requestGames$default(HomeGameTestV2ViewModel homeGameTestV2ViewModel, boolean initLoad, Action action, String pageId, String timeType, String loadTimeType, String startId, int pageSize, int mask, Object marker) {
        homeGameTestV2ViewModel.requestGames((mask & 1) != 0 ? false : initLoad, action, pageId, timeType, loadTimeType, (mask & 32) != 0 ? "" : startId, (mask & 64) != 0 ? 36 : pageSize);
    }

    @Override
    public void bindCallback(@NotNull Function2<? super Integer, ? super List<GameEntity>, Unit> function2) {
        // Delegates to the contract's default implementation.
        GameTestV2Contract.DefaultImpls.bindCallback(this, function2);
    }

    /**
     * Turns each GameData page into wrappers with index -1, which get their real index when
     * placed, and shrinks the matching group in list, which it mutates, by the number of games
     * dropped.
     */
    public final List<GameDataWrapper> buildWrappers(List<GameDataWrapper> list, List<GameData> gameDataItems) {
        List<GameDataWrapper> result = new ArrayList<>();
        for (GameData gameData : gameDataItems) {
            List<GameEntity> games = gameData.getGames();
            Collection<String> allIds = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(games, 10));
            for (GameEntity gameEntity : games) {
                allIds.add(gameEntity.getId());
            }
            // removedIds ends up holding the ids present before
            // RegionSettingHelper.filterGameEntities but missing from its result.
            List<String> removedIds = CollectionsKt___CollectionsKt.toMutableList(allIds);
            String timeType = gameData.getTimeType();
            int size = gameData.getGames().size();
            ArrayList<GameEntity> filtered = RegionSettingHelper.filterGameEntities(gameData.getGames());
            Collection<String> filteredIds = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(filtered, 10));
            Iterator<GameEntity> it = filtered.iterator();
            while (it.hasNext()) {
                filteredIds.add(it.next().getId());
            }
            removedIds.removeAll(filteredIds);
            this.displayedGameIds.addAll(removedIds);
            // Also drops games whose id was recorded while handling an earlier page.
            CollectionsKt__MutableCollectionsKt.removeAll(filtered, gameEntity -> displayedGameIds.contains(gameEntity.getId()));
            // Example: a page of 10 games with 2 dropped makes fillPlaceholders remove 2
            // placeholders of that type, so the group length matches what can still be shown.
            fillPlaceholders(list, timeType, size - filtered.size());
            // onGamesLoaded receives the kept games before they are placed in the grid.
            onGamesLoaded(filtered);
            for (GameEntity gameEntity : filtered) {
                result.add(new GameDataWrapper(-1, timeType, gameEntity, false, false));
            }
        }
        return result;
    }

    @Override
    @NotNull
    public Function2<Integer, List<GameEntity>, Unit> getCallback() {
        // Unchecked cast from the wildcard-typed field to the interface's return type; the stored
        // function itself is returned.
        return (Function2<Integer, List<GameEntity>, Unit>) (Function2) this.callback;
    }

    @NotNull
    public final LiveData<List<GameDataWrapper>> getGameDataList() {
        return this.gameDataList;
    }

    @NotNull
    public final LiveData<LoadState> getLoadState() {
        return this.loadState;
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @NotNull
    public final LiveData<String> getSelectedTimeType() {
        return this.selectedTimeType;
    }

    @NotNull
    public final LiveData<Integer> getScrollIndex() {
        return this.scrollIndex;
    }

    @Nullable
    public final SubjectRecommendEntity getSubjectRecommend() {
        return this.subjectRecommend;
    }

    @NotNull
    public final String getTabTitle() {
        return this.tabTitle;
    }

    /**
     * Merges a fetched batch into a copy of the grid and publishes the copy. With fillFromStart,
     * games take the next placeholders from startIndex onward whatever their type; otherwise
     * placeWrapper places each one according to action.
     */
    public final void loadGameData(@NotNull List<GameData> list, @NotNull String timeType, @NotNull String pageId, @NotNull Action action, int startIndex, boolean fillFromStart, boolean sameTimeType) {
        List<GameDataWrapper> wrappers = CollectionsKt___CollectionsKt.toMutableList(getCurrentWrappers());
        List<GameDataWrapper> buildWrappers = buildWrappers(wrappers, list);
        // A batch larger than the whole grid, as with an empty grid before setDataCounts, is
        // discarded, although buildWrappers has already recorded dropped ids and called
        // onGamesLoaded.
        if (wrappers.size() < buildWrappers.size()) {
            return;
        }
        if (fillFromStart) {
            int target = startIndex;
            // target only moves forward, so each game takes the next free placeholder; when the
            // grid runs out the method returns and nothing from this batch is published.
            while (!buildWrappers.isEmpty()) {
                GameDataWrapper first = CollectionsKt__MutableCollectionsKt.removeFirst(buildWrappers);
                while (true) {
                    GameDataWrapper gameDataWrapper = CollectionsKt___CollectionsKt.getOrNull(wrappers, target);
                    if (gameDataWrapper == null || gameDataWrapper.isPlaceHolder()) {
                        break;
                    }
                    target++;
                }
                if (target >= wrappers.size()) {
                    return;
                }
                first.setIndex(target);
                wrappers.set(target, first);
            }
        } else {
            if (action == Action.RIGHT) {
                // For RIGHT each game goes to the last placeholder of its type, so reversing the
                // batch lets its last game take the rightmost slot and keeps the batch in order on
                // screen.
                CollectionsKt___CollectionsJvmKt.reverse(buildWrappers);
            }
            for (GameDataWrapper gameDataWrapper : buildWrappers) {
                placeWrapper(wrappers, gameDataWrapper, action, sameTimeType);
            }
        }
        this.gameDataList.setValue(CollectionsKt___CollectionsKt.toMutableList(wrappers));
        // A positive startIndex triggers another nearby check after placing; requestGames always
        // passes 0, so responses do not chain this way.
        if (startIndex > 0) {
            loadNearbyGames(startIndex);
        }
    }

    /**
     * Bit 16 sets startIndex to 0, bits 32 and 64 set fillFromStart and sameTimeType to false;
     * requestGames passes mask 16, so its computed sameTimeType is kept.
     */
    public static void loadGameData$default(HomeGameTestV2ViewModel homeGameTestV2ViewModel, List list, String timeType, String pageId, Action action, int startIndex, boolean fillFromStart, boolean sameTimeType, int mask, Object marker) {
        homeGameTestV2ViewModel.loadGameData(list, timeType, pageId, action, (mask & 16) != 0 ? 0 : startIndex, (mask & 32) != 0 ? false : fillFromStart, (mask & 64) != 0 ? false : sameTimeType);
    }

    @Override
    public void onGamesLoaded(@NotNull List<GameEntity> list) {
        // Delegates to the contract's default implementation.
        GameTestV2Contract.DefaultImpls.onGamesLoaded(this, list);
    }

    @Override
    public void onPositionChanged(int position) {
        // Delegates to the contract's default implementation.
        GameTestV2Contract.DefaultImpls.onPositionChanged(this, position);
    }

    @Override
    public void setCallback(@NotNull Function2<? super Integer, ? super List<GameEntity>, Unit> function2) {
        this.callback = function2;
    }

    /**
     * Builds the first grid: for each count, that many placeholders followed by spaces to finish
     * the row, with indexes running on across groups. An empty list is stored but leaves the
     * published grid unchanged.
     */
    public final void setDataCounts(@NotNull List<DataCount> dataCount) {
        this.dataCounts = dataCount;
        if (dataCount.isEmpty()) {
            return;
        }
        List<GameDataWrapper> list = new ArrayList<>();
        int index = 0;
        for (DataCount count : CollectionsKt___CollectionsKt.A1(dataCount)) {
            String timeType = count.getTimeType();
            int gameCount = count.getCount();
            int i = 0;
            // Example: a group of 4 gets 4 placeholders and 2 spaces, 6 slots in all, while a
            // group of 3 gets no spaces.
            while (i < gameCount) {
                list.add(new GameDataWrapper(index, timeType, null, true, false));
                i++;
                index++;
            }
            // pad each group up to a full row
            int spaceCount = (3 - (gameCount % 3)) % 3;
            int j = 0;
            while (j < spaceCount) {
                list.add(new GameDataWrapper(index, timeType, null, false, true));
                j++;
                index++;
            }
        }
        this.gameDataList.setValue(list);
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Also selects the first start point's type, or an empty string when the list is empty or that
     * type is null.
     */
    public final void setStartPoints(@NotNull List<StartPoint> timePoint) {
        this.startPoints = timePoint;
        MutableLiveData<String> mutableLiveData = this.selectedTimeType;
        StartPoint startPoint = CollectionsKt___CollectionsKt.firstOrNull(timePoint);
        String str;
        if (startPoint == null || (str = startPoint.getTimeType()) == null) {
            str = "";
        }
        mutableLiveData.setValue(str);
    }

    public final void setSubjectRecommend(@Nullable SubjectRecommendEntity subjectRecommendEntity) {
        this.subjectRecommend = subjectRecommendEntity;
    }

    public final void setTabTitle(@NotNull String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Direction sent as the request's action; placeWrapper fills from a type's first placeholder
     * for LEFT and from its last for RIGHT.
     */
    public enum Action {
        LEFT("left"),
        RIGHT("right");

        private static final EnumEntries<Action> $ENTRIES = EnumEntriesKt.enumEntries(values());
        @NotNull
        public static final Companion Companion = new Companion(null);
        @NotNull
        private final String command;

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            @NotNull
            public final Action fromCommand(@NotNull String command) {
                Action[] values = Action.values();
                int length = values.length;
                int i = 0;
                while (true) {
                    Action action;
                    if (i < length) {
                        action = values[i];
                        if (!Intrinsics.areEqual(action.getCommand(), command)) {
                            i++;
                            continue;
                        }
                    } else {
                        action = null;
                    }
                    return action == null ? LEFT : action;
                }
            }
        }

        Action(String command) {
            this.command = command;
        }

        @NotNull
        public final String getCommand() {
            return this.command;
        }

        @NotNull
        public static EnumEntries<Action> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * All LiveData start without a value, so getCurrentWrappers sees an empty grid until
     * setDataCounts runs; displayedGameIds is a LinkedHashSet, so membership checks do not scan.
     */
    public HomeGameTestV2ViewModel(@NotNull Application application) {
        super(application);
        // Default tab title until setTabTitle replaces it.
        this.tabTitle = "首页";
        this.api = RetrofitManager.getInstance().getApi();
        this.loadState = new MutableLiveData<>();
        this.gameDataList = new MutableLiveData<>();
        this.selectedTimeType = new MutableLiveData<>();
        this.scrollIndex = new MutableLiveData<>();
        this.displayedGameIds = new LinkedHashSet<>();
    }

    /**
     * Puts a loaded game into the slot it belongs to: the first (LEFT) or last (RIGHT) placeholder
     * of its time type, or next to the already loaded "recommend" block.
     */
    public final void placeWrapper(List<GameDataWrapper> list, GameDataWrapper gameDataWrapper, Action action, boolean sameTimeType) {
        String timeType = gameDataWrapper.getTimeType();
        Iterator<GameDataWrapper> iterator = list.iterator();
        // firstRecommend ends as the list position of the first loaded recommend game, or -1 if
        // there is none.
        int firstRecommend = 0;
        while (true) {
            if (!iterator.hasNext()) {
                firstRecommend = -1;
                break;
            }
            GameDataWrapper next = iterator.next();
            if (Intrinsics.areEqual(next.getTimeType(), "recommend") && !next.isPlaceHolder() && !next.isSpace()) {
                break;
            }
            firstRecommend++;
        }
        // lastRecommend is found the same way from the end; nextIndex right after previous() gives
        // that element's position.
        ListIterator<GameDataWrapper> listIterator = list.listIterator(list.size());
        int lastRecommend;
        while (true) {
            if (!listIterator.hasPrevious()) {
                lastRecommend = -1;
                break;
            }
            GameDataWrapper previous = listIterator.previous();
            if (Intrinsics.areEqual(previous.getTimeType(), "recommend") && !previous.isPlaceHolder() && !previous.isSpace()) {
                lastRecommend = listIterator.nextIndex();
                break;
            }
        }
        // The recommend rules apply only to recommend games from a single-type request, and only
        // when the matching position is greater than 0; for example, a block at positions 9 to 14
        // sends LEFT games to 15 and RIGHT games to 8.
        boolean beforeRecommend = Intrinsics.areEqual(timeType, "recommend") && sameTimeType && firstRecommend > 0;
        boolean afterRecommend = Intrinsics.areEqual(timeType, "recommend") && sameTimeType && lastRecommend > 0;
        int target = -1;
        switch (action) {
            case LEFT:
                if (afterRecommend) {
                    target = lastRecommend + 1;
                    break;
                }
                int i = 0;
                for (GameDataWrapper item : list) {
                    if (Intrinsics.areEqual(item.getTimeType(), timeType) && item.isPlaceHolder()) {
                        target = i;
                        break;
                    }
                    i++;
                }
                break;
            case RIGHT:
                if (beforeRecommend) {
                    target = firstRecommend - 1;
                    break;
                }
                ListIterator<GameDataWrapper> listIterator2 = list.listIterator(list.size());
                while (listIterator2.hasPrevious()) {
                    GameDataWrapper item = listIterator2.previous();
                    if (Intrinsics.areEqual(item.getTimeType(), timeType) && item.isPlaceHolder()) {
                        target = listIterator2.nextIndex();
                        break;
                    }
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // A game whose id already sits in its type's group is not placed again, so overlapping
        // pages do not fill two slots with one game.
        GameDataWrapper existing = null;
        for (GameDataWrapper item : list) {
            if (Intrinsics.areEqual(item.getTimeType(), timeType)) {
                GameEntity itemGame = item.getGameData();
                String itemId = itemGame != null ? itemGame.getId() : null;
                GameEntity game = gameDataWrapper.getGameData();
                String id = game != null ? game.getId() : null;
                if (Intrinsics.areEqual(itemId, id)) {
                    existing = item;
                    break;
                }
            }
        }
        if (existing != null) {
            return;
        }
        // With no placeholder of that type left, the game is not placed.
        if (target == -1) {
            return;
        }
        gameDataWrapper.setIndex(target);
        // set replaces in place, so the list size and every other index stay the same.
        list.set(target, gameDataWrapper);
    }

    /**
     * Jumps to a type's group and, when its first slot is still a placeholder, requests that type
     * starting from its start point.
     */
    public final void refreshTimeType(@NotNull String timeType) {
        GameDataWrapper gameDataWrapper = null;
        for (GameDataWrapper item : getCurrentWrappers()) {
            if (Intrinsics.areEqual(item.getTimeType(), timeType)) {
                gameDataWrapper = item;
                break;
            }
        }
        if (gameDataWrapper == null) {
            return;
        }
        // The scroll target is the group's first slot, and INIT_LOADED is posted with it.
        int index = gameDataWrapper.getIndex();
        if (index != -1) {
            this.scrollIndex.postValue(index);
            this.loadState.postValue(LoadState.INIT_LOADED);
        }
        // startId falls back to an empty string when there are no start points, none for this
        // type, or its id is null.
        String loadTimeType = "";
        String startId;
        List<StartPoint> points = this.startPoints;
        if (points != null) {
            StartPoint startPoint = null;
            for (StartPoint point : points) {
                if (Intrinsics.areEqual(point.getTimeType(), timeType)) {
                    startPoint = point;
                    break;
                }
            }
            if (startPoint != null) {
                startId = startPoint.getId();
                if (startId == null) {
                    startId = "";
                }
            } else {
                startId = "";
            }
        } else {
            startId = "";
        }
        if (gameDataWrapper.isPlaceHolder()) {
            List<StartPoint> points2 = this.startPoints;
            ArrayList<String> timeTypes;
            if (points2 != null) {
                timeTypes = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(points2, 10));
                for (StartPoint point : points2) {
                    timeTypes.add(point.getTimeType());
                }
            } else {
                timeTypes = null;
            }
            Integer typeIndex = null;
            if (timeTypes != null) {
                // loadTimeType becomes the type after this one in startPoints, or this type itself
                // when it is last; with types a, b, c, refreshing b gives c and refreshing c gives
                // c. It stays empty when this type has no start point.
                typeIndex = timeTypes.indexOf(timeType);
            }
            if (typeIndex != null && typeIndex.intValue() != -1) {
                String nextTimeType = CollectionsKt___CollectionsKt.getOrNull(timeTypes, typeIndex.intValue() + 1);
                loadTimeType = nextTimeType == null ? timeType : nextTimeType;
            }
            // startId is sent as both page_id and start_id; mask 64 uses the default page size of
            // 36.
            requestGames$default(this, false, Action.LEFT, startId, timeType, loadTimeType, startId, 0, 64, null);
        }
    }

    /**
     * Uses postValue, so it can be called from any thread, and the new value reaches observers
     * later rather than at once.
     */
    public final void selectTimeType(@NotNull String timeType) {
        this.selectedTimeType.postValue(timeType);
    }
}
