/*
 * Updates shared static flags on VHelper in response to connection events. onRetry counts retries
 * in pluginState. onConnected flushes the pending install paths and disconnects the remote
 * installer. onDisconnected resets the counter and the ready and startup flags, so the next
 * connection starts fresh. startupDone lets the ready-or-bind step in onConnected run once per
 * connection cycle, until onDisconnected clears it.
 */
package com.gh.vspace;

import com.gh.gamecenter.entity.VSetting;

import connection.ConnectionCallback;
import app.resources2.RemoteInstallerClient;
import settings.AppSettings;
import core.ThreadUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nVHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VHelper.kt\ncom/gh/vspace/VHelper$connectService$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,2440:1\n1855#2,2:2441\n*S KotlinDebug\n*F\n+ 1 VHelper.kt\ncom/gh/vspace/VHelper$connectService$1\n*L\n392#1:2441,2\n*E\n"})
public final class ConnectServiceListener implements ConnectionCallback {
    // Passed unchanged to VHelper.onServiceConnected when the link drops.
    public final boolean isLegacy;

    public ConnectServiceListener(boolean isLegacy) {
        this.isLegacy = isLegacy;
    }

    @Override
    public void onRetry(int time) {
        // The count persists across retries and is zeroed only in onDisconnected; for example,
        // retries 3 and 6 trigger a launch, while 1, 2, 4 and 5 do not.
        VHelper.pluginState = VHelper.pluginState + 1;
        // Every third retry launches the configured VA package
        if (VHelper.pluginState % 3 == 0) {
            VSetting setting = AppSettings.loadVSettings();
            // With no stored settings a null config is passed on, and LaunchVaArchAction then
            // launches with a null package name.
            VSetting.Va va = setting != null ? setting.getVa() : null;
            ThreadUtils.runOnMainThread(new LaunchVaArchAction(va));
        }
    }

    @Override
    public void onConnected(int connectCode) {
        VHelper vHelper = VHelper.INSTANCE;

        VHelper.pluginEnabled = false;
        Iterable $this$forEach$iv = vHelper.getPendingPluginPaths();
        Intrinsics.checkNotNullExpressionValue($this$forEach$iv, "access$getMLegacyInstallingVaPathSet(...)");
        // Paths in the plugin-path set are first dropped from the file-path set, and then the
        // plugin-path set itself is emptied.
        for (Object element$iv : $this$forEach$iv) {
            String path = (String) element$iv;
            VHelper.INSTANCE.getPendingFilePaths().remove(path);
        }
        vHelper.getPendingPluginPaths().clear();
        RemoteInstallerClient.getInstance().disconnect();
        // A second onConnected before any disconnect skips this block, because startupDone stays
        // true until onDisconnected clears it.
        if (!VHelper.startupDone) {
            VHelper.startupDone = true;
            // With no launch pending the space is only marked ready; otherwise the service is
            // bound again through the default-argument helper.
            if (!VHelper.pendingLaunch) {
                VHelper.vspaceReady = true;
            } else {
                VHelper.bindVaService$default(vHelper, false, true, null, 5, null);
            }
        }
    }

    @Override
    public void onDisconnected() {
        VHelper vHelper = VHelper.INSTANCE;

        // Zeroing pluginState restarts the every-third-retry count for the next connection
        // attempt.
        VHelper.pluginState = 0;
        VHelper.vspaceReady = false;
        VHelper.startupDone = false;
        vHelper.onServiceConnected(this.isLegacy);
    }
}
