package com.gh.gamecenter.manager;

import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.entity.GameInstall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The installed packages, installed games and available updates as the package repository last
 * posted them (copies; the repository keeps the working lists).
 */
public final class PackagesManager {

    public static final PackagesManager INSTANCE = new PackagesManager();

    private volatile Set<String> installedPkgs = Collections.emptySet();
    private volatile List<GameInstall> gameInstalled = Collections.emptyList();
    private volatile List<GameUpdateEntity> gameUpdate = Collections.emptyList();

    private PackagesManager() {
    }

    public void updateInstalledPkgs(Set<String> pkgs) {
        installedPkgs = new HashSet<>(pkgs);
    }

    public void updateGameInstalled(List<GameInstall> installs) {
        gameInstalled = new ArrayList<>(installs);
    }

    public void updateGameUpdate(List<GameUpdateEntity> updates) {
        gameUpdate = new ArrayList<>(updates);
    }

    /** The installed games. */
    public List<GameInstall> getGameInstalled() {
        return gameInstalled;
    }

    /** The updates offered for installed games. */
    public List<GameUpdateEntity> getUpdateList() {
        return gameUpdate;
    }

    public static boolean isInstalled(String packageName) {
        return packageName != null && INSTANCE.installedPkgs.contains(packageName);
    }

    /** True when an update of the game's package is offered. */
    public boolean hasUpdate(String gameId, String packageName) {
        for (GameUpdateEntity update : gameUpdate) {
            if (update.getId().equals(gameId) && update.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
