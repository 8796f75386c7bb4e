/*
 * Mutable record of one game package and its install details. It holds names, version data, size,
 * timestamps, a status int, an optional Bitmap, and client-only values such as signature and
 * keyword. It carries no Gson or Parcel mapping, so callers fill it through setters. gameId and
 * platformRequestsId start as "" and their setters reject null, while every other string field may
 * be null.
 */
package com.gh.gamecenter.feature.entity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class InstallGameEntity {
    @Nullable
    private String format;
    /**
     * Holds a decoded Bitmap in memory, so keeping an entity alive also keeps its image alive.
     */
    @Nullable
    private Bitmap gameBm;
    @Nullable
    private String gameIcon;
    /**
     * Never null: it starts as "" and setGameId refuses null through a Kotlin check that throws.
     */
    @NonNull
    private String gameId = "";
    @Nullable
    private String gameName;
    @Nullable
    private String gamePath;
    /**
     * The size and both time fields are longs that stay 0 until set.
     */
    private long gameSize;
    @Nullable
    private String gameVersion;
    /**
     * A plain int with no range check here; it is 0 until setInstallStatus is called.
     */
    private int installStatus;
    private long installTime;
    private long lastUpdateTime;
    @Nullable
    private String packageName;
    /**
     * Same rule as gameId: "" by default, and setPlatformRequestsId refuses null.
     */
    @NonNull
    private String platformRequestsId = "";
    private int versionCode;
    /**
     * The signature of the picked APK, set on the client before the upload (no JSON key).
     */
    @Nullable
    private String signature;

    /**
     * The search keyword the picker list was opened with, set on the client as each row binds (no
     * JSON key).
     */
    @Nullable
    private String keyword;

    public final void setSignature(@Nullable String signature) {
        this.signature = signature;
    }

    public final void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
    }

    public final void setPlatformRequestsId(@NonNull String platformRequestsId) {
        // Throws when given null, so this field keeps its non-null rule.
        Intrinsics.checkNotNullParameter(platformRequestsId, "<set-?>");
        this.platformRequestsId = platformRequestsId;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Nullable
    public final String getFormat() {
        return this.format;
    }

    @Nullable
    public final Bitmap getGameBm() {
        return this.gameBm;
    }

    @Nullable
    public final String getGameIcon() {
        return this.gameIcon;
    }

    @NonNull
    public final String getGameId() {
        return this.gameId;
    }

    @Nullable
    public final String getGameName() {
        return this.gameName;
    }

    @Nullable
    public final String getGamePath() {
        return this.gamePath;
    }

    public final long getGameSize() {
        return this.gameSize;
    }

    @Nullable
    public final String getGameVersion() {
        return this.gameVersion;
    }

    public final int getInstallStatus() {
        return this.installStatus;
    }

    public final long getInstallTime() {
        return this.installTime;
    }

    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    @Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    @NonNull
    public final String getPlatformRequestsId() {
        return this.platformRequestsId;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final void setFormat(@Nullable String format) {
        this.format = format;
    }

    public final void setGameBm(@Nullable Bitmap bitmap) {
        this.gameBm = bitmap;
    }

    public final void setGameIcon(@Nullable String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public final void setGameId(@NonNull String gameId) {
        // The check throws before the assignment, so a failed call leaves the previous gameId in
        // place.
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }

    public final void setGameName(@Nullable String gameName) {
        this.gameName = gameName;
    }

    public final void setGamePath(@Nullable String gamePath) {
        this.gamePath = gamePath;
    }

    public final void setGameSize(long gameSize) {
        this.gameSize = gameSize;
    }

    public final void setGameVersion(@Nullable String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public final void setInstallStatus(int installStatus) {
        this.installStatus = installStatus;
    }

    public final void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final void setPackageName(@Nullable String packageName) {
        this.packageName = packageName;
    }
}
