package com.gh.vspace;

import app.resources2.RemoteInstallerClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * CoreManagerProvider class - Provides the RemoteInstallerClient instance
 */
public final class CoreManagerProvider extends Lambda<RemoteInstallerClient> implements Function0<RemoteInstallerClient> {
    public static final CoreManagerProvider INSTANCE = new CoreManagerProvider();

    public CoreManagerProvider() {
        super(0);
    }

    /**
     * @return the RemoteInstallerClient instance
     */
    @Override
    public RemoteInstallerClient invoke() {
        // Each call asks RemoteInstallerClient.getInstance(). This provider keeps no instance of
        // its own.
        return RemoteInstallerClient.getInstance();
    }
}
