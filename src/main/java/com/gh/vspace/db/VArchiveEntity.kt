/*
 * Room entity for one saved archive record, keyed by id; every field has a default, so Kotlin also
 * generates a no-argument constructor.
 */
package com.gh.vspace.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
data class VArchiveEntity(
    @PrimaryKey
    var id: String = "",
    var gameId: String = "",
    var descContent: String = "",
    var name: String = "",
    var url: String = "",
    var configUrl: String = "",
    var md5: String = "",
    var time: Long = 0L,
    var type: Int = 0,
    var isLocal: Int = 0,       //0:未上传  1:已上传/已备份
    var filePath: String = "",  //存档路径
    var gameVersion: String = ""    //游戏版本号
) {
    companion object {
        /**
         * Values stored in the isLocal column: zero means not yet uploaded, one means uploaded or
         * backed up.
         */
        const val NOT_UPLOAD = 0
        const val UPLOADED = 1
    }
}
