/*
 * Holds the app's in-memory view of installed games and available updates in three static
 * collections: update entries, install records and installed package names. Setters on INSTANCE
 * replace these collections wholesale, and the queries then read them. Install lookups scan
 * installList, isInstalled checks the installedPackages set, and the update checks scan a copy of
 * updateList. installList and installedPackages are filled by separate setters, so a package can
 * be in one but not the other. isSameVersionInstalled needs the package to be in both.
 */
package app.data;

import android.text.TextUtils;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.gh.gamecenter.feature.entity.SettingsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

import settings.AppSettings;

public final class GameInstallCache {

    @NotNull
    public static final GameInstallCache INSTANCE = new GameInstallCache();
    @NotNull
    public static ArrayList<GameUpdateEntity> updateList = new ArrayList<>();
    @NotNull
    public static ArrayList<GameInstall> installList = new ArrayList<>();
    @NotNull
    public static HashSet<String> installedPackages = new HashSet<>();

    /**
     * 按包名去重
     */
    @JvmStatic
    @NotNull
    public static final ArrayList<GameInstall> deduplicate(@Nullable List<GameInstall> list) {
        // Later entries replace earlier ones with the same package name, so [A with pkg p, B with
        // pkg p] gives [B]. The result follows HashMap order, not input order. A null list gives
        // an empty list.
        HashMap<String, GameInstall> map = new HashMap<>();
        if (list != null) {
            for (GameInstall install : list) {
                map.put(install.getPkgName(), install);
            }
        }
        return new ArrayList<>(map.values());
    }

    @Nullable
    public final GameInstall findInstallById(@Nullable String id) {
        // A null or empty id returns null; otherwise the first record with that game id is
        // returned.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        for (GameInstall install : installList) {
            if (Intrinsics.areEqual(install.getGameId(), id)) {
                return install;
            }
        }
        return null;
    }

    @JvmStatic
    @Nullable
    public static final GameInstall findInstallByPackage(@Nullable String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (GameInstall element : installList) {
            if (Intrinsics.areEqual(element.getPkgName(), packageName)) {
                return element;
            }
        }
        return null;
    }

    @JvmStatic
    @NotNull
    public static final ArrayList<GameInstall> getInstalls() {
        // Returns the live list, so edits by the caller change the cache. getInstalledPackages, by
        // contrast, hands out a copy.
        return installList;
    }

    @NotNull
    public static final Set<String> getInstalledPackages() {
        return new HashSet<>(installedPackages);
    }

    @NotNull
    public static final ArrayList<GameUpdateEntity> getUpdateList() {
        // Also the live list. setUpdateList swaps the reference, so a caller holding the old list
        // keeps the old contents.
        return updateList;
    }

    @JvmStatic
    @NotNull
    public static final ArrayList<GameInstall> getDedupedInstalls() {
        return deduplicate(installList);
    }

    /**
     * 移除设置中需要过滤的包
     */
    @JvmStatic
    @Nullable
    public static final List<GameInstall> filterInstalled(@Nullable List<GameInstall> list) {
        // A null list gives a new empty list. When settings or their filter list are missing, the
        // same list object comes back unchanged.
        List<String> filters;
        if (list == null) {
            return new ArrayList<>();
        }
        SettingsEntity bean = AppSettings.loadSettings();
        if (bean != null && (filters = bean.getFilterPackages()) != null) {
            for (int i = 0; i < list.size(); i++) {
                GameInstall entity = list.get(i);
                if (filters.contains(entity.getPkgName())) {
                    // Removal happens on the caller's list, and i is stepped back so the element
                    // shifted into slot i is checked too. For example, with [x, y] and x filtered,
                    // x is removed at i=0, i becomes -1 and then 0, and y is checked.
                    list.remove(entity);
                    i--;
                }
            }
            // When filters apply, the caller gets a copy of the already-trimmed list.
            return new ArrayList<>(list);
        }
        return list;
    }

    public final boolean hasUpdateNotice(@Nullable String gameId, @Nullable String packageName) {
        // An empty or null game id or package name always gives false.
        if (gameId != null && gameId.length() != 0 && packageName != null && packageName.length() != 0) {
            // Scanning a copy means changes to updateList made while the loop runs do not disturb
            // it.
            for (GameUpdateEntity entity : new ArrayList<>(updateList)) {
                if (entity != null && entity.isNotice() && Intrinsics.areEqual(gameId, entity.getId()) && Intrinsics.areEqual(packageName, entity.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasPendingUpdateDefault(GameInstallCache cache, String gameId, String packageName, boolean isVGame, int version, Object param) {
        // When bit 4 of the mask is set, isVGame is forced to false. For example, mask 4 gives
        // false, while mask 0 passes isVGame through.
        return cache.hasPendingUpdate(gameId, packageName, (version & 4) != 0 ? false : isVGame);
    }

    public static final boolean hasPendingUpdate(@Nullable String gameId, @Nullable String packageName, boolean isVGame) {
        // Iterates a copy for the same reason as hasUpdateNotice. gameId and packageName are
        // compared as given, so null matches only an entry whose field is also null.
        for (GameUpdateEntity entity : new ArrayList<>(updateList)) {
            // Only non-notice entries count, and game id, package and V-space flag must all
            // match.
            if (entity != null && !entity.isNotice() && Intrinsics.areEqual(entity.getId(), gameId) && Intrinsics.areEqual(entity.getPackageName(), packageName) && entity.isVGame() == isVGame) {
                return true;
            }
        }
        return false;
    }

    public final void setUpdateList(@NotNull ArrayList<GameUpdateEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Stores the caller's list itself, so later edits to it show up in the cache. setInstalls
        // and setInstalledPackages copy their argument instead.
        updateList = list;
    }

    public final void setInstalls(@NotNull ArrayList<GameInstall> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        installList = new ArrayList<>(list);
    }

    public final void setInstalledPackages(@NotNull Set<String> set) {
        Intrinsics.checkNotNullParameter(set, "set");
        installedPackages = new HashSet<>(set);
    }

    @JvmStatic
    public static final boolean isSameVersionInstalled(@Nullable String packageName, @NotNull String versionName) {
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        // Returns true only when the package is in installedPackages and its first install record
        // in installList has an equal versionName. A package in the set with no install record
        // gives false.
        boolean packageStatus = TextUtils.isEmpty(packageName);
        if (packageStatus) {
            return false;
        } else {
            boolean isInstalled = isInstalled(packageName);
            if (isInstalled) {
                GameInstall install = findInstallByPackage(packageName);
                return Intrinsics.areEqual(install != null ? install.getVersionName() : null, versionName);
            } else {
                return false;
            }
        }
    }

    @JvmStatic
    public static final boolean isInstalled(@Nullable String packageName) {
        boolean bl;
        if (TextUtils.isEmpty(packageName)) {
            bl = false;
        } else {
            // Checks the package-name set, not installList.
            bl = CollectionsKt.contains(installedPackages, packageName);
        }
        return bl;
    }
}
