/*
 * Implements IVirtualCore mostly by forwarding to RuntimeCore's host, plus a cached game config
 * for the current package. That config is looked up in the constructor, and if absent it can be
 * filled later by initGameConfig. Until then its four string getters return empty strings. The
 * accelerator and privacy setters read a stored config, change one field and save it back through
 * the host. getGhData returns null, getPlatformVersion returns an empty string, isUserQuitGame
 * returns false, and setUserQuitGame does nothing.
 */
package com.va.host.lib;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

import runtime.RuntimeCore;

import com.lg.vspace.common.entity.AddonConfigEntity;
import com.elrozo.virtual.remote.GameConfigEntity;
import com.elrozo.virtual.remote.VAppInstallerParams;

import host.HostInfo;

import ui.BravimexAdapter;

import info.GameCollectionHotListAdapter;

public class VirtualCoreService implements IVirtualCore {
    /**
     * May be null when the host has no config for the package; getDia, getGid, getHostChannel and
     * getHostVersion then fall back to "".
     */
    private GameConfigEntity gameConfig;

    public VirtualCoreService() {
        super();
        // The package is whatever GameCollectionHotListAdapter reports as current at construction
        // time; a later package switch does not update this field.
        this.gameConfig = RuntimeCore.getHost().getGameConfig(GameCollectionHotListAdapter.getInstance().getCurrentPackage());
    }

    @Override  // com.va.host.lib.IVirtualCore
    public ISettingConfig getConfig() {
        // Builds a new SettingConfigService on each call, and each one reads RuntimeCore.getConfig
        // when it is constructed.
        return new SettingConfigService();
    }

    @Override  // com.va.host.lib.IVirtualCore
    public Context getContext() {
        return RuntimeCore.getHost().getContext();
    }

    @Override  // com.va.host.lib.IVirtualCore
    public String getDia() {
        return this.gameConfig != null ? this.gameConfig.getDia() : "";
    }

    @Override  // com.va.host.lib.IVirtualCore
    public Parcel getGhData() {
        return null;
    }

    @Override  // com.va.host.lib.IVirtualCore
    public String getGid() {
        return this.gameConfig != null ? this.gameConfig.getGid() : "";
    }

    @Override  // com.va.host.lib.IVirtualCore
    public String getHostChannel() {
        return this.gameConfig != null ? this.gameConfig.getHostChannel() : "";
    }

    @Override  // com.va.host.lib.IVirtualCore
    public String getHostPackageName() {
        return HostInfo.packageName;
    }

    @Override  // com.va.host.lib.IVirtualCore
    public String getHostVersion() {
        return this.gameConfig != null ? this.gameConfig.getHostVersion() : "";
    }

    @Override  // com.va.host.lib.IVirtualCore
    public String getPlatformVersion() {
        return "";
    }

    public void initGameConfig(String packageName) {
        // Only fills an empty cache: once a config is held, later calls with any package are
        // ignored, and a null package name changes nothing.
        if(packageName != null && this.gameConfig == null) {
            this.gameConfig = RuntimeCore.getHost().getGameConfig(packageName);
        }
    }

    @Override  // com.va.host.lib.IVirtualCore
    public boolean installPkg(Uri uri) {
        // Installs with VAppInstallerParams(2) and treats result status 0 as success; any other
        // status gives false.
        return RuntimeCore.getHost().installPkg(uri, new VAppInstallerParams(2)).status == 0;
    }

    @Override  // com.va.host.lib.IVirtualCore
    public boolean isAppInstalled(String packageName) {
        return RuntimeCore.getHost().isAppInstalled(packageName);
    }

    @Override  // com.va.host.lib.IVirtualCore
    public boolean isMainPackage() {
        return RuntimeCore.getHost().isMainPackage();
    }

    @Override  // com.va.host.lib.IVirtualCore
    public boolean isUserQuitGame() {
        return false;
    }

    @Override  // com.va.host.lib.IVirtualCore
    public void killAllApps() {
        RuntimeCore.getHost().killAllApps();
    }

    @Override  // com.va.host.lib.IVirtualCore
    public Object mainThread() {
        return RuntimeCore.getMainThread();
    }

    @Override  // com.va.host.lib.IVirtualCore
    public int myUid() {
        return RuntimeCore.getHost().getMyUid();
    }

    @Override  // com.va.host.lib.IVirtualCore
    public int myUserId() {
        return RuntimeCore.getHost().getMyUserId();
    }

    @Override  // com.va.host.lib.IVirtualCore
    public int remoteUid() {
        return RuntimeCore.getHost().getRemoteUid();
    }

    @Override  // com.va.host.lib.IVirtualCore
    public void setAcceleratorStatus(boolean acceleratorSwitchState) {
        // Resolves the current package at call time, then delegates to the package-specific form.
        this.setAcceleratorStatus(GameCollectionHotListAdapter.getInstance().getCurrentPackage(), acceleratorSwitchState);
    }

    @Override  // com.va.host.lib.IVirtualCore
    public void setAcceleratorStatus(String packageName, boolean acceleratorSwitchState) {
        // Reads the config from the host instead of the cached gameConfig field, and does nothing
        // when the host has none for the package.
        GameConfigEntity entity = RuntimeCore.getHost().getGameConfig(packageName);
        if(entity != null) {
            entity.setAcceleratorSwitchState(acceleratorSwitchState);
            RuntimeCore.getHost().saveGameConfig(packageName, entity);
        }
    }

    @Override  // com.va.host.lib.IVirtualCore
    public void setPrivacyStatus(boolean privacyState) {
        if(RuntimeCore.getHost().hasAddonConfig()) {
            // Round trip: parse the stored addon JSON, change only the privacy state, then
            // serialise and save it. Nothing is written when no addon config exists or parsing
            // yields null.
            AddonConfigEntity addonConfigEntity = BravimexAdapter.fromJson(RuntimeCore.getHost().getAddonConfigJson(), AddonConfigEntity.class);
            if(addonConfigEntity != null) {
                addonConfigEntity.setPrivacyState(privacyState);
                RuntimeCore.getHost().saveAddonConfig(BravimexAdapter.toJson(addonConfigEntity));
            }
        }
    }

    /**
     * Ignores its argument, and isUserQuitGame keeps answering false.
     */
    @Override  // com.va.host.lib.IVirtualCore
    public void setUserQuitGame(boolean isQuitGame) {
    }

    @Override  // com.va.host.lib.IVirtualCore
    public void voluntaryExit(String packageName, int sbackgroundMsgState, boolean gameRunningExitStatus) {
        RuntimeCore.getHost().voluntaryExit(packageName, sbackgroundMsgState, gameRunningExitStatus);
    }
}
