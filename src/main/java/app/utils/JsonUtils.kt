/*
 * Holds one Gson instance that every getter here returns and that fromJson, toJson and
 * parseStringList all use. Each Gson call sits in a try block that prints the stack trace and
 * returns a fallback. toJsonString and parseList forward unchanged, and isJsonObject checks text
 * with org.json rather than Gson.
 */
package app.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's one Gson and the JSON reads and writes built on it (stored values, Room columns,
 * request bodies). A read of blank or unparsable text gives null (or an empty list), never throws.
 */
object JsonUtils {

    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    fun getParser(): Gson = gson

    @JvmStatic
    fun parser(): Gson = gson

    @JvmStatic
    fun getJsonParser(): Gson = gson

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun toJson(obj: Any?): String? {
        // A null object gives null here, not the text "null" that Gson would write for it.
        if (obj == null) return null
        return try {
            gson.toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun toJsonString(obj: Any?): String? = toJson(obj)

    @JvmStatic
    fun parseStringList(json: String?): List<String> {
        if (json.isNullOrBlank()) return ArrayList()
        return try {
            // The TypeToken keeps the element type. Gson returns null for the JSON literal null,
            // and the elvis turns that into an empty list.
            gson.fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    @JvmStatic
    fun parseList(json: String?): List<String> = parseStringList(json)

    @JvmStatic
    fun toStringList(array: JSONArray): List<String> {
        val list = ArrayList<String>()
        for (i in 0 until array.length()) {
            list.add(array.optString(i))
        }
        return list
    }

    @JvmStatic
    fun isJsonObject(json: String?): Boolean {
        if (json.isNullOrBlank()) return false
        return try {
            // Only object text passes: an array such as "[1]" throws here, so it gives false.
            JSONObject(json)
            true
        } catch (e: Exception) {
            false
        }
    }
}
