/*
 * Host-side surface of the virtual core: context and settings, identity strings and ids, package
 * install and lookup, app termination, and per-package accelerator, privacy and quit state. Of the
 * two setAcceleratorStatus forms, the one without a package name is deprecated.
 */
package com.va.host.lib;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

public interface IVirtualCore {
    ISettingConfig getConfig();

    Context getContext();

    String getDia();

    Parcel getGhData();

    String getGid();

    String getHostChannel();

    String getHostPackageName();

    String getHostVersion();

    String getPlatformVersion();

    boolean installPkg(Uri uri);

    boolean isAppInstalled(String packageName);

    boolean isMainPackage();

    boolean isUserQuitGame();

    void killAllApps();

    Object mainThread();

    int myUid();

    int myUserId();

    int remoteUid();

    @Deprecated
    void setAcceleratorStatus(boolean status);

    void setAcceleratorStatus(String packageName, boolean status);

    void setPrivacyStatus(boolean status);

    void setUserQuitGame(boolean status);

    void voluntaryExit(String packageName, int state, boolean exitStatus);
}
