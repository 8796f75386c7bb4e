package com.gh.gamecenter.gamedetail.myrating

import com.gh.gamecenter.common.entity.ErrorEntity
import pm.a_2

/**
 * Gives likeComment's Gson parse the ErrorEntity type when reading error bodies.
 */
class ErrorEntityTypeToken: a_2<ErrorEntity>()
