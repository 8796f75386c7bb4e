/*
 * Installs the file at a path into the virtual space and records analytics around the install. It
 * builds common parameters once, logs a began event to both the repository and LogUtils, and runs
 * the install synchronously on the caller's thread. It then logs a complete or fail event
 * according to the result code. Afterwards it removes the path from two pending-path sets on
 * VHelper, each under its own lock, and passes the result code to VHelper.notifyPackageStatus.
 */
package com.gh.vspace;

import com.fenrovio.assistant.HaloApp;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import json.JsonUtils;

import log.LogUtils;

import com.gh.download.DownloadEntity;

import plugin.VPluginManager;

import result.InstallResult;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstallVaAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final DownloadEntity downloadEntity;
    public final String path;

    public InstallVaAction(DownloadEntity downloadEntity, String path) {
        super(0);
        this.downloadEntity = downloadEntity;
        this.path = path;
    }

    @Override
    public Unit invoke() {
        install();
        return Unit.INSTANCE;
    }

    public final void install() {
        VHelper vHelper = VHelper.INSTANCE;
        VPluginManager vGameRepository = vHelper.getVSpaceRepository();
        String gid = HaloApp.getInstance().getGid();
        Intrinsics.checkNotNullExpressionValue(gid, "getGid(...)");
        String oaid = HaloApp.getInstance().getOAID();
        Intrinsics.checkNotNullExpressionValue(oaid, "getOAID(...)");
        String channel = HaloApp.getInstance().getChannel();
        Intrinsics.checkNotNullExpressionValue(channel, "getChannel(...)");
        // The same common map is appended last to all three event maps. Because putAll runs after
        // the event keys, a common key with the same name as an event key would overwrite it.
        Map<String, String> commonParams = vGameRepository.buildCommonParams(gid, oaid, "5.40.2", channel);
        // Timing starts before the began event is logged, so the measured duration includes that
        // logging as well as the install.
        long startTime = System.currentTimeMillis();
        String gameId = this.downloadEntity.getGameId();
        VPluginManager vSpaceRepository = vHelper.getVSpaceRepository();
        // LinkedHashMap keeps insertion order, so keys appear in this order: event, game_id,
        // package_name, then the common parameters.
        Map<String, String> beganEvent = new LinkedHashMap();
        DownloadEntity entity = this.downloadEntity;
        beganEvent.put("event", "game_install_began");
        // A null game id stops here, before anything is logged or installed.
        Intrinsics.checkNotNull(gameId);
        beganEvent.put("game_id", gameId);
        String packageName = entity.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        beganEvent.put("package_name", packageName);
        beganEvent.putAll(commonParams);
        vSpaceRepository.logEvent(beganEvent);
        LogUtils.logEvent("GameInstallBegan", JsonUtils.json(new GameInstallBeganJsonBuilder(this.downloadEntity, gameId)));
        InstallResult result = vHelper.getVSpaceRepository().install(this.path);
        // Integer division truncates to whole seconds. For example, 2999 ms gives 2, and anything
        // under 1000 ms gives 0.
        long timeCost = (System.currentTimeMillis() - startTime) / 1000;
        // Only code 0 counts as success; every other code, negative ones included, takes the fail
        // branch.
        if (result.getCode() == 0) {
            VPluginManager vSpaceRepository2 = vHelper.getVSpaceRepository();
            Map<String, String> completeEvent = new LinkedHashMap();
            DownloadEntity entity2 = this.downloadEntity;
            completeEvent.put("event", "game_install_complete");
            completeEvent.put("game_id", gameId);
            String packageName2 = entity2.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName2, "getPackageName(...)");
            completeEvent.put("package_name", packageName2);
            completeEvent.put("install_time", String.valueOf(timeCost));
            completeEvent.putAll(commonParams);
            vSpaceRepository2.logEvent(completeEvent);
            // Success is mirrored to LogUtils, while the fail branch reports only to the
            // repository.
            LogUtils.logEvent("GameInstallComplete", JsonUtils.json(new GameInstallCompleteJsonBuilder(this.downloadEntity, gameId, timeCost)));
        } else {
            VPluginManager vSpaceRepository3 = vHelper.getVSpaceRepository();
            Map<String, String> failEvent = new LinkedHashMap();
            DownloadEntity entity3 = this.downloadEntity;
            failEvent.put("event", "game_install_fail");
            // The fail event reads the game id from the entity again rather than reusing the value
            // checked above.
            String gameId2 = entity3.getGameId();
            Intrinsics.checkNotNullExpressionValue(gameId2, "getGameId(...)");
            failEvent.put("game_id", gameId2);
            String packageName3 = entity3.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName3, "getPackageName(...)");
            failEvent.put("package_name", packageName3);
            // String.valueOf turns a null crash message into the text "null".
            failEvent.put("crash_message", String.valueOf(result.getCrashMessage()));
            failEvent.put("code", String.valueOf(result.getCode()));
            failEvent.putAll(commonParams);
            vSpaceRepository3.logEvent(failEvent);
        }
        // Both sets are cleared whatever the result, so a failed path does not stay marked as
        // pending. Each lock is taken on the set object itself, so other code touching a set must
        // synchronize on that same object.
        Set mInstallingVaPathSet = VHelper.access$getPendingFilePaths(vHelper);
        Intrinsics.checkNotNullExpressionValue(mInstallingVaPathSet, "access$getMInstallingVaPathSet(...)");
        String pathKey = this.path;
        synchronized (mInstallingVaPathSet) {
            VHelper.access$getPendingFilePaths(vHelper).remove(pathKey);
        }
        Set mLegacyInstallingVaPathSet = VHelper.access$getPendingPluginPaths(vHelper);
        Intrinsics.checkNotNullExpressionValue(mLegacyInstallingVaPathSet, "access$getMLegacyInstallingVaPathSet(...)");
        String legacyPathKey = this.path;
        synchronized (mLegacyInstallingVaPathSet) {
            VHelper.access$getPendingPluginPaths(vHelper).remove(legacyPathKey);
        }
        String packageName4 = this.downloadEntity.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName4, "getPackageName(...)");
        // Status is reported only after both sets have been cleared.
        vHelper.notifyPackageStatus(packageName4, result.getCode());
    }
}
