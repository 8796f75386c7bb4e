/*
 * Supplies an app version, a host API string and a writable test-flavor switch for EnvAdapter to
 * forward to.
 */
package com.va.host.env;

import org.jetbrains.annotations.NotNull;

public interface IFlavorConfigProvider {
    @NotNull
    String getAppVersion();

    @NotNull
    String getHostApi();

    boolean isTestFlavor();

    void setTestFlavor(boolean testFlavor);
}
