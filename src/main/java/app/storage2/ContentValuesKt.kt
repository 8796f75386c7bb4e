/*
 * Builds a ContentValues from key-value pairs, sending each value to the put overload that matches
 * its runtime type.
 */
package app.storage2

import android.content.ContentValues

fun storage2contentValuesOf(vararg pairs: Pair<String, Any?>): ContentValues {
    val result = ContentValues(pairs.size)
    pairs.forEach { (key, value) ->
        when (value) {
            // A null value stores an explicit null for the key. Any type not listed throws, and a
            // repeated key keeps its last value.
            null -> result.putNull(key)
            is String -> result.put(key, value)
            is Int -> result.put(key, value)
            is Long -> result.put(key, value)
            is Boolean -> result.put(key, value)
            is Float -> result.put(key, value)
            is Double -> result.put(key, value)
            is ByteArray -> result.put(key, value)
            is Byte -> result.put(key, value)
            is Short -> result.put(key, value)
            else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
        }
    }
    return result
}
