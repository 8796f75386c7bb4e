/*
 * Subclassing TypeToken exposes OrderEntity to Gson through the captured supertype argument.
 */
package com.gh.common

import com.gh.gamecenter.feature.entity.OrderEntity
import com.google.gson.reflect.TypeToken

class OrderEntityAltTypeToken : TypeToken<OrderEntity>()
