/*
 * Decides what a game's download button says and applies it, and derives related data for games.
 * updateButton sends work to a light IO executor, where getButtonText reads install caches,
 * download tasks, plugin and simulator state for the game's single APK and picks one label; the
 * result is then posted to the main executor and applied by applyButtonState, which also switches
 * the button style. getLimitedRule combines a manufacturer match and a system version range into
 * Unlimited, NoDownload or BackupOnly rules, while getCollectionEntity and buildGameUpdate
 * assemble collection and update entities from a GameEntity.
 */
package app.analytics;

import com.gh.common.util.PackageHelper;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.data.GameInstallCache;
import app.download4.DownloadManager;
import app.emulator.SimulatorGameManager;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.ApkLink;
import com.gh.gamecenter.feature.entity.GameCollectionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameLimitedRuleEntity;
import com.gh.gamecenter.feature.entity.LimitedRule;
import com.gh.gamecenter.feature.entity.PluginLocation;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.vspace.VHelper;

import device.DeviceInfo;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import core.AppExecutors;

import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import settings.AppSettings;

import io.github.g00fy2.versioncompare.Version;

@SourceDebugExtension("SMAP\nGameUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameUtils.kt\ncom/gh/common/util/GameUtils\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,513:1\n1747#2,3:514\n*S KotlinDebug\n*F\n+ 1 GameUtils.kt\ncom/gh/common/util/GameUtils\n*L\n410#1:514,3\n*E\n")
public final class GameUtils {
    /**
     * Shared instance through which the non-static members are called, for example by
     * updateButtonDefault.
     */
    @NotNull
    public static final GameUtils INSTANCE = new GameUtils();

