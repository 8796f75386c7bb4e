package exposure;

import app.exposure2.ExposureEventProvider;

/**
 * A list row that reports an exposure event. It is an ExposureEventProvider, which is what
 * RecyclerViewExposureHelper looks for when it collects the visible rows.
 */
public interface ExposureHolder extends ExposureEventProvider {
}
