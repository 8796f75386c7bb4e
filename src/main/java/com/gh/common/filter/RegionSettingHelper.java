/*
 * Holds the region setting as static state and answers filtering and download lookups against it.
 * applyRegionSetting, reached through access$applyRegionSetting from the fetcher and callback,
 * replaces the state fields from a RegionSetting. The query methods read those fields and treat a
 * null id set or list as empty. List filters drop items whose ids are in filterGameIdSet, and the
 * GameEntity and SimpleGame lists hand the per-item test to their filter singletons.
 */
package com.gh.common.filter;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.tracking.ExtensionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import io.reactivex.functions.Function;

import app.utils.SharedPrefsHelper;

public final class RegionSettingHelper {
    
    /**
     * Preference key for the setting JSON, which is written on success and read at startup and on
     * failure.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String REGION_SETTING_KEY = "region_setting";
    
    /**
     * Key of the flag set to true after a failed request.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String REGION_SETTING_FAILURE_KEY = "region_setting_failure";
    @org.jetbrains.annotations.NotNull()
    public static final com.gh.common.filter.RegionSettingHelper INSTANCE = new RegionSettingHelper();
    /**
     * True until the fetcher has tried the cached setting once.
     */
    public static boolean enabled = true;
    /**
     * Game ids to hide. It is replaced wholesale by applyRegionSetting and may become null, which
     * the checks here treat as an empty set.
     */
    @org.jetbrains.annotations.Nullable()
    public static java.util.HashSet<java.lang.String> filterGameIdSet = new HashSet<>();
    /**
     * First and second mirror id sets; getMirrorType reports which one matched.
     */
    @org.jetbrains.annotations.Nullable()
    public static java.util.HashSet<java.lang.String> mirrorGameIdSet = new HashSet<>();
    @org.jetbrains.annotations.Nullable()
    public static java.util.HashSet<java.lang.String> mirrorGameIdSet2 = new HashSet<>();
    @org.jetbrains.annotations.Nullable()
    public static com.gh.common.filter.RegionSetting.ChannelControl channelControl;
    @org.jetbrains.annotations.Nullable()
    public static java.util.List<com.gh.common.filter.RegionSetting.GameH5Download> gameH5DownloadList = CollectionsKt.emptyList();
    @org.jetbrains.annotations.Nullable()
    public static java.util.List<com.gh.common.filter.RegionSetting.GameSpecialDownloadInfo> gameSpecialDownloadInfoList = CollectionsKt.emptyList();
    @org.jetbrains.annotations.Nullable()
    public static com.gh.gamecenter.feature.entity.IpInfo ipInfo;
    /**
     * Volatile, unlike the other fields, and only ever reassigned as a whole.
     */
    @org.jetbrains.annotations.NotNull()
    public static volatile java.util.Set<java.lang.String> dspGameBlockPkgNameSet = SetsKt.emptySet();
    
    private RegionSettingHelper() {
        super();
    }
    
    /**
     * Returns the live set, not a copy, and is read by both filter singletons.
     */
    @org.jetbrains.annotations.Nullable()
    public static final java.util.HashSet<java.lang.String> getFilterGameIdSet() {
        return filterGameIdSet;
    }
    
    public static final boolean isEnabled() {
        return enabled;
    }
    
