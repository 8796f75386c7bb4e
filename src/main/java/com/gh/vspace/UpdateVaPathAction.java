/*
 * Installs the file at path into the virtual space and reports the result code for packageName
 * through VHelper.notifyPackageStatus. Unlike InstallVaAction, it logs no events and leaves the
 * pending-path sets alone.
 */
package com.gh.vspace;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class UpdateVaPathAction extends Lambda implements kotlin.jvm.functions.Function0<Unit> {
    public final String packageName;
    public final String path;

    public UpdateVaPathAction(String packageName, String path) {
        super(0);
        this.packageName = packageName;
        this.path = path;
    }

    @Override
    public Unit invoke() {
        update();
        return Unit.INSTANCE;
    }

    public final void update() {
        int status = VHelper.INSTANCE.getVSpaceRepository()
                .install(path).getCode();

        VHelper.INSTANCE.notifyPackageStatus(packageName, status);
    }
}
