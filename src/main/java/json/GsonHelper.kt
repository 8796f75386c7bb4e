package json

import com.google.gson.Gson

/**
 * The app's shared Gson instance and the JSON conversions its callers make with it.
 */
object GsonHelper {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = gson.fromJson(json, type)
}
