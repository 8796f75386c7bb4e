package com.va.host.game;

import android.app.Application;

/**
 * The game application that has just been created in the plug-in space, as GameLifecycleService
 * hands it to each registered IGameLifecycle.
 */
public class GameApplicationItem {
    public final String packageName;
    public final String gameId;
    public final String gameName;
    public final String gameIcon;
    public final Application application;
    public final boolean isRunInExt;

    public GameApplicationItem(String packageName, String gameId, String gameName, String gameIcon,
                               Application application, boolean isRunInExt) {
        this.packageName = packageName;
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameIcon = gameIcon;
        this.application = application;
        this.isRunInExt = isRunInExt;
    }
}
