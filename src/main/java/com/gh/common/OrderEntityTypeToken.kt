/*
 * The empty TypeToken subclass hands Gson the OrderEntity type at runtime.
 */
package com.gh.common

import com.gh.gamecenter.feature.entity.OrderEntity
import com.google.gson.reflect.TypeToken

class OrderEntityTypeToken : TypeToken<OrderEntity>()
