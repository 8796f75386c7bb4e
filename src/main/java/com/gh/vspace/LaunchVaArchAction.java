/*
 * Launches the package named in a VA setting's arch64 entry through PackageLauncher, using the app
 * instance as the context. When the config or its arch64 entry is absent, the package name passed
 * on is null. ConnectServiceListener posts this action to the main thread on every third retry.
 */
package com.gh.vspace;

import com.gh.gamecenter.entity.VSetting;
import com.fenrovio.assistant.HaloApp;

import app.analytics.PackageLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LaunchVaArchAction extends Lambda<Unit> implements Function0<Unit> {
    public final VSetting.Va $config;

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public LaunchVaArchAction(VSetting.Va config) {
        super(0);
        this.$config = config;
    }

    public final void execute() {
        HaloApp mHaloApp = HaloApp.getInstance();
        Intrinsics.checkNotNullExpressionValue(mHaloApp, "getInstance(...)");
        VSetting.Va va = this.$config;
        VSetting.VaArch arch64;
        String packageName;
        if (va != null && (arch64 = va.getArch64()) != null) {
            packageName = arch64.getPackageName();
        } else {
            packageName = null;
        }
        PackageLauncher.launchPackage$default(mHaloApp, null, packageName, 2, null);
    }
}
