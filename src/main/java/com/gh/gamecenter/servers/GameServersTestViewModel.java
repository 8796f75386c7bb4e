/*
 * Loads a column's server-test schedule, turns it into a flat list of day headers, game rows and
 * empty-day footers, and exposes that list through LiveData for a list screen. loadServerTests
 * fetches the ServerTestEntity and caches it. buildItems then filters and groups the entity's day
 * slices, records where each day group starts in dayPositionMap and where each apk package appears
 * in apkPositionMap, and posts the list. changeFilter rebuilds from the cache once one exists, so
 * only the first load needs the network. getTitleAt, getDayLabelAt, getItemAt and getPositionOfDay
 * read the last posted list and the two maps, so they reflect the most recent build.
 */
package com.gh.gamecenter.servers;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.tracking.ExtensionsKt;
import app.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.ServerTestEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TestEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import gamehelper.GameEntityFilter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class GameServersTestViewModel extends AndroidViewModel {
    @NonNull
    public static final String FILTER_ALL = "全部";
    @NonNull
    public static final String FILTER_DELETED = "删档内测";
    @NonNull
    public static final String FILTER_NOT_DELETED = "不删档内测";
    @NonNull
    public static final String FILTER_PUBLIC = "公测";
    @NonNull
    public static final Companion Companion = new Companion();
    // package name -> positions of the items whose game contains that apk
    @NonNull
    public final ArrayMap<String, ArrayList<Integer>> apkPositionMap;
    @NonNull
    public final String columnId;
    @NonNull
    public String currentFilter = "";
    // day offset -> position of the first item of that day
    @NonNull
    public SparseIntArray dayPositionMap = new SparseIntArray();
    /**
     * Index order follows DayOffset from PAST_DAY to UPCOMING_DAY, and both getDayLabelAt and
     * getPositionOfDay rely on it. Entry 0 is replaced after each successful load.
     */
    @NonNull
    public ArrayList<String> dayLabels = CollectionsKt.arrayListOf("过去7天", "昨天", "今天", "明天", "后续");
    @NonNull
    public String dayOption = "";
    @NonNull
    public ArrayList<String> filterLabels = CollectionsKt.arrayListOf(FILTER_ALL, FILTER_PUBLIC, FILTER_NOT_DELETED, FILTER_DELETED);
    @NonNull
    public final MutableLiveData<Boolean> finishLiveData;
    @NonNull
    public final MutableLiveData<ArrayList<ServerTestItem>> itemsLiveData = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<Boolean> loadResultLiveData;
    /**
     * An empty value makes getDisplayDay fall back to the first day label.
     */
    @NonNull
    public String selectedDay = "";
    /**
     * Set after a successful load and reused by changeFilter to rebuild without a new request.
     */
    @Nullable
    public ServerTestEntity serverTestEntity;
    @NonNull
    public String serverTip = "";

    public static final class Companion {

        public Companion() {
        }
    }

    /**
     * Passes columnId into the ViewModel. create ignores modelClass and always returns a
     * GameServersTestViewModel, so this factory only serves that class.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        public final Application application;
        @NonNull
        public final String columnId;

        public ViewModelFactory(@NonNull Application application, @NonNull String columnId) {
            super();
            this.application = application;
            this.columnId = columnId;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new GameServersTestViewModel(this.application, this.columnId);
        }
    }

    /**
     * Day group of a list item. Values -1 to 1 are exact day offsets from today; every earlier day
     * folds into PAST_DAY and every later day into UPCOMING_DAY.
     */
    public enum DayOffset {
        PAST_DAY(-2),
        YESTERDAY(-1),
        TODAY(0),
        TOMORROW(1),
        UPCOMING_DAY(2);

        private final int value;

        DayOffset(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * One list row. A day header carries title, a game row carries gameEntity, and an empty-day
     * footer carries footer. type is the DayOffset value of its day, and selected is set on the
     * game at the last index of its slice.
     */
    public static final class ServerTestItem {
        @Nullable
        public GameEntity gameEntity;
        @Nullable
        public String footer;
        public boolean selected;
        @Nullable
        public String title;
        public int type;

        public ServerTestItem() {
            this(null, null, null, 0, false);
        }

        public ServerTestItem(@Nullable String title, @Nullable GameEntity gameEntity, @Nullable String footer, int type, boolean selected) {
            this.title = title;
            this.gameEntity = gameEntity;
            this.footer = footer;
            this.type = type;
            this.selected = selected;
        }

        @Nullable
        public final GameEntity getGameEntity() {
            return this.gameEntity;
        }

        public final int getType() {
            return this.type;
        }

        @Nullable
        public final String getFooter() {
            return this.footer;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final void setGameEntity(@Nullable GameEntity gameEntity) {
            this.gameEntity = gameEntity;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final void setFooter(@Nullable String footer) {
            this.footer = footer;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }
    }

    public GameServersTestViewModel(@NonNull Application application, @NonNull String columnId) {
        super(application);
        this.apkPositionMap = new ArrayMap<>();
        this.loadResultLiveData = new MutableLiveData<>();
        this.finishLiveData = new MutableLiveData<>();
        this.columnId = columnId;
    }

    public final void loadServerTests() {
        loadServerTests(FILTER_ALL);
    }

    /**
     * Clears the old map first, so the positions always match the list about to be posted. A game
     * with two apks adds its position under both package names. A package offered by the games at
     * positions 3 and 7 maps to [3, 7].
     */
    public final void buildApkPositions(ArrayList<ServerTestItem> items) {
        this.apkPositionMap.clear();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            GameEntity gameEntity = items.get(i).getGameEntity();
            if (gameEntity != null && gameEntity.getApk().size() != 0) {
                for (ApkEntity apkEntity : gameEntity.getApk()) {
                    ArrayMap<String, ArrayList<Integer>> map = this.apkPositionMap;
                    ArrayList<Integer> positions = map.get(apkEntity.getPackageNameText());
                    if (positions == null) {
                        positions = new ArrayList<>();
                        map.put(apkEntity.getPackageNameText(), positions);
                    }
                    positions.add(Integer.valueOf(i));
                }
            }
        }
    }

    /**
     * Builds one group per slice: a header row, then the game rows that pass the region filter and
     * the tag filter. A slice's group is appended only if it has a game row or the slice is within
     * one day of today. The first position of each day type is recorded, and the result goes to
     * buildApkPositions and then to itemsLiveData.
     */
    public final void buildItems(ServerTestEntity entity, String filter) {
        ArrayList items = new ArrayList();
        ArrayList dayItems = new ArrayList();
        this.dayPositionMap.clear();
        Iterator<ServerTestEntity.SliceData> it = entity.getSliceData().iterator();
        // stays 1 while no game has passed the filter
        int noGames = 1;
        while (it.hasNext()) {
            ServerTestEntity.SliceData slice = it.next();
            dayItems.clear();
            int days = TimeUtils.INSTANCE.getDaysFromToday(slice.getTestTime());
            int dayRegistered = 0;
            String dateLabel;
            // Yesterday, today and tomorrow get a day word plus the weekday; any other day gets
            // the full date plus the weekday.
            if (-1 <= days && days < 2) {
                String dayName = days != -1 ? days != 0 ? "明天" : "今天" : "昨天";
                // testTime is scaled by 1000 into epoch milliseconds before formatting, and the
                // weekday is written with Locale.CHINA.
                dateLabel = dayName + " " + new SimpleDateFormat("(EEEE)", Locale.CHINA).format(Long.valueOf(slice.getTestTime() * 1000));
            } else {
                dateLabel = new SimpleDateFormat("yyyy-MM-dd (EEEE)", Locale.CHINA).format(Long.valueOf(slice.getTestTime() * 1000));
            }
            int type;
            // Example: days -5 gives PAST_DAY (-2), days 4 gives UPCOMING_DAY (2), and days 0
            // stays 0.
            if (days < DayOffset.YESTERDAY.getValue()) {
                type = DayOffset.PAST_DAY.getValue();
            } else if (days > DayOffset.TOMORROW.getValue()) {
                type = DayOffset.UPCOMING_DAY.getValue();
            } else {
                type = days;
            }
            dayItems.add(new ServerTestItem(dateLabel, null, null, type, false));
            // The region-filtered list is written back into the slice, so the cached entity keeps
            // only the allowed games for later rebuilds.
            slice.setGameList(RegionSettingHelper.filterGameEntities(slice.getGameList()));
            int index = 0;
            for (GameEntity gameEntity : slice.getGameList()) {
                int nextIndex = index + 1;
                TestEntity test = gameEntity.getTest();
                String testType;
                // A game's test type, when present, becomes its tag text, so the filter compares
                // against the test type. Otherwise the existing tag text is kept.
                if (test == null || (testType = test.getType()) == null) {
                    testType = gameEntity.getTagText();
                }
                gameEntity.setTagText(testType);
                // Skipped games still advance index, so the sequence set below keeps each game's
                // place in the full slice.
                if (!Objects.equals(filter, FILTER_ALL) && !Objects.equals(gameEntity.getTagText(), filter)) {
                    index = nextIndex;
                    continue;
                }
                GameEntityFilter.filterApks(gameEntity);
                TestEntity currentTest = gameEntity.getTest();
                gameEntity.setTestGameInfo(currentTest != null ? currentTest.getGameInfo() : null);
                if (!gameEntity.isTestTagEnabled()) {
                    gameEntity.setTestTagType(0);
                }
                gameEntity.setSequence(index);
                gameEntity.setTestDateLabel(dateLabel);
                gameEntity.setSourceId(this.columnId);
                gameEntity.setSourceIdKey("test_server_id");
                // selected is true only for the game at the slice's last index, whether or not
                // earlier games were skipped by the filter.
                dayItems.add(new ServerTestItem(null, gameEntity, null, type, index == CollectionsKt.getLastIndex(slice.getGameList())));
                index = nextIndex;
                noGames = 0;
            }
            // A day is kept if it has at least one game row or is yesterday, today or tomorrow.
            // Example: a day three days ahead whose games were all filtered out is dropped.
            if (dayItems.size() > 1 || Math.abs(days) <= 1) {
                // 999 is the not-found default, so only the first group of a type records its
                // position. Several past days all share PAST_DAY and map to the earliest group.
                if (this.dayPositionMap.get(type, 999) != 999) {
                    dayRegistered = 1;
                }
                if (dayRegistered == 0) {
                    this.dayPositionMap.put(type, items.size());
                }
                items.addAll(dayItems);
                // This footer is reachable only for days -1 to 1, since other days need a game row
                // to be kept, so its type matches the header's.
                if (dayItems.size() == 1) {
                    items.add(new ServerTestItem(null, null, "暂无开测游戏", days, false));
                }
            }
        }
        if (noGames != 0) {
            // When no game passed the filter in any slice, the near-day headers and footers are
            // dropped too and an empty list is posted.
            items.clear();
        }
        buildApkPositions(items);
        // postValue delivers the list asynchronously, so getValue can still return the previous
        // list right after this call.
        this.itemsLiveData.postValue(items);
    }

    /**
     * With a cached entity the list is rebuilt at once; otherwise a network load is started, and
     * it applies the filter when it succeeds.
     */
    public final void changeFilter(@NonNull String filter) {
        ServerTestEntity entity = this.serverTestEntity;
        if (entity != null) {
            buildItems(entity, filter);
        } else {
            loadServerTests(filter);
        }
        this.currentFilter = filter;
    }

    @NonNull
    public final String getCurrentFilter() {
        return this.currentFilter;
    }

    /**
     * Maps the item's type to its dayLabels entry, from PAST_DAY at index 0 to UPCOMING_DAY at
     * index 4. A missing list, an out-of-range position or any other type gives an empty string.
     */
    @NonNull
    public final String getDayLabelAt(int position) {
        Integer type;
        ServerTestItem item;
        String label = "";
        ArrayList<ServerTestItem> items = this.itemsLiveData.getValue();
        if (items == null || (item = (ServerTestItem) ExtensionsKt.getOrNull(items, position)) == null) {
            type = null;
        } else {
            type = Integer.valueOf(item.getType());
        }
        int pastDay = DayOffset.PAST_DAY.getValue();
        if (type == null || type.intValue() != pastDay) {
            int yesterday = DayOffset.YESTERDAY.getValue();
            if (type == null || type.intValue() != yesterday) {
                int today = DayOffset.TODAY.getValue();
                if (type == null || type.intValue() != today) {
                    int tomorrow = DayOffset.TOMORROW.getValue();
                    if (type == null || type.intValue() != tomorrow) {
                        int upcomingDay = DayOffset.UPCOMING_DAY.getValue();
                        if (type != null && type.intValue() == upcomingDay) {
                            label = this.dayLabels.get(4);
                        }
                    } else {
                        label = this.dayLabels.get(3);
                    }
                } else {
                    label = this.dayLabels.get(2);
                }
            } else {
                label = this.dayLabels.get(1);
            }
        } else {
            label = this.dayLabels.get(0);
        }
        return label;
    }

    @NonNull
    public final ArrayList<String> getDayLabels() {
        return this.dayLabels;
    }

    @NonNull
    public final String getDayOption() {
        return this.dayOption;
    }

    @NonNull
    public final String getDisplayDay() {
        if (this.selectedDay.length() == 0) {
            return (String) CollectionsKt.first(this.dayLabels);
        }
        return this.selectedDay;
    }

    @NonNull
    public final ArrayList<String> getFilterLabels() {
        return this.filterLabels;
    }

    @NonNull
    public final MutableLiveData<Boolean> getFinishLiveData() {
        return this.finishLiveData;
    }

    /**
     * Returns null when no list has been posted or the position is outside it.
     */
    @Nullable
    public final ServerTestItem getItemAt(int position) {
        ArrayList<ServerTestItem> items = this.itemsLiveData.getValue();
        if (items != null) {
            return (ServerTestItem) ExtensionsKt.getOrNull(items, position);
        }
        return null;
    }

    @NonNull
    public final MutableLiveData<ArrayList<ServerTestItem>> getItemsLiveData() {
        return this.itemsLiveData;
    }

    @NonNull
    public final MutableLiveData<Boolean> getLoadResultLiveData() {
        return this.loadResultLiveData;
    }

    @NonNull
    public final ArrayMap<String, ArrayList<Integer>> getApkPositionMap() {
        return this.apkPositionMap;
    }

    /**
     * Finds the label's index in dayLabels and returns the position recorded for the matching
     * DayOffset. A day that has no group gives SparseIntArray's default of 0, and a label not in
     * dayLabels gives -1. Entry 0 changes after each load, so callers must pass the current label
     * text.
     */
    public final int getPositionOfDay(@NonNull String day) {
        Iterator<String> it = this.dayLabels.iterator();
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            if (Objects.equals(it.next(), day)) {
                if (index == 0) {
                    return this.dayPositionMap.get(DayOffset.PAST_DAY.getValue());
                }
                if (index == 1) {
                    return this.dayPositionMap.get(DayOffset.YESTERDAY.getValue());
                }
                if (index == 2) {
                    return this.dayPositionMap.get(DayOffset.TODAY.getValue());
                }
                if (index == 3) {
                    return this.dayPositionMap.get(DayOffset.TOMORROW.getValue());
                }
                if (index == 4) {
                    return this.dayPositionMap.get(DayOffset.UPCOMING_DAY.getValue());
                }
            }
            index = nextIndex;
        }
        return -1;
    }

    @Nullable
    public final ServerTestEntity getServerTestEntity() {
        return this.serverTestEntity;
    }

    @NonNull
    public final String getServerTip() {
        return this.serverTip;
    }

    /**
     * Returns the title of the nearest header at or before position, which is the header of the
     * day group holding that row. Example: with headers at 0 and 4, position 6 gives the second
     * header's title. With no list the result is an empty string, and a position past the end
     * gives the last header's title.
     */
    @NonNull
    public final String getTitleAt(int position) {
        String title = "";
        ArrayList<ServerTestItem> items = this.itemsLiveData.getValue();
        if (items != null) {
            Iterator<ServerTestItem> it = items.iterator();
            int index = 0;
            while (it.hasNext()) {
                int nextIndex = index + 1;
                ServerTestItem item = it.next();
                if (item.getTitle() != null) {
                    title = item.getTitle();
                    if (title == null) {
                        title = "";
                    }
                }
                if (index == position) {
                    break;
                }
                index = nextIndex;
            }
        }
        return title;
    }

    @SuppressLint("CheckResult")
    public final void loadServerTests(@NonNull String filter) {
        this.currentFilter = filter;
        // The request runs on the io scheduler, and both callbacks run on the main thread.
        RetrofitManager.getInstance().getApi().getColumnTestTable(this.columnId, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ServerTestEntity>() {
            @Override
            public void onSuccess(@NonNull ServerTestEntity data) {
                GameServersTestViewModel.this.setServerTip(data.getRemark());
                GameServersTestViewModel.this.serverTestEntity = data;
                // Entry 0 is rebuilt from the server's test time range, replacing the default
                // past-days label before the list is built.
                GameServersTestViewModel.this.getDayLabels().set(0, "过去" + data.getSettings().getTestTimeRange() + "天");
                // The entity and the labels are set before the list is built, and the list before
                // the load result is posted, so observers of either LiveData find both in place.
                GameServersTestViewModel.this.buildItems(data, filter);
                MutableLiveData<Boolean> loadResult = GameServersTestViewModel.this.getLoadResultLiveData();
                Boolean result = Boolean.TRUE;
                loadResult.postValue(result);
                GameServersTestViewModel.this.getFinishLiveData().postValue(result);
            }

            @Override
            public void onFailure(@NonNull Exception exception) throws IOException {
                super.onFailure(exception);
                MutableLiveData<Boolean> loadResult = GameServersTestViewModel.this.getLoadResultLiveData();
                Boolean result = Boolean.FALSE;
                loadResult.postValue(result);
                GameServersTestViewModel.this.getFinishLiveData().postValue(result);
            }
        });
    }

    public final void setDayLabels(@NonNull ArrayList<String> dayLabels) {
        this.dayLabels = dayLabels;
    }

    public final void setDayOption(@NonNull String dayOption) {
        this.dayOption = dayOption;
    }

    public final void setFilterLabels(@NonNull ArrayList<String> filterLabels) {
        this.filterLabels = filterLabels;
    }

    public final void setSelectedDay(@NonNull String day) {
        this.selectedDay = day;
    }

    public final void setServerTip(@NonNull String serverTip) {
        this.serverTip = serverTip;
    }
}
