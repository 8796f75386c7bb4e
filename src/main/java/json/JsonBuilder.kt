package json

import org.json.JSONObject

/**
 * Receiver of the json { ... } blocks: each put (or "key" to value) writes one key of the object
 * being built.
 */
class JsonObjectBuilder {
    val json = JSONObject()

    fun put(key: String, value: Any?) {
        json.put(key, value)
    }

    infix fun String.to(value: Any?) {
        put(this, value)
    }

    fun json(block: JsonObjectBuilder.() -> Unit): JSONObject = JsonBuilder.build(block)

    fun jsonObject(block: JsonObjectBuilder.() -> Unit): JSONObject = JsonBuilder.build(block)

    fun buildJson(block: JsonObjectBuilder.() -> Unit): JSONObject = JsonBuilder.build(block)
}

/**
 * Builds a JSONObject from a block run on a fresh JsonObjectBuilder.
 */
object JsonBuilder {
    @JvmStatic
    fun build(block: JsonObjectBuilder.() -> Unit): JSONObject {
        val builder = JsonObjectBuilder()
        builder.block()
        return builder.json
    }

    @JvmStatic
    fun json(block: JsonObjectBuilder.() -> Unit): JSONObject = build(block)
}

fun json(block: JsonObjectBuilder.() -> Unit): JSONObject = JsonBuilder.build(block)

fun buildJson(block: JsonObjectBuilder.() -> Unit): JSONObject = JsonBuilder.build(block)

fun build(block: JsonObjectBuilder.() -> Unit): JSONObject = JsonBuilder.build(block)
