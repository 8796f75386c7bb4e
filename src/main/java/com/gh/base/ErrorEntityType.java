/*
 * TypeToken capturing ErrorEntity so Gson can parse error bodies.
 */
package com.gh.base;

import com.gh.gamecenter.common.entity.ErrorEntity;

import com.google.gson.reflect.TypeToken;

public final class ErrorEntityType extends TypeToken<ErrorEntity> {
}
