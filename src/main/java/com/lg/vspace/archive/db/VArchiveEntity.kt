/*
 * Room entity describing one archive record for a game, with its download URLs, checksum,
 * timestamp and local file path.
 */
package com.lg.vspace.archive.db

import androidx.annotation.Keep
import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * With no table name given, Room names the table after the class; defaults on every field permit a
 * no-argument constructor.
 */
@Keep
@Entity
data class VArchiveEntity(
    @PrimaryKey
    var id: String = "",
    var gameId: String = "",
    var descContent: String = "",
    var name: String = "",
    var url: String = "",
    var configUrl: String = "",
    var md5: String = "",
    var time: Long = 0,
    var type: Int = 0,
    var isLocal: Int = 0,
    var filePath: String = "",
    var gameVersion: String = ""
)
