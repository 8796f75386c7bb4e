/*
 * Holds process-wide feature switches in static fields behind the single INSTANCE, so every caller
 * of the instance accessors sees the same values. init fills most of them from a remote game
 * config, and the setters can change them afterwards. The translate-service-installed flag is not
 * set by init; TranslateBridgeService sets it after an install attempt or when the install
 * broadcast arrives.
 */
package com.va.host.setting;

import com.elrozo.virtual.remote.GameConfigEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

public final class SettingManager {

    @NotNull
    public final static SettingManager INSTANCE = new SettingManager();

    private static boolean speedStatus;

    private static boolean googleStatus;

    private static boolean privacyProtection;

    @NotNull
    private static String archiveConfigUrl = "";

    private static boolean translateStatus;

    /**
     * Starts false and stays false until something calls setTranslateServiceInstalled, because
     * init leaves it alone.
     */
    private static boolean isTranslateServiceInstalled;

    public final boolean isTranslateServiceInstalled() {
        return isTranslateServiceInstalled;
    }

    public final void setTranslateServiceInstalled(boolean isTranslateServiceInstalled) {
        SettingManager.isTranslateServiceInstalled = isTranslateServiceInstalled;
    }

    public final boolean getSpeedStatus() {
        return speedStatus;
    }

    public final void setSpeedStatus(boolean speedStatus) {
        SettingManager.speedStatus = speedStatus;
    }

    /**
     * Calling init again overwrites each config-backed field, including values changed earlier
     * through the setters.
     */
    @JvmStatic
    public static final void init(@NotNull GameConfigEntity gameConfig) {
        Intrinsics.checkNotNullParameter(gameConfig, "gameConfig");
        speedStatus = gameConfig.getAcceleratorStatus();
        // The channel check runs after the config value is copied, so for the "GH_jzcs" channel
        // the accelerator switch ends up on even when the config reports it off.
        if (Intrinsics.areEqual(gameConfig.getHostChannel(), "GH_jzcs")) {
            speedStatus = true;
        }
        googleStatus = gameConfig.getGoogleStatus();
        privacyProtection = gameConfig.getPrivacyStatus();
        // The empty-string default is replaced by whatever the config returns here, and later
        // readers get that value.
        SettingManager.archiveConfigUrl = gameConfig.getArchiveConfigUrl();
        translateStatus = gameConfig.getTranslateStatus();
    }

    public final boolean getGoogleStatus() {
        return googleStatus;
    }

    public final void setGoogleStatus(boolean googleStatus) {
        SettingManager.googleStatus = googleStatus;
    }

    public final boolean getPrivacyProtection() {
        return privacyProtection;
    }

    public final void setPrivacyProtection(boolean privacyProtection) {
        SettingManager.privacyProtection = privacyProtection;
    }

    @NotNull
    public final String getArchiveConfigUrl() {
        return archiveConfigUrl;
    }

    public final void setArchiveConfigUrl(@NotNull String archiveConfigUrl) {
        // Kotlin's generated null check: passing null throws at once instead of storing null in a
        // field marked non-null.
        Intrinsics.checkNotNullParameter(archiveConfigUrl, "<set-?>");
        SettingManager.archiveConfigUrl = archiveConfigUrl;
    }

    public final boolean getTranslateStatus() {
        return translateStatus;
    }

    private SettingManager() {
    }

}
