/*
 * Gson type token used to parse an error JSON body into ErrorEntity.
 */
package com.gh.gamecenter.personalhome.home;

import com.gh.gamecenter.common.entity.ErrorEntity;

import com.google.gson.reflect.TypeToken;

public final class ErrorEntityTypeToken extends TypeToken<ErrorEntity> {
}
