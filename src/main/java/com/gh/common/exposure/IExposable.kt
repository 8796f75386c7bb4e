/*
 * Supplies exposure events by position; the list form defaults to null.
 */
package com.gh.common.exposure

import com.gh.gamecenter.feature.exposure.ExposureEvent

interface IExposable {

    fun getExposureEvent(position: Int): ExposureEvent?

    fun getExposureEvents(position: Int): List<ExposureEvent>? = null
}
