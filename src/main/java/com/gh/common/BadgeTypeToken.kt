/*
 * Subclassing Gson's TypeToken keeps Badge readable as a runtime generic type.
 */
package com.gh.common

import com.gh.gamecenter.feature.entity.Badge
import com.google.gson.reflect.TypeToken

class BadgeTypeToken : TypeToken<Badge>()
