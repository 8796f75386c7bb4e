/*
 * Pairs exposed data with its list position; equality and hashing use only data, so position is
 * ignored.
 */
package com.gh.gamecenter.feature.exposure.model

import androidx.annotation.Keep

@Keep
data class InExposureData<out T>(
    val data: T?,
    val position: Int
) {
    override fun equals(other: Any?): Boolean {
        return (other is InExposureData<*>) && (data == other.data)
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }
}
