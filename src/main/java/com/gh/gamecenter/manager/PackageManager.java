/*
 * Holds process-wide static state about installed packages and pending game updates. Installed
 * packages are kept twice, in an ArrayMap for lookups and in an ArrayList; addPackage and
 * removePackage change both, and initPackages replaces both with fresh collections. Every getter
 * creates its collection lazily, so calls made before initPackages see empty data instead of null.
 * Game updates form a list in which addGameUpdate and insertGameUpdate add each (id, package name)
 * pair at most once.
 */
package com.gh.gamecenter.manager;

import androidx.collection.ArrayMap;
import android.text.TextUtils;

import com.gh.gamecenter.entity.GameUpdateEntity;

import java.util.ArrayList;

public class PackageManager {

    private static ArrayMap<String, Boolean> packageMap;
    private static ArrayList<String> packageList;
    private static ArrayList<GameUpdateEntity> gameUpdates;

    /**
     * 开始初始化已安装APK的包名列表
     */
    public static void initPackages(ArrayList<String> packageNames) {

        packageMap = new ArrayMap<>();
        packageList = new ArrayList<>();

        for (String packageName : packageNames) {
            packageMap.put(packageName, true);
            packageList.add(packageName);
        }
    }


    // return apk is already installed
    public static boolean containsPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Only the presence of the key counts; the stored value is true for every added package.
        return getPackageMap().get(packageName) != null;
    }

    public static ArrayMap<String, Boolean> getPackageMap() {
        if (packageMap == null) {
            packageMap = new ArrayMap<>();
        }
        return packageMap;
    }

    // remove an apk
    public static void removePackage(String packageName) {
        getPackageMap().remove(packageName);
        // ArrayList.remove(Object) drops only the first matching entry of the list.
        getPackageList().remove(packageName);
    }

    public static ArrayList<String> getPackageList() {
        if (packageList == null) {
            packageList = new ArrayList<>();
        }
        return packageList;
    }

    // add an apk
    public static void addPackage(String packageName) {
        // The map keeps one entry per name, while the list appends on every call, so a repeated
        // add leaves a duplicate in the list.
        getPackageMap().put(packageName, true);
        getPackageList().add(packageName);
    }

    // ---------------- Update ----------------
    public static ArrayList<GameUpdateEntity> getGameUpdates() {
        if (gameUpdates == null) {
            gameUpdates = new ArrayList<>();
        }
        return gameUpdates;
    }

    /**
     * non pluggable is full package
     *
     * @param id          Game Id
     * @param packageName Package Name
     * @return boolean
     */
    public static boolean containsNonPluggableUpdate(String id, String packageName) {
        if (getGameUpdates().size() != 0) {
            for (GameUpdateEntity update : getGameUpdates()) {
                // Matches only full-package (non-pluggable) entries with the same package name and
                // id.
                if (!update.isPluggable() && update.getPackageName().equals(packageName) && update.getId().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void addGameUpdate(GameUpdateEntity downloadEntity) {
        if (!containsGameUpdate(downloadEntity.getId(), downloadEntity.getPackageName())) {
            getGameUpdates().add(downloadEntity);
        }
    }

    public static boolean containsGameUpdate(String id, String packageName) {
        if (!getGameUpdates().isEmpty()) {
            for (int i = 0; i < getGameUpdates().size(); i++) {
                if (getGameUpdates().get(i).getPackageName().equals(packageName) &&
                        getGameUpdates().get(i).getId().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void insertGameUpdate(int position, GameUpdateEntity downloadEntity) {
        if (!containsGameUpdate(downloadEntity.getId(), downloadEntity.getPackageName())) {
            // position must lie between 0 and the current size, or ArrayList.add throws
            // IndexOutOfBoundsException; a duplicate pair is ignored before position is used.
            getGameUpdates().add(position, downloadEntity);
        }
    }

    public static void removeGameUpdatesByPackage(String packageName) {
        for (int i = 0; i < getGameUpdates().size(); i++) {
            if (packageName.equals(getGameUpdates().get(i).getPackageName())) {
                getGameUpdates().remove(i);
                // Steps the index back so the element that shifted into slot i is checked too;
                // e.g. removing x from [x, x, y] inspects index 0 twice and leaves [y].
                i--;
            }
        }
    }

    public static int getGameUpdateCount() {
        return getGameUpdates().size();
    }

    /**
     * Pluggable is patch
     *
     * @param id          Game Id
     * @param packageName Package Name
     * @return boolean
     */
    public static boolean containsPluggableUpdate(String id, String packageName) {
        ArrayList<GameUpdateEntity> gameUpdates = getGameUpdates();
        if (gameUpdates.size() != 0) {
            for (GameUpdateEntity update : gameUpdates) {
                // id and packageName must not be null here, since equals is called on them.
                if (update.isPluggable() && id.equals(update.getId()) && packageName.equals(update.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }


}
