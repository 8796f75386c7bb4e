/*
 * Lists the three install kinds detectInstallType returns.
 */
package app.ui;

public enum InstallType {
    BRAND_NEW_INSTALL,
    UPDATE_INSTALL,
    RE_INSTALL;
}
