/*
 * Gson TypeToken whose getType yields ErrorEntity for deserialization calls.
 */
package com.gh.gamecenter.gamedetail;

import com.gh.gamecenter.common.entity.ErrorEntity;

import com.google.gson.reflect.TypeToken;

public final class ErrorEntityTypeToken extends TypeToken<ErrorEntity> {
}
