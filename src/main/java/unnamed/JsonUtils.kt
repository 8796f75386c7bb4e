/*
 * Wraps Gson and org.json so that callers get null instead of an exception. Blank or null input
 * returns null before any parsing, and a parse or serialize failure prints its stack trace and
 * also returns null. Each call builds a new Gson, so nothing is shared between calls.
 */
package unnamed

import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {

        // Null, empty or whitespace-only text returns null without reaching Gson.
        if (json.isNullOrBlank())
            return null

        // Matches by simple name only, so for String the raw text is returned as-is, not parsed as
        // a JSON string. For example, "\"a\"" is returned with its quotes.
        if (clazz.simpleName == "String")
            return json as T

        var result: T? = null
        try {
            val gsonBuilder = GsonBuilder()
                .setLongSerializationPolicy(LongSerializationPolicy.STRING)
            result = gsonBuilder.create().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * When a log function is given, it receives one success or error line per call.
     */
    fun toJson(obj: Any?, log: ((String) -> Unit)? = null): String? {

        if (obj == null)
            return null

        var result: String? = null
        try {
            val gsonBuilder = GsonBuilder()

            result = gsonBuilder.create().toJson(obj)
            log?.invoke("=======toJson===Ok==>")
        } catch (e: Exception) {
            e.printStackTrace()
            log?.invoke("=======toJson===Err==>${e.message}")
        }
        return result
    }

    fun listToJson(list: List<*>?): String? {

        // An empty list gives null, not "[]".
        if (list == null || list.isEmpty())
            return null

        var result: String? = null
        try {
            val gsonBuilder = GsonBuilder()

            result = gsonBuilder.create().toJson(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun parseJsonArray(json: String?): JSONArray? {
        if (json.isNullOrBlank())
            return null

        try {
            return JSONArray(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun parseJsonObject(json: String?): JSONObject? {
        if (json.isNullOrBlank())
            return null

        try {
            return JSONObject(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The type comes from the token, so this also works for maps or nested generics, not just
     * lists.
     */
    fun <T> fromJsonList(json: String?, typeToken: TypeToken<T>): T? {
        if (json.isNullOrBlank())
            return null

        try {
            return GsonBuilder().create().fromJson(json, typeToken.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
