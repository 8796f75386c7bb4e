// Stand-in for the device-key SDK's entry point (not served; the caller names it
// deviceid.VideoPlaybackHelper): no key service runs here, so every request reports a failure and
// the app goes on without a device key (ads refresh without one; the OAID or "GID" + push id stands in).
package deviceid;

import android.app.Application;

public final class VideoPlaybackHelper {
    private static final VideoPlaybackHelper INSTANCE = new VideoPlaybackHelper();

    private VideoPlaybackHelper() {
    }

    public static VideoPlaybackHelper getInstance() {
        return INSTANCE;
    }

    public void requestDeviceKey(Application application, DeviceKeyCallback callback) {
        callback.onFailure("device key service not available");
    }
}
