/*
 * A singleton zero-argument lambda that returns the StubVCore companion's instance as the
 * PluginBridge on each call, so the bridge is looked up at call time rather than when the lambda
 * is created.
 */
package com.gh.vspace;

import org.jetbrains.annotations.NotNull;

import app.plugin.host.PluginBridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import sn.StubVCore;

public final class VaServiceProvider extends Lambda<PluginBridge> implements Function0<PluginBridge> {
    public static final VaServiceProvider INSTANCE = new VaServiceProvider();

    public VaServiceProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final PluginBridge invoke() {
        return StubVCore.Companion.getInstance();
    }
}
