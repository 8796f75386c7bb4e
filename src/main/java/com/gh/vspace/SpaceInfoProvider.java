package com.gh.vspace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plugin.VPluginManager;

/**
 * Returns the VPluginManager singleton on every call and keeps no state of its own.
 */
public final class SpaceInfoProvider extends Lambda<VPluginManager> implements Function0<VPluginManager> {
    public static final SpaceInfoProvider INSTANCE = new SpaceInfoProvider();

    @Override
    public final VPluginManager invoke() {
        return VPluginManager.getInstance();
    }

    public SpaceInfoProvider() {
        super(0);
    }
}