    public static final void setEnabled(boolean value) {
        enabled = value;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.gh.gamecenter.feature.entity.IpInfo getIpInfo() {
        return ipInfo;
    }
    
    /**
     * Passes the app name resource id, a 5000 ms value and the fetcher singleton to
     * invokeIfNotRecent, so the load happens only if that helper invokes the fetcher.
     */
    @android.annotation.SuppressLint(value = {"CheckResult"})
    @JvmStatic()
    public static final void getRegionSetting() {
        ExtensionsKt.invokeIfNotRecent(com.gh.gamecenter.R.string.app_name, 5000L, (kotlin.jvm.functions.Function0) RegionSettingFetcher.INSTANCE);
    }
    
    /**
     * A null set means no id is filtered.
     */
    @JvmStatic()
    public static final boolean isGameInFilterSet(@org.jetbrains.annotations.NotNull()
    java.lang.String id) {
        HashSet<String> set = filterGameIdSet;
        return set != null && set.contains(id);
    }
    
    /**
     * Null or blank ids return false before the block set is consulted.
     */
    @JvmStatic()
    public static final boolean isDspGameBlocked(@org.jetbrains.annotations.Nullable()
    java.lang.String id) {
        return id != null && !StringsKt.isBlank(id) && dspGameBlockPkgNameSet.contains(id);
    }
    
    /**
     * Same test as isGameInFilterSet, but the id may be null; a null id is looked up as is, which
     * HashSet allows.
     */
    @JvmStatic()
    public static final boolean isFilteredGameId(@org.jetbrains.annotations.Nullable()
    java.lang.String id) {
        HashSet<String> set = filterGameIdSet;
        return set != null && set.contains(id);
    }
    
    // True while less than a day has passed since the first recorded use
    public final boolean isNewUser() {
        long initialUsageTime = SharedPrefsHelper.getLong("initial_usage_time", 0L);
        // A missing timestamp (0) counts as not new, and 86400000 ms is 24 hours. So a first use
        // 23 hours ago returns true, and one 25 hours ago returns false.
        return initialUsageTime != 0L && System.currentTimeMillis() - initialUsageTime <= 86400000L;
    }
    
    /**
     * Same lookup as getMirrorType, reduced to a boolean.
     */
    @JvmStatic()
    public static final boolean isMirrorGame(@org.jetbrains.annotations.NotNull()
    java.lang.String game) {
        HashSet<String> mirrorSet = mirrorGameIdSet;
        if (mirrorSet != null && mirrorSet.contains(game)) {
            return true;
        }
        HashSet<String> mirrorSet2 = mirrorGameIdSet2;
        return mirrorSet2 != null && mirrorSet2.contains(game);
    }
    
    /**
     * Linear scan by game id; gives the same answer as getGameSpecialDownloadInfo returning
     * non-null.
     */
    public final boolean hasSpecialDownloadInfo(@org.jetbrains.annotations.NotNull()
    java.lang.String gameId) {
        List<RegionSetting.GameSpecialDownloadInfo> infoList = gameSpecialDownloadInfoList;
        if (infoList == null || infoList.isEmpty()) {
            return false;
        }
        for (RegionSetting.GameSpecialDownloadInfo info : infoList) {
            if (gameId.equals(info.getGameId())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Removes items whose id, extracted by block, is in the filter set, and keeps items with a
     * null or blank id. A null list gives an empty list. A null or empty set returns the input
     * itself. Otherwise a filtered copy is returned and the input is untouched.
     */
    @JvmStatic()
    @org.jetbrains.annotations.NotNull()
    public static final <T extends java.lang.Object>java.util.List<T> blockFilter(@org.jetbrains.annotations.Nullable()
    java.util.List<? extends T> list, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<? super T, java.lang.String> block) {
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        HashSet<String> set = filterGameIdSet;
        if (set == null || set.isEmpty()) {
            return (List<T>) list;
        }
        ArrayList<T> result = new ArrayList<>(list);
        CollectionsKt.removeAll(result, item -> {
            String id = block.invoke(item);
            if (id == null || StringsKt.isBlank(id)) {
                return false;
            }
            HashSet<String> filterSet = getFilterGameIdSet();
            return filterSet != null && filterSet.contains(id);
        });
        return result;
    }
    
    /**
     * A null list gives a new empty list. The input is returned as is only when the set is
     * non-null and empty and the input is already an ArrayList. In every other case, including a
     * null set or a LinkedList with an empty set, the list is copied and GameEntityFilter removes
     * matches from the copy.
     */
    @JvmStatic()
    @org.jetbrains.annotations.NotNull()
    public static final java.util.ArrayList<com.gh.gamecenter.feature.entity.GameEntity> filterGameEntities(@org.jetbrains.annotations.Nullable()
    java.util.List<com.gh.gamecenter.feature.entity.GameEntity> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        HashSet<String> set = filterGameIdSet;
        if (set != null && set.isEmpty() && list instanceof ArrayList) {
            return (ArrayList<GameEntity>) list;
        }
        ArrayList<GameEntity> result = new ArrayList<>(list);
        CollectionsKt.removeAll(result, GameEntityFilter.INSTANCE);
        return result;
    }
    
    // An ArrayList argument is filtered in place
    @JvmStatic()
    @org.jetbrains.annotations.NotNull()
    public static final java.util.ArrayList<com.gh.gamecenter.feature.entity.SimpleGame> filterSimpleGames(@org.jetbrains.annotations.Nullable()
    java.util.List<com.gh.gamecenter.feature.entity.SimpleGame> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        HashSet<String> set = filterGameIdSet;
        if (set != null && set.isEmpty() && list instanceof ArrayList) {
            return (ArrayList<SimpleGame>) list;
        }
        ArrayList<SimpleGame> result;
        // Only inputs that are not an ArrayList are copied; for an ArrayList, the returned list is
        // the argument itself.
        if (list instanceof ArrayList) {
            result = (ArrayList<SimpleGame>) list;
        } else {
            result = new ArrayList<>(list);
        }
        CollectionsKt.removeAll(result, SimpleGameFilter.INSTANCE);
        return result;
    }
    
    /**
     * Returns the first entry whose game id equals gameId, or null when the list is null or has no
     * match.
     */
    @JvmStatic()
    @org.jetbrains.annotations.Nullable()
    public static final com.gh.common.filter.RegionSetting.GameSpecialDownloadInfo getGameSpecialDownloadInfo(@org.jetbrains.annotations.NotNull()
    java.lang.String gameId) {
        List<RegionSetting.GameSpecialDownloadInfo> infoList = gameSpecialDownloadInfoList;
        if (infoList != null) {
            for (RegionSetting.GameSpecialDownloadInfo info : infoList) {
                if (gameId.equals(info.getGameId())) {
                    return info;
                }
            }
        }
        return null;
    }
    
    /**
     * An empty or null list returns null without scanning; otherwise the first match is returned.
     */
    @JvmStatic()
    @org.jetbrains.annotations.Nullable()
    public static final com.gh.common.filter.RegionSetting.GameH5Download getGameH5Download(@org.jetbrains.annotations.NotNull()
    java.lang.String gameId) {
        List<RegionSetting.GameH5Download> downloadList = gameH5DownloadList;
        if (downloadList == null || downloadList.isEmpty()) {
            return null;
        }
        for (RegionSetting.GameH5Download download : downloadList) {
            if (gameId.equals(download.getGameId())) {
                return download;
            }
        }
        return null;
    }
    
    // 1 for the first mirror set, 2 for the second one, -1 otherwise
    public final int getMirrorType(@org.jetbrains.annotations.NotNull()
    java.lang.String game) {
        // The first set is checked first, so an id in both sets gives 1.
        HashSet<String> mirrorSet = mirrorGameIdSet;
        if (mirrorSet != null && mirrorSet.contains(game)) {
            return 1;
        }
        HashSet<String> mirrorSet2 = mirrorGameIdSet2;
        return mirrorSet2 != null && mirrorSet2.contains(game) ? 2 : -1;
    }
    
    /**
     * Matches only while a channel control exists, its effect is on and isNewUser holds. For
     * example, with effect on, a first use 2 hours ago and gameCategory equal to category, it
     * returns true. The field is read again for the comparison, and a null there compares as
     * false.
     */
    public final boolean isChannelCategoryMatched(@org.jetbrains.annotations.NotNull()
    java.lang.String category) {
        RegionSetting.ChannelControl control = channelControl;
        if (control != null && control.getEffect() && isNewUser()) {
            RegionSetting.ChannelControl currentControl = channelControl;
            return category.equals(currentControl != null ? currentControl.getGameCategory() : null);
        }
        return false;
    }
    
    /**
     * Overwrites eight state fields from the setting one by one, leaving enabled alone. Null sets
     * and lists are stored as is, and the id-set and list checks above read null as empty.
     */
    public final void applyRegionSetting(com.gh.common.filter.RegionSetting setting) {
        filterGameIdSet = setting.getFilterGameIdSet();
        mirrorGameIdSet = setting.getMirrorGameIdSet();
        mirrorGameIdSet2 = setting.getMirrorGameIdSet2();
        channelControl = setting.getChannelControl();
        gameH5DownloadList = setting.getGameH5DownloadList();
        gameSpecialDownloadInfoList = setting.getGameSpecialDownloadInfoList();
        ipInfo = setting.getIpInfo();
        dspGameBlockPkgNameSet = setting.getDspGameBlockPkgNameSet();
    }
    
    /**
     * RxJava Function wrapping filterGameList, so it can be passed where such a Function is
     * expected.
     */
    @kotlin.jvm.JvmField()
    @org.jetbrains.annotations.NotNull()
    public static Function<java.util.List<com.gh.gamecenter.feature.entity.GameEntity>, java.util.List<com.gh.gamecenter.feature.entity.GameEntity>> gameListFilter = list -> filterGameList(list);
    
    /**
     * Static bridge that lets the fetcher and callback call applyRegionSetting on the singleton.
     */
    public static final void access$applyRegionSetting(com.gh.common.filter.RegionSettingHelper $this, com.gh.common.filter.RegionSetting it) {
        $this.applyRegionSetting(it);
    }
    
    /**
     * Delegates to filterGameEntities, so the same copy-or-return rules apply.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.util.List<com.gh.gamecenter.feature.entity.GameEntity> filterGameList(@org.jetbrains.annotations.NotNull()
    java.util.List<com.gh.gamecenter.feature.entity.GameEntity> list) {
        return filterGameEntities(list);
    }
}
