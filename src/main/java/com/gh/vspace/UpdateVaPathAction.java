package com.gh.vspace;

import u30.m2_2;

import u40.n0_2;

public final class UpdateVaPathAction extends n0_2 implements t40.a_2<m2_2> {
    public final String packageName;
    public final String path;

    public UpdateVaPathAction(String packageName, String path) {
        super(0);
        this.packageName = packageName;
        this.path = path;
    }

    @Override
    public m2_2 invoke() {
        update();
        return m2_2.a;
    }

    /**
     * Installs from path and forwards the raw result code for packageName, whether the install
     * succeeded or not.
     */
    public final void update() {
        int status = VHelper.INSTANCE.getVSpaceRepository()
                .install(path).getCode();

        VHelper.INSTANCE.notifyPackageStatus(packageName, status);
    }
}
