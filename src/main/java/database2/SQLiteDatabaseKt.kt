/*
 * Runs body inside a transaction, marks it successful only if body returns, and always ends it so
 * a thrown exception rolls back.
 */
package database2

import android.database.sqlite.SQLiteDatabase

inline fun <T> SQLiteDatabase.transaction(exclusive: Boolean = true, body: (SQLiteDatabase) -> T): T {
    if (exclusive) beginTransaction() else beginTransactionNonExclusive()
    return try {
        val result = body(this)
        setTransactionSuccessful()
        result
    } finally {
        endTransaction()
    }
}
