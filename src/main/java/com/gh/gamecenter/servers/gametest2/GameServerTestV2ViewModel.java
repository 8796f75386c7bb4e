/*
 * Holds the filter state for a game server list screen: a day filter, a set of categories and a
 * big-image toggle. The constructor loads the categories from the string set stored under
 * "game_server_test_v2_category". It loads the toggle from a stored boolean whose default comes
 * from server settings. getDayFilterValue turns the selected day label into a request value,
 * dayFilterToLabel maps it back, and parseCategory maps a category label to a ServerCategory.
 * selectedCategories and pendingCategories are separate copies, so edits to the pending set leave
 * the applied set alone until a caller calls setSelectedCategories.
 */
package com.gh.gamecenter.servers.gametest2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.feature.entity.SettingsEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import collections.CollectionsKt__CollectionsKt;
import collections.CollectionsKt___CollectionsKt;

import enums.EnumEntries;
import enums.EnumEntriesKt;

import java.util.ArrayList;
import java.util.HashSet;

import utils.PreferenceHelper;

import config.ApiConfig;

public final class GameServerTestV2ViewModel extends AndroidViewModel {
    /**
     * Each constant carries the string used as the day filter value; getDayFilterValue and
     * dayFilterToLabel map these to and from the three day labels.
     */
    public enum DayFilter {
        PAST_DAY("recent"),
        TODAY("today"),
        UPCOMING_DAY("future");

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        @NotNull
        private final String value;

        DayFilter(String str) {
            this.value = str;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }

        @NotNull
        public static EnumEntries<DayFilter> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * value is the category's string form; ALL is what parseCategory returns for any label it does
     * not match.
     */
    public enum ServerCategory {
        ALL("all"),
        LOCAL("local"),
        ONLINE("online"),
        WELFARE("welfare"),
        GJONLINE("gjonline");

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        @NotNull
        private final String value;

        ServerCategory(String str) {
            this.value = str;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }

        @NotNull
        public static EnumEntries<ServerCategory> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * create returns a new GameServerTestV2ViewModel whatever class is requested, so this factory
     * should only be asked for that model.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;

        public Factory(@NotNull Application mApplication) {
            super();
            Intrinsics.checkNotNullParameter(mApplication, "mApplication");
            this.application = mApplication;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new GameServerTestV2ViewModel(this.application);
        }
    }

    public GameServerTestV2ViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Order matters: index 1 is TODAY_DAY_LABEL, which becomes the initial selectedDay below.
        this.dayOptions = CollectionsKt__CollectionsKt.arrayListOf(RECENT_DAY_LABEL, TODAY_DAY_LABEL, UPCOMING_DAY_LABEL);
        this.categoryOptions = CollectionsKt__CollectionsKt.arrayListOf("\u5355\u673a\u6e38\u620f", "\u7f51\u7edc\u6e38\u620f", "\u798f\u5229\u6e38\u620f", "\u56fd\u9645\u670d\u6e38\u620f");
        // Both sets come from the same stored value but toHashSet builds a new set each time, so
        // adding to pendingCategories does not change selectedCategories.
        this.selectedCategories = CollectionsKt___CollectionsKt.toHashSet(PreferenceHelper.getStringSet("game_server_test_v2_category"));
        this.pendingCategories = CollectionsKt___CollectionsKt.toHashSet(PreferenceHelper.getStringSet("game_server_test_v2_category"));
        this.selectedDay = new MutableLiveData<>(this.dayOptions.get(1));
        // Without server settings the big image mode defaults to on
        boolean defaultBigImageMode = true;
        if (ApiConfig.getSettings() != null) {
            SettingsEntity settings = ApiConfig.getSettings();
            SettingsEntity.ColumnTestV2Setting setting;
            // With settings present, the default is true only when the column setting exists and
            // its status equals "on"; a missing setting or null status gives false.
            defaultBigImageMode = Intrinsics.areEqual((settings == null || (setting = settings.getColumnTestV2Setting()) == null) ? null : setting.getStatus(), "on");
        }
        // A stored boolean wins; the computed default only applies when nothing is stored under
        // this key.
        this.bigImageMode = PreferenceHelper.getBoolean("game_server_test_v2_big_image_mode", defaultBigImageMode);
    }

    public final boolean getBigImageMode() {
        return this.bigImageMode;
    }

    @NotNull
    public final ArrayList<String> getCategoryOptions() {
        return this.categoryOptions;
    }

