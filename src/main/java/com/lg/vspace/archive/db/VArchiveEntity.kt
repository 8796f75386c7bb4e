package com.lg.vspace.archive.db

import androidx.annotation.Keep
import o3.q0_2
import o3.u_2

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor; fields start
 * empty or zero.
 */
@Keep
@u_2
data class VArchiveEntity(
    @q0_2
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
