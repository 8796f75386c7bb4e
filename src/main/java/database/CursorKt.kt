/*
 * Reads a Cursor column as a nullable value: each helper checks isNull first and returns null for
 * a SQL NULL, otherwise the typed getter's result, so callers need no separate null test.
 */
package database

import android.database.Cursor

fun Cursor.readShortOrNull(index: Int): Short? = if (isNull(index)) null else getShort(index)

fun Cursor.readFloatOrNull(index: Int): Float? = if (isNull(index)) null else getFloat(index)

fun Cursor.readDoubleOrNull(index: Int): Double? = if (isNull(index)) null else getDouble(index)

fun Cursor.readIntOrNull(index: Int): Int? = if (isNull(index)) null else getInt(index)

fun Cursor.readLongOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)

fun Cursor.readStringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)

fun Cursor.readBlobOrNull(index: Int): ByteArray? = if (isNull(index)) null else getBlob(index)
