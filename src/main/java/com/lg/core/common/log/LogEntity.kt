package com.lg.core.common.log

import androidx.annotation.Keep
import o3.i_2
import o3.q0_2
import o3.u_2

@Keep
@u_2(tableName = "crash_server_dead")
data class LogEntity(
    @q0_2
    @i_2(name = "launchId")
    val launchId: String,
    @i_2(name = "logJson")
    val logJson: String
)
