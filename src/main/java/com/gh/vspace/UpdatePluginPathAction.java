/*
 * Queries the plugin bridge for the file at the given path and reports its status to
 * VHelper.onGameStatusChanged under the given package name. Unlike InstallGameAction, it sends no
 * tracking events and leaves the pending path sets untouched.
 */
package com.gh.vspace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdatePluginPathAction extends Lambda<Unit> implements Function0<Unit> {
    public final String $packageName;
    public final String $path;

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public UpdatePluginPathAction(String packageName, String path) {
        super(0);
        this.$packageName = packageName;
        this.$path = path;
    }

    public final void execute() {
        VHelper vHelper = VHelper.INSTANCE;

        vHelper.onGameStatusChanged(this.$packageName, vHelper.getPluginBridge().getPluginInfo(this.$path).getStatus());
    }
}
