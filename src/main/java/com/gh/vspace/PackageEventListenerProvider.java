/*
 * Supplies an install listener that reacts to package events for the virtual space's 32-bit and
 * 64-bit host packages, whose names come from the saved VSetting. Events for any other package are
 * ignored, as are all events when there are no settings or no va config. An install event logs
 * analytics, then runs and clears the pending callback and resets currentBit, unless a 32-bit
 * setup is still waiting on its own package. When the space is in use, installs rebind the service
 * after a delay, removing the 64-bit package disables the plugin and clears the installed games,
 * and replacements rebind at once.
 */
package com.gh.vspace;

import com.gh.gamecenter.entity.VSetting;
import com.gh.gamecenter.eventbus.EBPackage;
import com.fenrovio.assistant.HaloApp;

import settings.AppSettings;

import app.download4.InstallEventHandler;

import com.gh.common.AppExecutor;

import com.gh.common.util.PackageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import gamehelper.AnalyticsHelper;

public final class PackageEventListenerProvider extends Lambda<InstallEventHandler.InstallListener> implements Function0<InstallEventHandler.InstallListener> {
    public static final PackageEventListenerProvider INSTANCE = new PackageEventListenerProvider();

    public PackageEventListenerProvider() {
        super(0);
    }

    private static final void onPackageEvent(EBPackage ebPackage) {
        VSetting currentSetting = AppSettings.loadVSettings();
        if (currentSetting != null) {
            VSetting.Va vsConfig = currentSetting.getVa();
            if (!(vsConfig == null)) {
                String packageName = ebPackage.getPackageName();
                VSetting.VaArch architectureA = vsConfig.getArch32();
                // A missing arch entry compares as null, so that side matches only if the event's
                // package name is also null.
                boolean isArch32Package = Intrinsics.areEqual(packageName, architectureA != null ? architectureA.getPackageName() : null);
                String packageNameForArch64 = ebPackage.getPackageName();
                VSetting.VaArch architectureB = vsConfig.getArch64();
                boolean isArch64Package = Intrinsics.areEqual(packageNameForArch64, architectureB != null ? architectureB.getPackageName() : null);
                if (isArch64Package || isArch32Package) {
                    // Set when running 32-bit while the 32-bit space package is not installed.
                    boolean shouldIssue32InstallNotInstalled;
                    // Example: with currentBit "32", an install of the 64-bit package while the
                    // 32-bit one is absent sets the flag. The callback then waits for the later
                    // 32-bit install event, which leaves the flag false.
                    if (Intrinsics.areEqual(VHelper.currentBit, "32") && isArch64Package) {
                        HaloApp instance = HaloApp.getInstance();
                        VSetting.VaArch architecture32 = vsConfig.getArch32();
                        shouldIssue32InstallNotInstalled = !PackageUtils.isInstalled(instance, architecture32 != null ? architecture32.getPackageName() : null);
                    } else {
                        shouldIssue32InstallNotInstalled = false;
                    }
                    if (Intrinsics.areEqual(ebPackage.getType(), "安装")) {
                        // The schema type is "32位" for the 32-bit package and "64位" otherwise, and
                        // the extra expand event is logged only for the 32-bit package.
                        String param = "32位";
                        if (!isArch32Package) {
                            param = "64位";
                        }
                        AnalyticsHelper.INSTANCE.logEvent("HaloFunInstallDone", "space_schema_type", param);
                        if (isArch32Package) {
                            AnalyticsHelper.INSTANCE.logEvent("HaloFunExpandInstallDone");
                        }
                        if (!shouldIssue32InstallNotInstalled) {
                            // A throwing callback is logged instead of propagated, and the
                            // callback and currentBit are cleared in either case, so the same
                            // callback is not run again.
                            try {
                                Function0<Unit> pendingCallback = VHelper.pendingCallback;
                                if (pendingCallback != null) {
                                    pendingCallback.invoke();
                                }
                            } catch (Exception exception) {
                                AnalyticsHelper.INSTANCE.logEvent("AUTO_DOWNLOAD_VGAME_ERROR", "error_digest", exception.getLocalizedMessage());
                            }
                            VHelper.pendingCallback = null;
                            VHelper.currentBit = "";
                        } else {
                            // Returning here also skips the service rebinding below.
                            return;
                        }
                    }
                    if (VHelper.INSTANCE.isVSpaceUsed()) {
                        if (Intrinsics.areEqual(ebPackage.getType(), "安装")) {
                            if (!shouldIssue32InstallNotInstalled) {
                                // The rebind is posted to the UI executor with a 500 ms delay
                                // rather than run inline.
                                AppExecutor.getUiExecutor().executeDelayed(new Runnable() {
                                    @Override // java.lang.Runnable
                                    public final void run() {
                                        VHelper.bindVaService$default(VHelper.INSTANCE, false, false, null, 7, null);
                                    }
                                }, 500L);
                            }
                        } else if (Intrinsics.areEqual(ebPackage.getType(), "卸载")) {
                            // Only removal of the 64-bit package resets plugin state; removal of
                            // the 32-bit package changes nothing here.
                            if (isArch64Package) {
                                VHelper.pluginEnabled = false;
                                VHelper.installedGames.clear();
                            }
                        } else if (Intrinsics.areEqual(ebPackage.getType(), "替换")) {
                            VHelper.bindVaService$default(VHelper.INSTANCE, false, false, null, 7, null);
                        }
                    }
                }
            }
        }
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final InstallEventHandler.InstallListener invoke() {
        // Each call returns a listener backed by the same static method, so the listeners keep no
        // state of their own.
        return PackageEventListenerProvider::onPackageEvent;
    }
}
