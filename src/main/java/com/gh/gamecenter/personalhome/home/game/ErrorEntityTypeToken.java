package com.gh.gamecenter.personalhome.home.game;

import com.gh.gamecenter.common.entity.ErrorEntity;

import com.google.gson.reflect.TypeToken;

// Type token for parsing an error response body into ErrorEntity
public final class ErrorEntityTypeToken extends TypeToken<ErrorEntity> {
}
