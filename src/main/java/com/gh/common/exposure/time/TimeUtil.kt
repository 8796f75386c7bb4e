package com.gh.common.exposure.time

/**
 * Current time for the exposure logs and timed shelves: milliseconds for the log's Date header,
 * seconds for the log entries and for the second-based timestamps the server sends.
 */
object TimeUtil {

    fun currentTime(): Long = System.currentTimeMillis()

    fun getCurrentTimeInSeconds(): Long = currentTime() / 1000

    fun now(): Long = getCurrentTimeInSeconds()
}
