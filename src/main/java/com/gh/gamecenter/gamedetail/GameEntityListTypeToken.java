package com.gh.gamecenter.gamedetail;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;

import un.JsonTypeToken;

/**
 * Carries the full ArrayList<GameEntity> type so getType() keeps the element type for Gson.
 */
public final class GameEntityListTypeToken extends JsonTypeToken<ArrayList<GameEntity>> {
}
