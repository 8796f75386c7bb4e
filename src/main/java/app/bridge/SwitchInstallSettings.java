/*
 * Answers two browser-install checks through BrowserInstallHelper; openInstallSettings only
 * records a switch event and does not open anything itself.
 */
package app.bridge;

import app.download6.BrowserInstallHelper;
import services.InstallSettings;

@com.therouter.inject.ServiceProvider
public final class SwitchInstallSettings implements InstallSettings {
    @Override
    public boolean isBrowserInstallMatched() {
        return BrowserInstallHelper.isBrowserInstallMatched();
    }

    @Override
    public boolean isBrowserInstallFlagOn() {
        return BrowserInstallHelper.isBrowserInstallFlagOn();
    }

    @Override
    public void openInstallSettings() {
        // Tracks the SWITCH_INSTALL_SETTING event type through the helper's singleton.
        BrowserInstallHelper.INSTANCE.trackSwitchEvent(BrowserInstallHelper.InstallType.SWITCH_INSTALL_SETTING);
    }
}
