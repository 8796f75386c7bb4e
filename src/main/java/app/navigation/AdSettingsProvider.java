package app.navigation;

import com.gh.gamecenter.feature.entity.SettingsEntity;

/**
 * Supplies the ad section of the settings entity.
 */
public interface AdSettingsProvider {
    @sj0.m_2
    SettingsEntity.AD getAdSettings();
}
