package com.gh.gamecenter.personalhome.home.game;

import com.gh.gamecenter.common.entity.ErrorEntity;

import un.JsonTypeToken;

// Type token for parsing an error response body into ErrorEntity
public final class ErrorEntityTypeToken extends JsonTypeToken<ErrorEntity> {
}
