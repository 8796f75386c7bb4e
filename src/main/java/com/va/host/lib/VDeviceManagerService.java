/*
 * Passes each setEnable call unchanged to the StatusBarUtils instance returned by get().
 */
package com.va.host.lib;

import device.StatusBarUtils;

public class VDeviceManagerService implements IVDeviceManager {
    @Override  // com.va.host.lib.IVDeviceManager
    public void setEnable(int flag, boolean enabled) {
        StatusBarUtils.get().setEnable(flag, enabled);
    }
}