    /**
     * Must run off the main thread. The label is chosen from counters gathered per APK, by
     * priority install, pluggable, update, launch, trial, quick play, then check, smooth or
     * download. With no APK the loop is skipped, all counters stay zero and the result falls
     * through to the trial, quick play, check, smooth or download labels.
     */
    @JvmStatic
    @WorkerThread
    @NotNull
    public static final String getButtonText(@NotNull Context context, @NotNull GameEntity gameEntity, boolean isDetailDownloadPage, boolean useSmoothEntrance, @Nullable PluginLocation locatePluginList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        // Games with more than one APK get an empty label, so the loop below handles at most one
        // APK.
        if (gameEntity.getApk().size() > 1) {
            return "";
        }
        boolean simulatorLaunched = false;
        boolean emulatorInstalled = false;
        boolean useSmooth = false;
        int installCount = 0;
        int launchCount = 0;
        DownloadEntity downloadEntity = null;
        int pluggableCount = 0;
        int updateCount = 0;
        apkLoop:
        for (ApkEntity apkEntity : gameEntity.getApk()) {
            boolean installed;
            if (gameEntity.isCheckedByPackageList()) {
                installed = PackageHelper.INSTANCE.getFilteredPackages().contains(apkEntity.getPackageNameText());
            } else {
                installed = GameInstallCache.isInstalled(apkEntity.getPackageNameText());
            }
            SettingsEntity loadSettings = AppSettings.loadSettings();
            if (loadSettings != null && gameEntity.getApk().size() > 1) {
                for (String ignoredPackage : loadSettings.getIgnoredInstalledPackageList()) {
                    if (Intrinsics.areEqual(ignoredPackage, apkEntity.getPackageNameText())) {
                        continue apkLoop;
                    }
                }
            }
            // Two candidate tasks: the download manager's task for the game, and VHelper's entry
            // for the game id and package; which one is used depends on useSmooth and the page.
            DownloadEntity taskByEntity = DownloadManager.getManager().getTaskByEntity(gameEntity);
            downloadEntity = VHelper.findDownloadEntity(gameEntity.getId(), apkEntity.getPackageNameText());
            // useSmooth is forced on by the caller's flag; on the detail page it follows the
            // game's smooth type only when a VHelper entry exists or the package is not installed,
            // and it is off everywhere else.
            if (useSmoothEntrance) {
                useSmooth = true;
            } else if (isDetailDownloadPage && (downloadEntity != null || !installed)) {
                useSmooth = gameEntity.isSmoothDownloadType();
            } else {
                useSmooth = false;
            }
            // A VHelper entry is kept only in smooth mode; otherwise the manager task replaces it,
            // except off the detail page where a dual-download task of the other kind (vgame when
            // not smooth for special games, local when smooth) is dropped to null.
            if (!useSmooth || downloadEntity == null) {
                if (!isDetailDownloadPage) {
                    if (!useSmooth && gameEntity.isSpecialType() && taskByEntity != null && ExtensionsKt.isDualDownloadVgame(taskByEntity)) {
                        downloadEntity = null;
                    } else if (useSmooth && taskByEntity != null && ExtensionsKt.isDualDownloadLocal(taskByEntity)) {
                        downloadEntity = null;
                    } else {
                        downloadEntity = taskByEntity;
                    }
                } else {
                    downloadEntity = taskByEntity;
                }
            }
            // Only the first matching state counts: a finished task adds to installCount even if
            // it is also pluggable or an update.
            if (downloadEntity != null) {
                if (downloadEntity.getStatus() == DownloadStatus.done) {
                    installCount++;
                } else if (downloadEntity.isPluggable()) {
                    pluggableCount++;
                } else if (downloadEntity.isUpdate()) {
                    updateCount++;
                }
            }
            // Smooth mode looks up pending updates by game id, otherwise by the update-check id;
            // this may add to updateCount a second time, which is harmless because only zero
            // versus non-zero is read later.
            if (GameInstallCache.INSTANCE.hasPendingUpdate(useSmooth ? gameEntity.getId() : gameEntity.getUpdateCheckId(), apkEntity.getPackageNameText(), useSmooth)) {
                updateCount++;
            }
            installedCheck:
            {
                if (installed) {
                    // gh_id is read from the installed package's metadata to decide below whether
                    // the installed app belongs to this game: no gh_id, a gh_id equal to the game
                    // id, or a skipped check all count as launchable.
                    Object metaDataValue = PackageUtils.getMetaDataValue(context, apkEntity.getPackageNameText(), "gh_id");
                    if (!TextUtils.isEmpty(apkEntity.getGhVersionValue()) && !PackageUtils.isSignatureVerifyBypassed(context, apkEntity.getPackageNameText())) {
                        // locatePluginList must be non-null whenever an installed APK has a gh
                        // version and signature verification is not bypassed, otherwise
                        // checkNotNull throws.
                        Intrinsics.checkNotNull(locatePluginList);
                        if (apkEntity.isPluginEnabled(locatePluginList)) {
                            // A pluggable package is not counted as launchable
                            pluggableCount++;
                            break installedCheck;
                        }
                    }
                    if (metaDataValue == null || Intrinsics.areEqual(metaDataValue, gameEntity.getId()) || gameEntity.isGhIdCheckSkipped()) {
                        launchCount++;
                    }
                }
            }
            // For simulator games a launchable local download of this APK's URL counts as launch
            // when the simulator's own APK is installed, else as install; emulatorInstalled is set
            // whether or not such a download exists.
            if (SimulatorGameManager.isSimulatorGame(gameEntity)) {
                emulatorInstalled = SimulatorGameManager.isRetroEmuInstalled(context);
                if (SimulatorGameManager.findLaunchableDownload(apkEntity.getUrlValue()) != null && gameEntity.getSimulator() != null) {
                    SimulatorEntity simulator = gameEntity.getSimulator();
                    Intrinsics.checkNotNull(simulator);
                    ApkEntity apkOrNull = simulator.getApk();
                    Intrinsics.checkNotNull(apkOrNull);
                    if (PackageUtils.isPackageInstalled(context, apkOrNull.getPackageNameText())) {
                        launchCount++;
                        simulatorLaunched = true;
                        continue;
                    }
                    installCount++;
                }
            }
        }
        // Reads as (!simulatorLaunched && !emulatorInstalled) || installCount == 0; when it is
        // false, meaning a simulator is launched or installed and installCount is non-zero, the
        // button says launch directly. Example: a simulator game with the emulator installed and
        // installCount above zero gets the launch label.
        if (!simulatorLaunched && !emulatorInstalled || installCount == 0) {
            // In smooth mode a native install never yields launch: launch shows only when
            // installCount is non-zero, a download entity exists and its package is installed in
            // the plugin, and then it replaces install.
            if (useSmooth) {
                if (installCount == 0 || downloadEntity == null || !VHelper.isInstalledInPlugin(downloadEntity.getPackageName())) {
                    launchCount = 0;
                } else {
                    launchCount = 1;
                    installCount = 0;
                }
            } else if (gameEntity.isSpecialType() && launchCount != 0 && installCount != 0 && downloadEntity != null && !downloadEntity.isUpdate()) {
                installCount = 0;
            }
            String buttonText;
            // Worked case: one non-smooth APK, installed with a matching gh_id, no task and no
            // pending update gives launchCount 1 and all else 0, so the label is launch.
            if (installCount != 0) {
                buttonText = context.getString(R.string.install);
                Intrinsics.checkNotNull(buttonText);
            } else if (pluggableCount != 0 && !SimulatorGameManager.isSimulatorGame(gameEntity)) {
                buttonText = context.getString(R.string.pluggable);
                Intrinsics.checkNotNull(buttonText);
            } else if (updateCount != 0 && !SimulatorGameManager.isSimulatorGame(gameEntity)) {
                buttonText = context.getString(R.string.update);
                Intrinsics.checkNotNull(buttonText);
            } else if (launchCount != 0) {
                buttonText = context.getString(R.string.launch);
                Intrinsics.checkNotNull(buttonText);
            } else if (Intrinsics.areEqual("demo", gameEntity.getDownloadStatus2())) {
                buttonText = context.getString(R.string.attempt);
                Intrinsics.checkNotNull(buttonText);
            } else if (gameEntity.isMiniGame() && Intrinsics.areEqual(gameEntity.getMiniGameCategory(), "wechat_game")) {
                buttonText = context.getString(R.string.quick_play);
                Intrinsics.checkNotNull(buttonText);
            } else {
                // With nothing to launch or install, a NoDownload limited rule shows check ahead
                // of smooth or download.
                if (gameEntity.getLimitedRule() instanceof LimitedRule.NoDownload) {
                    buttonText = context.getString(R.string.check);
                } else if (useSmooth) {
                    buttonText = context.getString(R.string.smooth);
                } else {
                    buttonText = context.getString(R.string.download);
                }
                Intrinsics.checkNotNull(buttonText);
            }
            return buttonText;
        }
        String buttonText = context.getString(R.string.launch);
        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
        return buttonText;
    }

