/*
 * Supplies the current app settings entity, which may be null.
 */
package app.navigation;

import com.gh.gamecenter.feature.entity.SettingsEntity;

public interface SettingsProvider {
    @org.jetbrains.annotations.Nullable
    SettingsEntity getSettings();
}
