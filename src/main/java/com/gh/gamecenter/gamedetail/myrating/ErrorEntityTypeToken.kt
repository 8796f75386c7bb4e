/*
 * Declares a Gson type token for parsing ErrorEntity.
 */
package com.gh.gamecenter.gamedetail.myrating

import com.gh.gamecenter.common.entity.ErrorEntity
import com.google.gson.reflect.TypeToken

class ErrorEntityTypeToken: TypeToken<ErrorEntity>()
