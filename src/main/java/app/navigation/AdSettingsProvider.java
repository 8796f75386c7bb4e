/*
 * Supplies the advertising part of the app settings; the result may be null.
 */
package app.navigation;

import com.gh.gamecenter.feature.entity.SettingsEntity;

public interface AdSettingsProvider {
    @org.jetbrains.annotations.Nullable
    SettingsEntity.AD getAdSettings();
}
