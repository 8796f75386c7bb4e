/*
 * An immutable value holder for a game's download limits. It carries a download-only flag,
 * optional manufacturer and system-version limits, a rule string, and the URL, package and version
 * of an unlimited download. It has no logic of its own, and each getter returns the field set by
 * the constructor.
 */
package com.gh.gamecenter.feature.entity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameLimitedRuleEntity {
    private final boolean isOnlySupportDownload;
    @Nullable
    private final List<GameEntity.ManufacturerLimit> manufacturerLimits;
    @Nullable
    private final GameEntity.SystemVersionLimit systemVersionLimit;
    @NotNull
    private final String manufacturerSystemLimitRule;
    @NotNull
    private final String unlimitedDownloadUrl;
    @NotNull
    private final String unlimitedDownloadPackage;
    @NotNull
    private final String unlimitedDownloadVersion;

    /**
     * Stores each argument unchecked. The class does not override equals or hashCode, so two
     * instances holding the same values are still not equal.
     */
    public GameLimitedRuleEntity(boolean isOnlySupportDownload, @Nullable List<GameEntity.ManufacturerLimit> manufacturerLimits, @Nullable GameEntity.SystemVersionLimit systemVersionLimit, @NotNull String manufacturerSystemLimitRule, @NotNull String unlimitedDownloadUrl, @NotNull String unlimitedDownloadPackage, @NotNull String unlimitedDownloadVersion) {
        super();
        this.isOnlySupportDownload = isOnlySupportDownload;
        this.manufacturerLimits = manufacturerLimits;
        this.systemVersionLimit = systemVersionLimit;
        this.manufacturerSystemLimitRule = manufacturerSystemLimitRule;
        this.unlimitedDownloadUrl = unlimitedDownloadUrl;
        this.unlimitedDownloadPackage = unlimitedDownloadPackage;
        this.unlimitedDownloadVersion = unlimitedDownloadVersion;
    }

    @Nullable
    public final List<GameEntity.ManufacturerLimit> getManufacturerLimits() {
        return this.manufacturerLimits;
    }

    @NotNull
    public final String getManufacturerSystemLimitRule() {
        return this.manufacturerSystemLimitRule;
    }

    @Nullable
    public final GameEntity.SystemVersionLimit getSystemVersionLimit() {
        return this.systemVersionLimit;
    }

    @NotNull
    public final String getUnlimitedDownloadPackage() {
        return this.unlimitedDownloadPackage;
    }

    @NotNull
    public final String getUnlimitedDownloadUrl() {
        return this.unlimitedDownloadUrl;
    }

    @NotNull
    public final String getUnlimitedDownloadVersion() {
        return this.unlimitedDownloadVersion;
    }

    public final boolean isOnlySupportDownload() {
        return this.isOnlySupportDownload;
    }
}
