package com.gh.gamecenter.feature.entity;

import java.util.List;

import annotations3.l_2;
import annotations3.m_2;

/**
 * Read-only holder of a game's download limit rules: every field is final and there are no
 * setters. equals and hashCode are not overridden, so two instances compare by identity.
 */
public final class GameLimitedRuleEntity {
    private final boolean isOnlySupportDownload;
    @m_2
    private final List<GameEntity.ManufacturerLimit> manufacturerLimits;
    @m_2
    private final GameEntity.SystemVersionLimit systemVersionLimit;
    @l_2
    private final String manufacturerSystemLimitRule;
    @l_2
    private final String unlimitedDownloadUrl;
    @l_2
    private final String unlimitedDownloadPackage;
    @l_2
    private final String unlimitedDownloadVersion;

    /**
     * manufacturerLimits and systemVersionLimit may be null. The four strings are annotated
     * non-null. The constructor stores every value as given, keeping the caller's list rather than
     * a copy.
     */
    public GameLimitedRuleEntity(boolean isOnlySupportDownload, @m_2 List<GameEntity.ManufacturerLimit> manufacturerLimits, @m_2 GameEntity.SystemVersionLimit systemVersionLimit, @l_2 String manufacturerSystemLimitRule, @l_2 String unlimitedDownloadUrl, @l_2 String unlimitedDownloadPackage, @l_2 String unlimitedDownloadVersion) {
        super();
        this.isOnlySupportDownload = isOnlySupportDownload;
        this.manufacturerLimits = manufacturerLimits;
        this.systemVersionLimit = systemVersionLimit;
        this.manufacturerSystemLimitRule = manufacturerSystemLimitRule;
        this.unlimitedDownloadUrl = unlimitedDownloadUrl;
        this.unlimitedDownloadPackage = unlimitedDownloadPackage;
        this.unlimitedDownloadVersion = unlimitedDownloadVersion;
    }

    @m_2
    public final List<GameEntity.ManufacturerLimit> getManufacturerLimits() {
        return this.manufacturerLimits;
    }

    @l_2
    public final String getManufacturerSystemLimitRule() {
        return this.manufacturerSystemLimitRule;
    }

    @m_2
    public final GameEntity.SystemVersionLimit getSystemVersionLimit() {
        return this.systemVersionLimit;
    }

    @l_2
    public final String getUnlimitedDownloadPackage() {
        return this.unlimitedDownloadPackage;
    }

    @l_2
    public final String getUnlimitedDownloadUrl() {
        return this.unlimitedDownloadUrl;
    }

    @l_2
    public final String getUnlimitedDownloadVersion() {
        return this.unlimitedDownloadVersion;
    }

    public final boolean isOnlySupportDownload() {
        return this.isOnlySupportDownload;
    }
}
