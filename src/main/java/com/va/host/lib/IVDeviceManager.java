/*
 * Sets one flag, identified by an int, on or off.
 */
package com.va.host.lib;

public interface IVDeviceManager {
    void setEnable(int flag, boolean enabled);
}
