/*
 * Reacts to connection events from the virtual space service by updating VHelper's static state.
 * Failures increment pluginState, and every third one shows the architecture dialog on the UI
 * thread. A connection drops pending legacy install paths and notifies LegacyVaManager. On the
 * first connection since startup or the last disconnect, it either marks the space ready or starts
 * it when a launch is pending. Disconnection resets those flags and re-enables the plugin with the
 * stored flag.
 */
package com.gh.vspace;

import com.gh.gamecenter.entity.VSetting;

import app.ui.ConfigHelper;

import java.util.Iterator;

import legacy.LegacyVaManager;

import service.VaServiceCallback;

import thread.ThreadUtils;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nVHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VHelper.kt\ncom/gh/vspace/VHelper$connectService$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,2430:1\n1855#2,2:2431\n*S KotlinDebug\n*F\n+ 1 VHelper.kt\ncom/gh/vspace/VHelper$connectService$1\n*L\n389#1:2431,2\n*E\n"})
public final class VaServiceConnectListener implements VaServiceCallback {
    public final boolean enablePluginFlag;

    public VaServiceConnectListener(boolean enablePluginFlag) {
        this.enablePluginFlag = enablePluginFlag;
    }

    @Override // VaServiceCallback
    public void onConnectFailed(int code) {
        VHelper vHelper = VHelper.INSTANCE;
        // The counter grows by one per failure; of the values 1, 2 and 3 only 3 passes the modulo
        // check, then 6, 9 and so on.
        VHelper.setPluginState(VHelper.getPluginState() + 1);
        if (VHelper.getPluginState() % 3 == 0) {
            VSetting setting = ConfigHelper.getVSetting();
            VSetting.Va va = setting != null ? setting.getVa() : null;
            ThreadUtils.runOnUiThread(new ShowVaArchTask(va));
        }
    }

    @Override // VaServiceCallback
    public void onConnected(int code) {
        VHelper vHelper = VHelper.INSTANCE;
        VHelper.setPluginEnabled(false);
        // Each path in the legacy set is removed from the installing set before the legacy set
        // itself is cleared, so none of them stays pending in either set.
        Iterator iterator = VHelper.getLegacyInstallingVaPathSet(vHelper).iterator();
        while (iterator.hasNext()) {
            VHelper.getInstallingVaPathSet(VHelper.INSTANCE).remove((String) iterator.next());
        }
        VHelper.getLegacyInstallingVaPathSet(vHelper).clear();
        LegacyVaManager.getInstance().onServiceConnected();
        // startupDone lets the rest run only once per connection cycle; onDisconnected clears it
        // again.
        if (VHelper.isStartupDone()) {
            return;
        }
        VHelper.setStartupDone(true);
        if (!VHelper.isPendingLaunch()) {
            VHelper.setVspaceReady(true);
        } else {
            VHelper.startVSpaceWithDefaults$default(vHelper, false, true, null, 5, null);
        }
    }

    @Override // VaServiceCallback
    public void onDisconnected() {
        VHelper vHelper = VHelper.INSTANCE;
        // Resetting to zero restarts the failure count that triggers the dialog.
        VHelper.setPluginState(0);
        VHelper.setVspaceReady(false);
        VHelper.setStartupDone(false);
        vHelper.enablePlugin(this.enablePluginFlag);
    }
}
