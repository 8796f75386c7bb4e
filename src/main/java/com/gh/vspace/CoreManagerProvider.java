package com.gh.vspace;

import remote.VaRemoteManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * CoreManagerProvider class - Provides the VaRemoteManager instance
 */
public final class CoreManagerProvider extends Lambda<VaRemoteManager> implements Function0<VaRemoteManager> {
    public static final CoreManagerProvider INSTANCE = new CoreManagerProvider();

    public CoreManagerProvider() {
        super(0);
    }

    /**
     * @return the VaRemoteManager instance
     */
    @Override
    public VaRemoteManager invoke() {
        // Each call asks VaRemoteManager.getInstance(). This provider keeps no instance of
        // its own.
        return VaRemoteManager.getInstance();
    }
}
