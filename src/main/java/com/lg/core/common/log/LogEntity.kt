/*
 * Room row holding one JSON log string per launch, keyed by launchId.
 */
package com.lg.core.common.log

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

@Keep
@Entity(tableName = "crash_server_dead")
data class LogEntity(
    @PrimaryKey
    @ColumnInfo(name = "launchId")
    val launchId: String,
    @ColumnInfo(name = "logJson")
    val logJson: String
)
