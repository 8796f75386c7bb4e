package com.gh.vspace;

import com.gh.gamecenter.entity.VSetting;
import com.gh.gamecenter.eventbus.EBPackage;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;

import app.analytics.PackageUtils;

import app.download4.InstallEventHandler;

import app.tracking.SensorsBridge;

import gamehelper.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import settings.AppSettings;

import core.AppExecutors;

/**
 * PackageEventHandler class - Package event handler for the space apps
 *
 * Handles package events (install, uninstall, replace) of the 32/64-bit space apps
 */
public final class PackageEventHandler extends Lambda<InstallEventHandler.InstallListener> implements Function0<InstallEventHandler.InstallListener> {
    public static final PackageEventHandler INSTANCE = new PackageEventHandler();

    public PackageEventHandler() {
        super(0);
    }

    /**
     * Returns a PackageListener that handles package events
     * Processes 安装/卸载/替换 events:
     * - Only handles the registered space apps (32/64-bit)
     * - Tracks analytics for installation completion
     * - Runs the pending install callback
     * - Reconnects when the space is enabled
     *
     * @return PackageListener instance
     */
    @NotNull
    @Override
    public InstallEventHandler.InstallListener invoke() {
        return event -> {
            VSetting setting = AppSettings.loadVSettings();
            // Without loaded settings or a va section, no package can be matched, so the event is
            // ignored.
            if (setting == null) return;
            VSetting.Va va = setting.getVa();
            if (va == null) return;

            // Check if this package is a registered space app
            String packageName = event.getPackageName();
            // A missing arch entry yields null, which does not match a non-null package name.
            boolean is64Bit = Intrinsics.areEqual(packageName, va.getArch64() != null ? va.getArch64().getPackageName() : null);
            boolean is32Bit = Intrinsics.areEqual(packageName, va.getArch32() != null ? va.getArch32().getPackageName() : null);

            if (!is64Bit && !is32Bit) return; // Not a registered space app

            // 64-bit app installed on a 32-bit setup while the 32-bit app is still missing
            boolean isNeed32to64 = false;
            // Example: the current arch is "32", the 64-bit app was just installed, and the 32-bit
            // app is absent. That sets isNeed32to64, so this install skips the callback and the
            // reconnect below.
            if (Intrinsics.areEqual(VHelper.getCurrentArch(), "32") && is64Bit) {
                isNeed32to64 = !PackageUtils.isPackageInstalled(HaloApp.getInstance(), va.getArch32() != null ? va.getArch32().getPackageName() : null);
            }

            // Handle installation event
            if (Intrinsics.areEqual(event.getType(), "安装")) {
                // Track installation completion
                SensorsBridge.trackEventArgs("HaloFunInstallDone",
                        "space_schema_type", is32Bit ? "32位" : "64位");
                if (is32Bit) {
                    SensorsBridge.trackEventArgs("HaloFunExpandInstallDone");
                }

                // Returning here keeps the pending callback and tag for a later install event.
                if (isNeed32to64) {
                    return;
                }

                try {
                    // Invoke installation completion callback
                    Function0<Unit> callback = VHelper.getVaInstalledCallback();
                    if (callback != null) {
                        callback.invoke();
                    }
                } catch (Exception e) {
                    // A failing callback is only logged. The callback and tag are still cleared
                    // below, so a later event does not run it again.
                    AnalyticsHelper.INSTANCE.logEvent("AUTO_DOWNLOAD_VGAME_ERROR",
                            "error_digest", e.getLocalizedMessage());
                }
                VHelper.setVaInstalledCallback(null);
                VHelper.setVaInstallTag("");
            }

            VHelper vh = VHelper.INSTANCE;
            // Install tracking and the callback above run even when the space is disabled. The
            // connect handling below runs only when it is enabled.
            if (!vh.isEnabled()) return;

            if (Intrinsics.areEqual(event.getType(), "安装")) {
                if (isNeed32to64) return;

                // Wait for the app to be properly registered before reconnecting
                AppExecutors.mainExecutor().postDelayed(() -> {
                    VHelper.bindVaService$default(VHelper.INSTANCE, false, false, null, 7, null);
                }, 500L);
            } else if (Intrinsics.areEqual(event.getType(), "卸载")) {
                // Only removing the 64-bit app marks the space not ready and clears the cache.
                // Removing the 32-bit app changes nothing here.
                if (is64Bit) {
                    VHelper.setVaReady(false);
                    VHelper.getVaCache().clear();
                }
            } else if (Intrinsics.areEqual(event.getType(), "替换")) {
                // Handle app replacement (updating)
                VHelper.bindVaService$default(VHelper.INSTANCE, false, false, null, 7, null);
            }
        };
    }
}
