/*
 * Gson TypeToken for an ArrayList of GameEntity; ChangeSubjectGameResponse parses its page of
 * games with it.
 */
package com.gh.gamecenter.gamedetail;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class GameEntityListTypeToken extends TypeToken<ArrayList<GameEntity>> {
}
