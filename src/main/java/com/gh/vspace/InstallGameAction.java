/*
 * Installs a downloaded game file through the plugin bridge and records the outcome. execute first
 * sends a "game_install_began" extras map and tracking event, then calls getPluginInfo on the file
 * path. It then reports either completion with the elapsed time or failure with the error message
 * and status code. Afterwards it removes the path from both pending path sets on VHelper and
 * notifies VHelper of the package's new status. Each extras map ends with the plugin metadata
 * merged in.
 */
package com.gh.vspace;

import com.fenrovio.assistant.HaloApp;

import app.install2.VaInstallResult;
import app.plugin.host.PluginBridge;
import app.tracking.SensorsBridge;

import com.gh.download.DownloadEntity;

import json.JsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstallGameAction extends Lambda<Unit> implements Function0<Unit> {
    public final DownloadEntity $downloadEntity;
    public final String $path;

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public InstallGameAction(DownloadEntity downloadEntity, String path) {
        super(0);
        this.$downloadEntity = downloadEntity;
        this.$path = path;
    }

    public final void execute() {
        VHelper vHelper = VHelper.INSTANCE;
        // Metadata is fetched once, with a fixed version string, and merged into each extras map
        // below.
        Map pluginMeta = vHelper.getPluginBridge().getPluginMeta(HaloApp.getInstance().getGid(), HaloApp.getInstance().getOAID(), "5.47.1", HaloApp.getInstance().getChannel());
        // The start time marks the beginning of the duration, which is measured right after
        // getPluginInfo returns.
        long startMillis = System.currentTimeMillis();
        String gameId = this.$downloadEntity.getGameId();

        PluginBridge pluginBridge = vHelper.getPluginBridge();
        Map beganExtras = new LinkedHashMap();
        DownloadEntity downloadEntity = this.$downloadEntity;
        beganExtras.put("event", "game_install_began");
        beganExtras.put("game_id", gameId);
        String packageName = downloadEntity.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        beganExtras.put("package_name", packageName);
        // putAll runs last, so a metadata entry named "event" or "game_id" would replace the value
        // set above.
        beganExtras.putAll(pluginMeta);
        pluginBridge.setExtras(beganExtras);
        SensorsBridge.trackJsonEvent("GameInstallBegan", JsonBuilder.build(new GameInstallBeganJson(this.$downloadEntity, gameId)));
        // Its result decides the branch below: status 0 counts as success and any other value as
        // failure.
        final VaInstallResult installPrev = vHelper.getPluginBridge().getPluginInfo(this.$path);
        // Integer division truncates to whole seconds; for example, 2999 ms gives 2.
        final long installSeconds = (System.currentTimeMillis() - startMillis) / 1000;
        if (installPrev.getStatus() == 0) {
            PluginBridge completeBridge = vHelper.getPluginBridge();
            Map completeExtras = new LinkedHashMap();
            DownloadEntity completedEntity = this.$downloadEntity;
            completeExtras.put("event", "game_install_complete");
            completeExtras.put("game_id", gameId);
            String completedPackageName = completedEntity.getPackageName();
            Intrinsics.checkNotNullExpressionValue(completedPackageName, "getPackageName(...)");
            completeExtras.put("package_name", completedPackageName);
            completeExtras.put("install_time", String.valueOf(installSeconds));
            completeExtras.putAll(pluginMeta);
            completeBridge.setExtras(completeExtras);
            SensorsBridge.trackJsonEvent("GameInstallComplete", JsonBuilder.build(new GameInstallCompleteJson(this.$downloadEntity, gameId, installSeconds)));
        } else {
            // The failure path only sets extras carrying the error message and status code, and
            // sends no tracking event, unlike the began and complete outcomes.
            PluginBridge failBridge = vHelper.getPluginBridge();
            Map failExtras = new LinkedHashMap();
            DownloadEntity failedEntity = this.$downloadEntity;
            failExtras.put("event", "game_install_fail");
            // The failure map reads the game id from the entity again and requires it to be
            // non-null, while the other maps reuse the gameId read at the start.
            String failedGameId = failedEntity.getGameId();
            Intrinsics.checkNotNullExpressionValue(failedGameId, "getGameId(...)");
            failExtras.put("game_id", failedGameId);
            String failedPackageName = failedEntity.getPackageName();
            Intrinsics.checkNotNullExpressionValue(failedPackageName, "getPackageName(...)");
            failExtras.put("package_name", failedPackageName);
            failExtras.put("crash_message", String.valueOf(installPrev.getErrorMessage()));
            failExtras.put("code", String.valueOf(installPrev.getStatus()));
            failExtras.putAll(pluginMeta);
            failBridge.setExtras(failExtras);
        }
        Set mInstallingVaPathSet = vHelper.getPendingFilePaths();
        Intrinsics.checkNotNullExpressionValue(mInstallingVaPathSet, "access$getMInstallingVaPathSet(...)");
        String str = this.$path;
        // Removal holds the set's own monitor, so code that changes these sets elsewhere must lock
        // the same object for the two to exclude each other.
        synchronized (mInstallingVaPathSet) {
            vHelper.getPendingFilePaths().remove(str);
        }
        Set mLegacyInstallingVaPathSet = vHelper.getPendingPluginPaths();
        Intrinsics.checkNotNullExpressionValue(mLegacyInstallingVaPathSet, "access$getMLegacyInstallingVaPathSet(...)");
        String str2 = this.$path;
        synchronized (mLegacyInstallingVaPathSet) {
            vHelper.getPendingPluginPaths().remove(str2);
        }
        String packageName4 = this.$downloadEntity.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName4, "getPackageName(...)");
        // Runs for both outcomes, after the path is no longer pending, and passes the raw status,
        // so 0 means installed.
        vHelper.onGameStatusChanged(packageName4, installPrev.getStatus());
    }
}
