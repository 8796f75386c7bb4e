/*
 * Extending TypeToken lets Gson obtain DefaultJsApi.ImageEvent as a reflected Type.
 */
package com.gh.common

import com.google.gson.reflect.TypeToken

class ImageEventTypeToken : TypeToken<DefaultJsApi.ImageEvent>()
