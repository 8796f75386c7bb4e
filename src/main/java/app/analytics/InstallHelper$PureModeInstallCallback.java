/*
 * Deferred action with no arguments that, when invoked, runs InstallHelper's startInstall on the
 * singleton for the stored context, APK path and package name. That saves the path, launches the
 * system installer screen and notifies the install listeners. showPureModeDialog hands it to the
 * pure-mode guide.
 */
package app.analytics;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstallHelper$PureModeInstallCallback extends Lambda implements Function0 {
    public final Context context;
    public final String pkgPath;
    public final String pkgName;
    
    public InstallHelper$PureModeInstallCallback(Context context, String pkgPath, String pkgName) {
        super(0);
        this.context = context;
        this.pkgPath = pkgPath;
        this.pkgName = pkgName;
    }
    
    @Override
    public Object invoke() {
        startInstall();
        return Unit.INSTANCE;
    }
    
    public final void startInstall() {
        InstallHelper.access$startInstall(InstallHelper.instance, context, pkgPath, pkgName);
    }
}
