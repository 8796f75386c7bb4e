/*
 * Adapts the runtime configuration object from RuntimeCore.getConfig to ISettingConfig. That
 * object is fetched once in the constructor, so a different object returned later is not seen by
 * an existing instance. Each forwarding getter reads the held object at call time. The three
 * package checks at the end ignore their argument and answer false.
 */
package com.va.host.lib;

import runtime.AmwayItem;
import runtime.RuntimeCore;

public class SettingConfigService implements ISettingConfig {
    /**
     * Assigned only in the constructor; if getConfig returned null there, every forwarding getter
     * throws NullPointerException.
     */
    private AmwayItem config;

    public SettingConfigService() {
        super();
        this.config = RuntimeCore.getConfig();
    }

    @Override  // com.va.host.lib.ISettingConfig
    public String getBinderProviderAuthority() {
        return this.config.getBinderProviderAuthority();
    }

    @Override  // com.va.host.lib.ISettingConfig
    public String getExtPackageHelperAuthority() {
        return this.config.getExtPackageHelperAuthority();
    }

    @Override  // com.va.host.lib.ISettingConfig
    public String getExtPackageName() {
        return this.config.getExtPackageName();
    }

    @Override  // com.va.host.lib.ISettingConfig
    public String getMainPackageName() {
        return this.config.getMainPackageName();
    }

    @Override  // com.va.host.lib.ISettingConfig
    public String getVirtualSdcardAndroidDataName() {
        return this.config.getVirtualSdcardAndroidDataName();
    }

    @Override  // com.va.host.lib.ISettingConfig
    public boolean isAllowCreateShortcut() {
        return this.config.isAllowCreateShortcut();
    }

    @Override  // com.va.host.lib.ISettingConfig
    public boolean isDisableTinker(String packageName) {
        return this.config.isDisableTinker(packageName);
    }

    @Override  // com.va.host.lib.ISettingConfig
    public boolean isEnableIORedirect() {
        return this.config.isEnableIORedirect();
    }

    @Override  // com.va.host.lib.ISettingConfig
    public boolean isEnableVirtualSdcardAndroidData() {
        return this.config.isEnableVirtualSdcardAndroidData();
    }

    @Override  // com.va.host.lib.ISettingConfig
    public boolean isUseRealDataDir(String packageName) {
        return this.config.isUseRealDataDir(packageName);
    }

    /**
     * Answers false for every package without consulting config, unlike isUseRealDataDir.
     */
    @Override  // com.va.host.lib.ISettingConfig
    public boolean isEnableVirtualSdcardAndroidDataByPackageName(String data) {
        return false;
    }

    /**
     * Also fixed at false, whatever the package.
     */
    @Override  // com.va.host.lib.ISettingConfig
    public boolean isUseRealApkPath(String data) {
        return false;
    }

    /**
     * Also fixed at false, whatever the package.
     */
    @Override  // com.va.host.lib.ISettingConfig
    public boolean isUseRealLibDir(String data) {
        return false;
    }
}
