/*
 * Gson reads DefaultJsApi.GameActivityEvent from this subclass's TypeToken supertype at runtime.
 */
package com.gh.common

import com.google.gson.reflect.TypeToken

class GameActivityEventTypeToken : TypeToken<DefaultJsApi.GameActivityEvent>()
