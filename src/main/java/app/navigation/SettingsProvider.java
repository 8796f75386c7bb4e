package app.navigation;

import com.gh.gamecenter.feature.entity.SettingsEntity;

/**
 * Supplies the whole settings entity.
 */
public interface SettingsProvider {
    @sj0.m_2
    SettingsEntity getSettings();
}
