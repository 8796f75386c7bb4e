package com.gh.gamecenter.entity;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class InstallGameEntity {
    private String gameName;
    private String gameVersion;
    private Bitmap gameBm;

    private String packageName;

    private String format;

    private long gameSize;

    private long lastUpdateTime;

    /**
     * Starts as the empty string and its setter rejects null, so getPlatformRequestsId never
     * returns null, unlike the other String fields, which start null.
     */
    private String platformRequestsId = "";
    /**
     * The int and long fields default to zero, so a value of zero also stands for never set, and
     * callers cannot tell the two apart.
     */
    private int installStatus;
    private String gamePath;
    private int versionCode;

    public final String getGameName() {
        return gameName;
    }

    public final String getGamePath() {
        return gamePath;
    }

    public final String getGameVersion() {
        return gameVersion;
    }

    public final void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public final void setGamePath(String gamePath) {
        this.gamePath = gamePath;
    }

    public final void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }


    public final Bitmap getGameBm() {
        return gameBm;
    }

    public final void setGameBm(Bitmap gameBm) {
        this.gameBm = gameBm;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final String getFormat() {
        return format;
    }

    public final void setFormat(String format) {
        this.format = format;
    }

    public final long getGameSize() {
        return gameSize;
    }

    public final void setGameSize(long gameSize) {
        this.gameSize = gameSize;
    }

    public final long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final String getPlatformRequestsId() {
        return platformRequestsId;
    }

    public final void setPlatformRequestsId(String platformRequestsId) {
        // Throws before the assignment when given null, which keeps the empty-string default or
        // the previous value intact.
        Intrinsics.checkNotNullParameter(platformRequestsId, "<set-?>");
        this.platformRequestsId = platformRequestsId;
    }

    public final int getInstallStatus() {
        return installStatus;
    }

    public final void setInstallStatus(int installStatus) {
        this.installStatus = installStatus;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
