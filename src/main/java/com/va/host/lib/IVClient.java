/*
 * Gives the current package name and its ApplicationInfo, plus a device-config flag.
 */
package com.va.host.lib;

import android.content.pm.ApplicationInfo;

public interface IVClient {
    boolean deviceConfigEnable();

    ApplicationInfo getCurrentApplicationInfo();

    String getCurrentPackage();
}
