/*
 * Gives Gson the full generic type for parsing ExposureSource lists.
 */
package com.gh.gamecenter.gamedetail.rating

import com.gh.gamecenter.common.exposure.ExposureSource
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the element type that erasure would drop.
 */
class ExposureSourceListType : TypeToken<ArrayList<ExposureSource>>()
