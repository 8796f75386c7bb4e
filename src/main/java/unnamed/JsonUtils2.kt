package unnamed

import serialization.JsonNaming
import org.json.JSONArray
import org.json.JSONObject

object JsonUtils2 {

    fun fromJson(json: String?, clazz: Class<*>): Any? {

        if (json.isNullOrBlank())
            return null

        if (clazz.simpleName == "String")
            return json

        var result: Any? = null
        try {
            val gsonBuilder = GsonHelper()
                .withPolicy(JsonNaming.STRING)
            result = gsonBuilder.build().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun toJson(obj: Any?, log: ((String) -> Unit)? = null): String? {

        if (obj == null)
            return null

        var result: String? = null
        try {
            val gsonBuilder = GsonHelper()

            result = gsonBuilder.build().toJson(obj)
            log?.invoke("=======toJson===Ok==>")
        } catch (e: Exception) {
            e.printStackTrace()
            log?.invoke("=======toJson===Err==>${e.message}")
        }
        return result
    }

    fun listToJson(list: List<*>?): String? {

        if (list == null || list.isEmpty())
            return null

        var result: String? = null
        try {
            val gsonBuilder = GsonHelper()

            result = gsonBuilder.build().toJson(list)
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

}
