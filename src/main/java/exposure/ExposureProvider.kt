package exposure

import com.gh.gamecenter.feature.exposure.ExposureEvent

/**
 * A list row that hands out a fresh copy of its exposure event (null while it has none).
 */
interface ExposureProvider {
    val freshExposure: ExposureEvent?
}
