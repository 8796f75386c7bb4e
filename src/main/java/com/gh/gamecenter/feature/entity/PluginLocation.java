package com.gh.gamecenter.feature.entity;

/**
 * Where a plug-in version of a game may be offered: only on the game's own page, only on the
 * home page, never, or always (ApkEntity.isPluginEnabled).
 */
public enum PluginLocation {
    only_game,
    only_index,
    force_close,
    force_open
}
