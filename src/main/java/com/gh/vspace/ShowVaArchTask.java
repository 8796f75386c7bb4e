/*
 * Shows the architecture dialog with the application instance as its context, passing the arch URL
 * taken from the given Va setting.
 */
package com.gh.vspace;

import com.gh.gamecenter.entity.VSetting;
import com.fenrovio.assistant.HaloApp;

import dialog.VaDialogHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowVaArchTask extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    /**
     * May be null; VaServiceConnectListener passes null when no setting is available.
     */
    public final VSetting.Va config;

    public ShowVaArchTask(VSetting.Va va) {
        super(0);
        this.config = va;
    }

    @Override
    public Unit invoke() {
        show();
        return Unit.INSTANCE;
    }

    public final void show() {
        HaloApp app = HaloApp.getInstance();
        Intrinsics.checkNotNullExpressionValue(app, "getInstance(...)");
        VSetting.Va vaConfig = this.config;
        // A null setting or a null arch gives a null URL, and the dialog is shown anyway.
        VSetting.VaArch arch = vaConfig != null ? vaConfig.getArch() : null;
        VaDialogHelper.showVaArchDialog$default(app, null, arch != null ? arch.getUrl() : null, 2, null);
    }
}
