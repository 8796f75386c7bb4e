/*
 * Room entity for the game_params table, one row per package name holding accumulated play time
 * and a session id; the companion rebuilds it from ContentValues or a Cursor using the same three
 * column names.
 */
package com.elrozo.virtual.remote

import android.content.ContentValues
import android.database.Cursor
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "game_params")
data class GameParamsEntity(
    @PrimaryKey
    @ColumnInfo(name = "package_name")
    val packageName: String,

    @ColumnInfo(name = "total_play_time")
    val totalPlayTime: Long,

    @ColumnInfo(name = "session_id")
    val sessionId: String
) {
    companion object {
        /**
         * Missing play time becomes 0 and a missing session id becomes an empty string; the
         * package name has no fallback.
         */
        fun fromContentValues(values: ContentValues): GameParamsEntity {
            return GameParamsEntity(
                packageName = values.getAsString("package_name"),
                totalPlayTime = values.getAsLong("total_play_time") ?: 0L,
                sessionId = values.getAsString("session_id") ?: ""
            )
        }

        /**
         * Columns are found by name, so a cursor lacking any of the three throws
         * IllegalArgumentException.
         */
        fun fromCursor(cursor: Cursor): GameParamsEntity {
            return GameParamsEntity(
                packageName = cursor.getString(cursor.getColumnIndexOrThrow("package_name")),
                totalPlayTime = cursor.getLong(cursor.getColumnIndexOrThrow("total_play_time")),
                sessionId = cursor.getString(cursor.getColumnIndexOrThrow("session_id"))
            )
        }
    }
}
