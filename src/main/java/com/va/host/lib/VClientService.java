/*
 * Answers IVClient queries by reading the GameCollectionHotListAdapter singleton on every call, so
 * results follow its current state.
 */
package com.va.host.lib;

import android.content.pm.ApplicationInfo;

import info.GameCollectionHotListAdapter;

public class VClientService implements IVClient {
    @Override  // com.va.host.lib.IVClient
    public boolean deviceConfigEnable() {
        // The enable field is read directly, so a null device config throws NullPointerException
        // here.
        return GameCollectionHotListAdapter.getInstance().getDeviceConfig().enable;
    }

    @Override  // com.va.host.lib.IVClient
    public ApplicationInfo getCurrentApplicationInfo() {
        return GameCollectionHotListAdapter.getInstance().getCurrentApplicationInfo();
    }

    @Override  // com.va.host.lib.IVClient
    public String getCurrentPackage() {
        return GameCollectionHotListAdapter.getInstance().getCurrentPackage();
    }
}