    /**
     * Joins the selected categories with "+" in the set's iteration order, for example {A, B}
     * gives "A+B"; an empty set returns the initial string unchanged.
     */
    @NotNull
    public final String getSelectedCategoriesLabel() {
        String str2 = "全部类型";
        int i = 0;
        for (String str3 : this.selectedCategories) {
            int i2 = i + 1;
            // i starts at 0 and rises by one per element, so this guard only trips if the count
            // passes Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt__CollectionsKt.throwIndexOverflow();
            }
            String str4 = str3;
            if (i == 0) {
                str2 = str4;
            } else {
                str2 = str2 + "+" + str4;
            }
            i = i2;
        }
        return str2;
    }

    @NotNull
    public final ArrayList<String> getDayOptions() {
        return this.dayOptions;
    }

    @NotNull
    public final HashSet<String> getSelectedCategories() {
        return this.selectedCategories;
    }

    @NotNull
    public final MutableLiveData<String> getSelectedDay() {
        return this.selectedDay;
    }

    @NotNull
    public final HashSet<String> getPendingCategories() {
        return this.pendingCategories;
    }

    public final void setBigImageMode(boolean z11) {
        this.bigImageMode = z11;
    }

    public final void setSelectedCategories(@NotNull HashSet<String> hashSet) {
        Intrinsics.checkNotNullParameter(hashSet, "<set-?>");
        this.selectedCategories = hashSet;
    }

    /**
     * Null or empty input is ignored, so the current day stays and observers get no new value; any
     * other string is set, even one that is not among the three labels.
     */
    public final void setSelectedDay(@Nullable String str) {
        String str2 = str;
        boolean z11 = true;
        if (str2 != null && str2.length() != 0) {
            z11 = false;
        }
        if (z11) {
            return;
        }
        this.selectedDay.setValue(str);
    }

    public final void setSelectedDayLiveData(@NotNull MutableLiveData<String> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.selectedDay = mutableLiveData;
    }

    public final void setPendingCategories(@NotNull HashSet<String> hashSet) {
        Intrinsics.checkNotNullParameter(hashSet, "<set-?>");
        this.pendingCategories = hashSet;
    }

    /**
     * Matches the label exactly; any other string, including an empty one, gives ALL.
     */
    @NotNull
    public final ServerCategory parseCategory(@NotNull String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        switch (category) {
            case "国际服游戏":
                return ServerCategory.GJONLINE;
            case "单机游戏":
                return ServerCategory.LOCAL;
            case "福利游戏":
                return ServerCategory.WELFARE;
            case "网络游戏":
                return ServerCategory.ONLINE;
            default:
                break;
        }
        return ServerCategory.ALL;
    }

    /**
     * Turns the current label into its request value, for example RECENT_DAY_LABEL gives "recent";
     * a null or unknown label falls back to "today".
     */
    @NotNull
    public final String getDayFilterValue() {
        String str = this.selectedDay.getValue();
        if (str != null) {
            switch (str) {
                case UPCOMING_DAY_LABEL:
                    return DayFilter.UPCOMING_DAY.getValue();
                case RECENT_DAY_LABEL:
                    return DayFilter.PAST_DAY.getValue();
                case TODAY_DAY_LABEL:
                    return DayFilter.TODAY.getValue();
                default:
                    break;
            }
        }
        return DayFilter.TODAY.getValue();
    }

    /**
     * Inverse of getDayFilterValue: "future" gives UPCOMING_DAY_LABEL, and any unknown value gives
     * TODAY_DAY_LABEL, the same fallback as there.
     */
    @NotNull
    public final String dayFilterToLabel(@NotNull String dayFilter) {
        String str;
        Intrinsics.checkNotNullParameter(dayFilter, "dayFilter");
        if (Intrinsics.areEqual(dayFilter, DayFilter.PAST_DAY.getValue())) {
            str = RECENT_DAY_LABEL;
        } else if (Intrinsics.areEqual(dayFilter, DayFilter.TODAY.getValue())) {
            str = TODAY_DAY_LABEL;
        } else if (Intrinsics.areEqual(dayFilter, DayFilter.UPCOMING_DAY.getValue())) {
            str = UPCOMING_DAY_LABEL;
        } else {
            str = TODAY_DAY_LABEL;
        }
        return str;
    }

    @NotNull
    public final ArrayList<String> dayOptions;
    @NotNull
    public final ArrayList<String> categoryOptions;
    @NotNull
    public HashSet<String> selectedCategories;
    /**
     * Working copy of the category choice; getSelectedCategoriesLabel reads only
     * selectedCategories, never this set.
     */
    @NotNull
    public HashSet<String> pendingCategories;
    /**
     * setSelectedDayLiveData swaps the whole LiveData object, so observers registered on the old
     * instance stop receiving day changes.
     */
    @NotNull
    public MutableLiveData<String> selectedDay;
    public boolean bigImageMode;
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * These labels must stay compile-time constants because getDayFilterValue uses them as switch
     * case labels.
     */
    @NotNull
    public static final String RECENT_DAY_LABEL = "近期";
    @NotNull
    public static final String TODAY_DAY_LABEL = "今天";
    @NotNull
    public static final String UPCOMING_DAY_LABEL = "预约";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
