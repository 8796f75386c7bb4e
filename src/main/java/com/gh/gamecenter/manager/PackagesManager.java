package com.gh.gamecenter.manager;

import app.data.GameInstallCache;

import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.entity.GameInstall;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The installed packages, installed games and available updates as the package repository last
 * posted them, kept in GameInstallCache (copies; the repository keeps the working lists).
 */
public final class PackagesManager {

    public static final PackagesManager INSTANCE = new PackagesManager();

    private PackagesManager() {
    }

    public void updateInstalledPkgs(Set<String> pkgs) {
        GameInstallCache.INSTANCE.setInstalledPackages(pkgs);
    }

    public void updateGameInstalled(List<GameInstall> installs) {
        GameInstallCache.INSTANCE.setInstalls(new ArrayList<>(installs));
    }

    public void updateGameUpdate(List<GameUpdateEntity> updates) {
        GameInstallCache.INSTANCE.setUpdateList(new ArrayList<>(updates));
    }

    /** The installed games. */
    public List<GameInstall> getGameInstalled() {
        return GameInstallCache.getInstalls();
    }

    /** The updates offered for installed games. */
    public List<GameUpdateEntity> getUpdateList() {
        return GameInstallCache.getUpdateList();
    }

    public static boolean isInstalled(String packageName) {
        return GameInstallCache.isInstalled(packageName);
    }

    /** True when an update of the game's package is offered. */
    public boolean hasUpdate(String gameId, String packageName) {
        for (GameUpdateEntity update : GameInstallCache.getUpdateList()) {
            if (update.getId().equals(gameId) && update.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
