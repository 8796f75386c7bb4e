/*
 * The TypeToken subclass gives Gson DefaultJsApi.LogEvent as its runtime Type.
 */
package com.gh.common

import com.google.gson.reflect.TypeToken

class LogEventTypeToken : TypeToken<DefaultJsApi.LogEvent>()
