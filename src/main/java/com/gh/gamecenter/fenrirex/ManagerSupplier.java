/*
 * Supplies the PluginBridge for the activity's lazy loginManager by asking StubVCore's companion
 * to obtain one; the single INSTANCE is handed to LazyKt.lazy.
 */
package com.gh.gamecenter.fenrirex;

import app.plugin.host.PluginBridge;

import sn.StubVCore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ManagerSupplier extends Lambda<PluginBridge> implements Function0<PluginBridge> {
    public static final ManagerSupplier INSTANCE = new ManagerSupplier();

    @Override
    public final PluginBridge invoke() {
        return StubVCore.companion.obtain();
    }

    public ManagerSupplier() {
        super(0);
    }
}
