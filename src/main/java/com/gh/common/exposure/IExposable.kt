package com.gh.common.exposure

/**
 * Returns the event or events for a position, or null when none.
 */
interface IExposable {

    fun getEventByPosition(position: Int): ExposureEvent?

    fun getEventListByPosition(position: Int): List<ExposureEvent>?
}
