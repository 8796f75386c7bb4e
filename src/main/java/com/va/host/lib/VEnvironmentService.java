/*
 * Exposes VirtualEnvironment's static root and ext root directories through IVEnvironment, calling
 * them afresh on each request so no path is cached here.
 */
package com.va.host.lib;

import java.io.File;

import environment.VirtualEnvironment;

public class VEnvironmentService implements IVEnvironment {
    @Override  // com.va.host.lib.IVEnvironment
    public File getRoot() {
        return VirtualEnvironment.getRoot();
    }

    @Override  // com.va.host.lib.IVEnvironment
    public File getRootExt() {
        return VirtualEnvironment.getRootExt();
    }
}
