package com.gh.vspace;

import com.gh.gamecenter.entity.VSetting;
import com.fenrovio.assistant.HaloApp;

import dialog.VaDialogHelper;

import u30.m2_2;

import u40.l0_2;
import u40.n0_2;

/**
 * Shows the arch dialog on the UI thread. The connect listener posts it after repeated connection
 * failures.
 */
public final class ShowVaArchTask extends n0_2 implements t40.a_2<m2_2> {
    public final VSetting.Va config;

    public ShowVaArchTask(VSetting.Va va) {
        super(0);
        this.config = va;
    }

    @Override
    public m2_2 invoke() {
        show();
        return m2_2.a;
    }

    public final void show() {
        HaloApp app = HaloApp.getInstance();
        l0_2.o(app, "getInstance(...)");
        VSetting.Va vaConfig = this.config;
        // A missing config or arch still shows the dialog, with a null URL.
        VSetting.VaArch arch = vaConfig != null ? vaConfig.getArch() : null;
        VaDialogHelper.showVaArchDialog$default(app, null, arch != null ? arch.getUrl() : null, 2, null);
    }
}
