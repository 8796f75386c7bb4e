/*
 * Read-only settings for the virtual environment: provider authorities, package names, the virtual
 * sdcard data directory name, and boolean switches, several of which are checked per package name.
 */
package com.va.host.lib;

public interface ISettingConfig {
    String getBinderProviderAuthority();

    String getExtPackageHelperAuthority();

    String getExtPackageName();

    String getMainPackageName();

    String getVirtualSdcardAndroidDataName();

    boolean isAllowCreateShortcut();

    boolean isDisableTinker(String packageName);

    boolean isEnableIORedirect();

    boolean isEnableVirtualSdcardAndroidData();

    boolean isEnableVirtualSdcardAndroidDataByPackageName(String packageName);

    boolean isUseRealApkPath(String packageName);

    boolean isUseRealDataDir(String packageName);

    boolean isUseRealLibDir(String packageName);
}