    /**
     * Returns the first collection listing packageName, after storing in it an ordered APK list
     * via setSaveApkEntity; returns null when no collection lists the package. The collection
     * object is changed in place, so repeated calls overwrite its saved list.
     */
    @JvmStatic
    @Nullable
    public static final GameCollectionEntity getCollectionEntity(@NotNull GameEntity gameEntity, @Nullable String packageName) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        for (GameCollectionEntity gameCollectionEntity : gameEntity.getCollection()) {
            if (CollectionsKt.contains(gameCollectionEntity.getPackagesOrEmpty(), packageName)) {
                ArrayList<ApkEntity> arrayList = new ArrayList<>();
                // Keeps the collection's package order; each package takes the first APK with that
                // name, and packages without an APK are skipped.
                for (String collectionPackage : gameCollectionEntity.getPackagesOrEmpty()) {
                    for (ApkEntity apkEntity : gameEntity.getApk()) {
                        if (Intrinsics.areEqual(collectionPackage, apkEntity.getPackageNameText())) {
                            arrayList.add(apkEntity);
                            break;
                        }
                    }
                }
                ArrayList<ApkLink> apkLinks = gameEntity.getApkLink();
                if (apkLinks != null) {
                    for (ApkLink apkLink : apkLinks) {
                        if (Intrinsics.areEqual(apkLink.getCollection(), gameCollectionEntity.getId())) {
                            // A placeholder APK that only carries the link, so links can sit in
                            // the same list as real APKs.
                            ApkEntity linkApk = new ApkEntity(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741823, null);
                            linkApk.setApkLink(apkLink);
                            // sort is a target index: with two APKs, sort 1 inserts between them
                            // while sort 2 or 5 appends at the end.
                            if (arrayList.size() > apkLink.getSort()) {
                                arrayList.add(apkLink.getSort(), linkApk);
                            } else {
                                arrayList.add(linkApk);
                            }
                        }
                    }
                }
                gameCollectionEntity.setSaveApkEntity(arrayList);
                return gameCollectionEntity;
            }
        }
        return null;
    }

    /**
     * Default-argument entry to updateButton: when bit 0x10 of mask is set, the listener passed in
     * is ignored and null is used instead.
     */
    public static void updateButtonDefault(GameUtils gameUtils, Context context, GameEntity gameEntity, DownloadButton downloadBtn, PluginLocation location, DownloadButton.TextCallback onStatusChangeListener, int mask, Object marker) {
        gameUtils.updateButton(context, gameEntity, downloadBtn, location, (mask & 0x10) != 0 ? null : onStatusChangeListener);
    }

    /**
     * Runs on the IO executor: computes the label as for a detail page without smooth entrance,
     * then posts applyButtonState to the main executor so the button is only touched there.
     */
    public static final void refreshButtonAsync(Context context, GameEntity gameEntity, PluginLocation location, final DownloadButton downloadBtn, final DownloadButton.TextCallback onStatusChangeListener) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(gameEntity, "$gameEntity");
        Intrinsics.checkNotNullParameter(downloadBtn, "$downloadBtn");
        final String status = getButtonText(context, gameEntity, true, false, location);
        AppExecutors.mainExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                GameUtils.applyButtonState(downloadBtn, status, context, gameEntity, onStatusChangeListener);
            }
        });
    }

    public static final void applyButtonState(DownloadButton downloadBtn, String status, Context context, GameEntity gameEntity, DownloadButton.TextCallback onStatusChangeListener) {
        Intrinsics.checkNotNullParameter(downloadBtn, "$downloadBtn");
        Intrinsics.checkNotNullParameter(status, "$status");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(gameEntity, "$gameEntity");
        downloadBtn.setText(status);
        // The pluggable state is recognised by comparing with the localised pluggable string, so
        // the label text itself carries the state from getButtonText.
        if (Intrinsics.areEqual(context.getString(R.string.pluggable), status)) {
            downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.PLUGIN);
            String pluginDesc = gameEntity.getPluginDesc();
            // The plugin description is cut to three characters before a fixed suffix character is
            // appended; for "abcdef" the text becomes "abc" plus that suffix.
            if (pluginDesc.length() > 3) {
                pluginDesc = pluginDesc.substring(0, 3);
                Intrinsics.checkNotNullExpressionValue(pluginDesc, "substring(...)");
            }
            downloadBtn.setText(pluginDesc + "\u5316");
        } else {
            downloadBtn.setButtonStyle(DownloadButton.ButtonStyle.NORMAL);
        }
        if (onStatusChangeListener != null) {
            // The listener gets the button's final text, after any plugin rewrite.
            onStatusChangeListener.onText(downloadBtn.getText());
        }
    }

    /**
     * True only for a game with exactly one APK: mode 2 always plays, mode 1 never, and mode 3
     * plays when a VHelper entry exists and the package is not installed, or when the game is
     * smooth type and either the package is uninstalled or a VHelper entry exists. Installed
     * without a VHelper entry gives false, as do other modes.
     */
    @JvmStatic
    public static final boolean isSingleApkPlayable(@NotNull GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        if (gameEntity.getApk().size() == 1) {
            int playMode = gameEntity.getDownloadButtonMode();
            if (playMode != 1) {
                if (playMode == 2) {
                    return true;
                }
                if (playMode == 3) {
                    String packageNameText = CollectionsKt.first(gameEntity.getApk()).getPackageNameText();
                    boolean isInstalled = GameInstallCache.isInstalled(packageNameText);
                    boolean hasVGameDownload = VHelper.findDownloadEntity(gameEntity.getId(), packageNameText) != null;
                    if (isInstalled && hasVGameDownload) {
                        return gameEntity.isSmoothDownloadType();
                    }
                    if (!isInstalled) {
                        if (hasVGameDownload) {
                            return true;
                        }
                        return gameEntity.isSmoothDownloadType();
                    }
                }
            }
        }
        return false;
    }

    /**
     * No rule text or no APK means Unlimited. A rule text containing "or" in any case needs only
     * one of the manufacturer and system version limits to apply; otherwise both must apply.
     * Example: a matching manufacturer with an in-range version gives a manufacturer-limited rule
     * under "or" and Unlimited otherwise.
     */
    @NotNull
    public final LimitedRule getLimitedRule(@NotNull Context context, @NotNull GameLimitedRuleEntity limitedRuleEntity, @Nullable ApkEntity apkEntity) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(limitedRuleEntity, "limitedRuleEntity");
        String manufacturerSystemLimitRule = limitedRuleEntity.getManufacturerSystemLimitRule();
        if (!StringsKt.isBlank(manufacturerSystemLimitRule) && apkEntity != null) {
            boolean isManufacturerLimited = isManufacturerLimited(limitedRuleEntity);
            Pair<Boolean, String> checkSystemVersion = checkSystemVersion(context, limitedRuleEntity);
            boolean isSystemVersionLimited = checkSystemVersion.component1().booleanValue();
            String limitDescription = checkSystemVersion.component2();
            if (StringsKt.contains(manufacturerSystemLimitRule, "or", true)) {
                return getSystemVersionRule(limitedRuleEntity, apkEntity, isManufacturerLimited, isSystemVersionLimited, limitDescription);
            }
            return getManufacturerRule(limitedRuleEntity, apkEntity, isManufacturerLimited, isSystemVersionLimited);
        }
        return LimitedRule.Unlimited.INSTANCE;
    }

    /**
     * Limited when any non-blank entry equals Build.MANUFACTURER exactly, case included; a null or
     * empty list means not limited.
     */
    public final boolean isManufacturerLimited(GameLimitedRuleEntity limitedRuleEntity) {
        List<GameEntity.ManufacturerLimit> manufacturerLimits = limitedRuleEntity.getManufacturerLimits();
        if (manufacturerLimits == null) {
            manufacturerLimits = CollectionsKt.emptyList();
        }
        if (manufacturerLimits.isEmpty()) {
            return false;
        }
        for (GameEntity.ManufacturerLimit manufacturerLimit : manufacturerLimits) {
            if (!StringsKt.isBlank(manufacturerLimit.getManufacturer()) && Intrinsics.areEqual(Build.MANUFACTURER, manufacturerLimit.getManufacturer())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether this device's system version is outside the configured bounds, paired with
     * the matching description; both bounds are inclusive. With no bounds it returns false and an
     * empty description.
     */
    public final Pair<Boolean, String> checkSystemVersion(Context context, GameLimitedRuleEntity limitedRuleEntity) {
        GameEntity.SystemVersionLimit systemVersionLimit = limitedRuleEntity.getSystemVersionLimit();
        String minVersion;
        if (systemVersionLimit == null || (minVersion = systemVersionLimit.getMinVersion()) == null) {
            minVersion = "";
        }
        String maxVersion;
        if (systemVersionLimit == null || (maxVersion = systemVersionLimit.getMaxVersion()) == null) {
            maxVersion = "";
        }
        if (StringsKt.isBlank(minVersion) && StringsKt.isBlank(maxVersion)) {
            return TuplesKt.to(Boolean.FALSE, "");
        }
        Version versionChecker = new Version(DeviceInfo.INSTANCE.getSystemVersion());
        Pair<Boolean, String> result;
        if (!StringsKt.isBlank(minVersion) && !StringsKt.isBlank(maxVersion)) {
            // Example: min 8, max 10 and a device on 11 gives isAtLeast true but neither lower
            // than nor equal to 10, so inRange is false and the result is limited.
            boolean inRange = versionChecker.isAtLeast(minVersion) && (versionChecker.isLowerThan(maxVersion) || versionChecker.isEqual(maxVersion));
            String description = context.getString(R.string.system_version_range_limited_description, minVersion, maxVersion);
            Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
            result = TuplesKt.to(!inRange, description);
        } else if (!StringsKt.isBlank(minVersion)) {
            // Only a minimum: limited when the device is below it.
            boolean isAtLeastOnly = versionChecker.isAtLeast(minVersion);
            String description = context.getString(R.string.system_version_min_limited_description, minVersion);
            Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
            result = TuplesKt.to(!isAtLeastOnly, description);
        } else if (!StringsKt.isBlank(maxVersion)) {
            // Only a maximum: limited when the device is above it.
            boolean isAtMost = versionChecker.isLowerThan(maxVersion) || versionChecker.isEqual(maxVersion);
            String description = context.getString(R.string.system_version_max_limited_description, maxVersion);
            Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
            result = TuplesKt.to(!isAtMost, description);
        } else {
            result = TuplesKt.to(Boolean.FALSE, "");
        }
        return result;
    }

    /**
     * Gives BackupOnly, a copy of apkEntity built with the unlimited package, URL and version,
     * only when all three are non-blank and the rule allows download only; otherwise NoDownload
     * with the given description.
     */
    public final LimitedRule buildLimitedRule(GameLimitedRuleEntity limitedRuleEntity, ApkEntity apkEntity, String description) {
        if (!StringsKt.isBlank(limitedRuleEntity.getUnlimitedDownloadUrl()) && !StringsKt.isBlank(limitedRuleEntity.getUnlimitedDownloadPackage()) && !StringsKt.isBlank(limitedRuleEntity.getUnlimitedDownloadVersion()) && limitedRuleEntity.isOnlySupportDownload()) {
            return new LimitedRule.BackupOnly(ApkEntity.copyWithDefaults(apkEntity, limitedRuleEntity.getUnlimitedDownloadPackage(), null, null, limitedRuleEntity.getUnlimitedDownloadUrl(), null, limitedRuleEntity.getUnlimitedDownloadVersion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741782, null));
        }
        return new LimitedRule.NoDownload(description);
    }

    /**
     * Copies display fields from the game and download fields from the APK into a new update
     * entity, always marked pluggable; currentVersion is the version name of the package installed
     * on this device. getCollectionEntity also updates the collection's saved APK list.
     */
    @NotNull
    public final GameUpdateEntity buildGameUpdate(@NotNull GameEntity gameEntity, @NotNull ApkEntity apkEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        Intrinsics.checkNotNullParameter(apkEntity, "apkEntity");
        GameUpdateEntity gameUpdateEntity = new GameUpdateEntity();
        gameUpdateEntity.setId(gameEntity.getId());
        gameUpdateEntity.setIcon(gameEntity.getIcon());
        gameUpdateEntity.setName(gameEntity.getName());
        gameUpdateEntity.setRawIcon(gameEntity.getRawIcon());
        gameUpdateEntity.setIconSubscript(gameEntity.getIconSubscript());
        gameUpdateEntity.setBrief(gameEntity.getBrief());
        gameUpdateEntity.setPackageName(apkEntity.getPackageNameText());
        gameUpdateEntity.setSize(apkEntity.getSizeValue());
        gameUpdateEntity.setVersion(apkEntity.getVersionString());
        gameUpdateEntity.setGhVersion(apkEntity.getGhVersionValue());
        gameUpdateEntity.setUrl(apkEntity.getUrlValue());
        gameUpdateEntity.setPlatform(apkEntity.getPlatformOrDefault());
        gameUpdateEntity.setEtag(apkEntity.getEtagValue());
        gameUpdateEntity.setPluggable(true);
        gameUpdateEntity.setTagStyle(gameEntity.getTagStyle());
        gameUpdateEntity.setCategory(gameEntity.getCategory());
        gameUpdateEntity.setPlugin(apkEntity.getPluginText());
        gameUpdateEntity.setDownloadTip(gameEntity.getDownloadTip());
        gameUpdateEntity.setLabel(gameEntity.getLabel());
        gameUpdateEntity.setPluginDesc(gameEntity.getPluginDesc());
        gameUpdateEntity.setFormat(apkEntity.getFormatText());
        gameUpdateEntity.setCurrentVersion(PackageUtils.getPackageVersionName(apkEntity.getPackageNameText()));
        gameUpdateEntity.setMiniGameType(gameEntity.getMiniGameCategory());
        GameCollectionEntity collectionEntity = getCollectionEntity(gameEntity, apkEntity.getPackageNameText());
        if (collectionEntity != null) {
            gameUpdateEntity.setCollection(collectionEntity);
        }
        return gameUpdateEntity;
    }

    /**
     * Used when both limits must apply; the description is always the manufacturer one, even
     * though the version limit also matched.
     */
    public final LimitedRule getManufacturerRule(GameLimitedRuleEntity limitedRuleEntity, ApkEntity apkEntity, boolean isManufacturerLimited, boolean isSystemVersionLimited) {
        if (isManufacturerLimited && isSystemVersionLimited) {
            return buildLimitedRule(limitedRuleEntity, apkEntity, ExtensionsKt.getStringRes(R.string.manufacturer_limited_description));
        }
        return LimitedRule.Unlimited.INSTANCE;
    }

    /**
     * Used when either limit suffices; a manufacturer match wins and its description is used
     * before the version description is considered.
     */
    public final LimitedRule getSystemVersionRule(GameLimitedRuleEntity limitedRuleEntity, ApkEntity apkEntity, boolean isManufacturerLimited, boolean isSystemVersionLimited, String systemVersionLimitedDescription) {
        if (isManufacturerLimited) {
            return buildLimitedRule(limitedRuleEntity, apkEntity, ExtensionsKt.getStringRes(R.string.manufacturer_limited_description));
        }
        if (isSystemVersionLimited) {
            return buildLimitedRule(limitedRuleEntity, apkEntity, systemVersionLimitedDescription);
        }
        return LimitedRule.Unlimited.INSTANCE;
    }

    /**
     * Removes, in place, from excludeGames every game whose id also appears in others, and returns
     * that same list; null or empty input on either side returns excludeGames unchanged.
     * excludeGames must therefore be mutable.
     */
    @Nullable
    public final List<GameEntity> excludeGames(@Nullable List<GameEntity> others, @Nullable List<GameEntity> excludeGames) {
        int index = 0;
        if (others != null && !others.isEmpty() && excludeGames != null && !excludeGames.isEmpty()) {
            for (; index < excludeGames.size(); index++) {
                String id = excludeGames.get(index).getId();
                for (GameEntity gameEntity : others) {
                    if (Intrinsics.areEqual(id, gameEntity.getId())) {
                        excludeGames.remove(index);
                        // Stepping back after a removal revisits the element that shifted into
                        // this index; at index 0 it becomes -1 and the loop increment restores 0.
                        index--;
                        break;
                    }
                }
            }
        }
        return excludeGames;
    }

    /**
     * getButtonText is a worker-thread method, so the work starts on the light IO executor and the
     * button is changed later on the main executor; the call returns before the text changes.
     */
    public final void updateButton(@NotNull Context context, @NotNull GameEntity gameEntity, @NotNull DownloadButton downloadBtn, @Nullable PluginLocation location, @Nullable DownloadButton.TextCallback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        Intrinsics.checkNotNullParameter(downloadBtn, "downloadBtn");
        AppExecutors.lightWeightIoExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                GameUtils.refreshButtonAsync(context, gameEntity, location, downloadBtn, listener);
            }
        });
    }

    /**
     * The block page's seen-games filter of a subject that carries a filter.
     */
    public static final class SubjectFilter {
        /**
         * Holds only a static method and is not instantiated.
         */
        private SubjectFilter() {
        }

        /**
         * Removes, in place, the games whose id an earlier subject already placed (seenIds). No file
         * gives the filter's values, so any non-null filter asks for this.
         */
        public static void filterGames(@NotNull List<GameEntity> games, @NotNull Set<String> seenIds, @NotNull String filter) {
            // Removal goes through the iterator, which keeps the traversal valid; games must allow
            // removal.
            Iterator<GameEntity> iterator = games.iterator();
            while (iterator.hasNext()) {
                if (seenIds.contains(iterator.next().getId())) {
                    iterator.remove();
                }
            }
        }
    }
}
