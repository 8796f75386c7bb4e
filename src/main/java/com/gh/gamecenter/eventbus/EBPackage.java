package com.gh.gamecenter.eventbus;

/**
 * A package was installed or uninstalled: the type ("安装"/"卸载"), its package name and version
 * name, and whether the change is already complete.
 */
public class EBPackage {

    private String type;
    private String packageName;
    private String versionName;
    private boolean isInstalledOrUninstalled;
    private String gameId;
    private boolean isVGame;
    // Set on events raised while the installed list is first read; nothing raises one yet.
    private boolean fromInit;

    public EBPackage(String type, String packageName, String versionName) {
        this(type, packageName, versionName, false);
    }

    public EBPackage(String type, String packageName, String versionName, boolean isInstalledOrUninstalled) {
        this.type = type;
        this.packageName = packageName;
        this.versionName = versionName;
        this.isInstalledOrUninstalled = isInstalledOrUninstalled;
    }

    public String getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isInstalledOrUninstalled() {
        return isInstalledOrUninstalled;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /** Whether the package lives in the virtual space. */
    public boolean isVGame() {
        return isVGame;
    }

    public void setVGame(boolean isVGame) {
        this.isVGame = isVGame;
    }

    public boolean getFromInit() {
        return fromInit;
    }
}
